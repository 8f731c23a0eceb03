/*
 * Lists contract orders page by page from the getDatagridList endpoint and opens, creates or picks
 * them. mBaseParams.getFrom() sets the mode. With 1, the list sends contractProperty out and adds
 * a menu entry that reopens this list with from 3. With 3, it is a picker limited to checkPass
 * orders that returns the tapped one. Any other value sends in. A query result (request 2)
 * replaces mQueryParams. A picked order (request 5) leads through a confirm dialog to
 * createOrderFromSaleOrder. Other OK results reload from page 1.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.SaleOrderAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.SaleOrderQueryParams;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public class SaleOrderListFragment extends BaseListFragment {
    /**
     * The picker writing the order and the requester reading it both use this one constant.
     */
    private static final String EXTRA_ITEM = (SaleOrderListFragment.class.getSimpleName() + ".EXTRA_ITEM");
    private SaleOrderAdapter mAdapter;
    /**
     * Handed to the adapter in initData, so it is filled in place and must not be reassigned.
     */
    private ArrayList<rContractListMain> mOrders;
    /**
     * Replaced wholesale when the query screen returns; getparameters reads it on each request.
     */
    private SaleOrderQueryParams mQueryParams;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        this.mOrders = new ArrayList<>();
        this.mAdapter = new SaleOrderAdapter(this.mActivity, this.mOrders, this.mBaseParams.getFrom());
        this.mQueryParams = new SaleOrderQueryParams();
        // Default window runs from three months back up to now, sent as yyyy-MM-dd.
        this.mQueryParams.setStartDate(MyDateUtil.monthsAgo(3));
        this.mQueryParams.setEndDate(new Date());
        this.mQueryParams.setDataStatus("");
        this.mQueryParams.setDataStatusName(getString(R.string.querySaleStatus));
        // getparameters ignores dataStatus for from 3 and always sends checkPass.
        if (this.mBaseParams.getFrom() == 3) {
            this.mQueryParams.setShowStatus(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mListview.setDividerHeight(0);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // An empty code gives the first title pair and matches recordStyle order in getparameters;
        // any other code gives the second pair and matches indent.
        if (MyStringUtil.isEmptyOrNullText(this.mBaseParams.getCode())) {
            setTitleCustom(this.mBaseParams.getFrom() == 1 ? "采购订单" : "销售订单");
        } else {
            setTitleCustom(this.mBaseParams.getFrom() == 1 ? "采购订货单" : "销售订货单");
        }
        setListAdapter(this.mAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_base_list_fragment, menu);
        // Item id 4 goes to the overflow menu (show-as-action 0 means never shown as an action)
        // and is handled by case 4 below.
        if (this.mBaseParams.getFrom() == 1) {
            MenuUtil.addMenuItem(menu, 4, R.string.menuSelectOrReference).setShowAsAction(0);
        }
        // The picker offers no way to start a new order.
        if (this.mBaseParams.getFrom() == 3) {
            menu.findItem(R.id.miSave).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        switch (menuItem.getItemId()) {
            // Reopens this list as a picker with from 3 and the same code; request 5 brings the
            // choice back to onActivityResult.
            case 4:
                BaseParams baseParams = new BaseParams<>();
                baseParams.setFrom(3);
                baseParams.setCode(this.mBaseParams.getCode());
                BaseVolleyActivity.newInstance(this, SaleOrderListActivity.class, baseParams, 5);
                break;
            // Sends type 2 with no item, unlike a row tap, which sends type 1 plus the order;
            // request 1 refreshes the list on an OK return.
            case R.id.miSave:
                BaseParams baseParams2 = new BaseParams<>();
                baseParams2.setType(2);
                baseParams2.setFrom(this.mBaseParams.getFrom());
                baseParams2.setCode(this.mBaseParams.getCode());
                SaleOrderPagerActivity.newInstance(this, SaleOrderPagerActivity.class, baseParams2, 1);
                break;
            case R.id.miQuery:
                // Copies the mode in so the query screen sees it; the params come back under
                // request 2.
                this.mQueryParams.setFrom(this.mBaseParams.getFrom());
                BaseVolleyActivity.newInstance(this, SaleOrderQueryActivity.class, this.mQueryParams, 2);
                break;
            default:
                handled = super.onOptionsItemSelected(menuItem);
                break;
        }
        return handled;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getDatagridList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("beginregDate", MyDateUtil.formatWithPatternSafe(this.mQueryParams.getStartDate(), "yyyy-MM-dd"));
        paramsNotEmpty.putParam("contractCode", this.mQueryParams.getOrderNo());
        paramsNotEmpty.putParam("outMaterial", "T");
        // from 1 sends out and 0; every other from, the picker included, sends in and 1.
        paramsNotEmpty.putParam("contractProperty", this.mBaseParams.getFrom() == 1 ? "out" : "in");
        paramsNotEmpty.putParam("saleOrderForReturn", this.mBaseParams.getFrom() == 1 ? "0" : "1");
        // Picker mode drops the status and staff filters and asks for both record styles as one
        // quoted, comma-separated value.
        if (this.mBaseParams.getFrom() == 3) {
            paramsNotEmpty.putParam("isSelectFromSale", "T");
            paramsNotEmpty.putParam("dataStatus", "checkPass");
            paramsNotEmpty.putParam("recordStyles", "'order','indent'");
        } else {
            paramsNotEmpty.putParam("dataStatus", this.mQueryParams.getDataStatus());
            paramsNotEmpty.putParam("recordStyle", MyStringUtil.isEmptyOrNullText(this.mBaseParams.getCode()) ? "order" : "indent");
            paramsNotEmpty.putParam("regStaffIds", this.mCurrentUser.getJobNumber());
        }
        paramsNotEmpty.putParam("endregDate", MyDateUtil.formatWithPatternSafe(this.mQueryParams.getEndDate(), "yyyy-MM-dd"));
        paramsNotEmpty.putParam("ifClose", "F");
        paramsNotEmpty.putParam("memberCode", this.mCurrentUser.getMemberCode());
        // Newest registrations come first, so page 1 holds the latest orders.
        paramsNotEmpty.putParam("orderField", "reg_date");
        paramsNotEmpty.putParam("orderSeq", "desc");
        paramsNotEmpty.putParam("partName", this.mQueryParams.getCustomerName());
        paramsNotEmpty.putParam("containSubCustomer", this.mQueryParams.getContainSubCustomer());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // The TypeToken keeps the element type, so rows come back as rContractListMain objects
        // rather than generic maps.
        BaseOriginal<rContractListMain> original = (BaseOriginal) new Gson().fromJson(response, new TypeToken<BaseOriginal<rContractListMain>>() {
        }.getType());
        // Page 1 replaces the list and later pages append: after pages 1 and 2 are loaded, a
        // refresh from the top clears both before adding the new page 1.
        if (isPaging() && getCurrentPage() == 1) {
            this.mOrders.clear();
        }
        this.mOrders.addAll(original.getRows());
        this.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Header rows are skipped and the rest are shifted: with one header, position 1 is mOrders
        // index 0.
        if (position >= l.getHeaderViewsCount()) {
            rContractListMain contractListMain = this.mOrders.get(position - l.getHeaderViewsCount());
            // In picker mode a tap returns the order instead of opening it.
            if (this.mBaseParams.getFrom() == 3) {
                // The caller's onActivityResult reads the order under EXTRA_ITEM for request code 5.
                this.mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_ITEM, contractListMain));
                this.mActivity.finish();
                return;
            }
            // Request 3 reloads the list when the pager returns RESULT_OK.
            BaseParams baseParams = new BaseParams<>();
            baseParams.setItem(contractListMain);
            baseParams.setType(1);
            baseParams.setFrom(this.mBaseParams.getFrom());
            baseParams.setCode(this.mBaseParams.getCode());
            SaleOrderPagerActivity.newInstance(this, SaleOrderPagerActivity.class, baseParams, 3);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results do nothing, not even the super call.
        if (resultCode == Activity.RESULT_OK) {
            // There is no return here, so the new filters reach refreshFromTop below.
            if (requestCode == 2) {
                this.mQueryParams = (SaleOrderQueryParams) data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
            }
            // Skips both the refresh and the super call; the list reloads only after the create
            // post succeeds.
            if (requestCode == 5) {
                final rContractListMain contractListMain = (rContractListMain) data.getSerializableExtra(EXTRA_ITEM);
                showDialog(BaseConfirmDialogFragment.newInstance("您选择的订单编号是：\n" + contractListMain.getContractCode() + "\n是否使用此销售订单创建?").setCallBack(new BaseConfirmDialogFragment.CallBack() {
                    @Override
                    public void select() {
                        SaleOrderListFragment.this.createOrderFromSaleOrder(contractListMain.getId());
                    }

                    @Override
                    public void selectCancle() {
                    }
                }), 0);
                return;
            }
            refreshFromTop();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posts the picked sale order's id with the order or indent record style, then treats the
     * response's cause as the new order's id.
     */
    private void createOrderFromSaleOrder(String orderId) {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/createBaseOnSaleOrder.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("saleOrderId", orderId);
        paramsNotEmpty.putParam("recordStyle", MyStringUtil.isEmptyOrNullText(this.mBaseParams.getCode()) ? "order" : "indent");
        MyUtils.showProgress(this.mActivity, "订单生成中");
        this.mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Base base = new Gson().fromJson(response, Base.class);
                // A result of 0 means failure: a toast is built from the server message and the
                // fallback text, and nothing more happens.
                if (base.getResult() == 0) {
                    ToastUtil.showToastWithDefault(base.getMessage(), "生成订单失败!");
                    return;
                }
                ToastUtil.showToast("生成订单成功");
                SaleOrderListFragment.this.refreshFromTop();
                // The pager gets a stub holding only the new id and status new, and opens it like
                // a tapped row, with type 1 and request 3.
                BaseParams baseParams = new BaseParams<>();
                rContractListMain contractListMain = new rContractListMain();
                contractListMain.setId(base.getCause());
                contractListMain.setDataStatus("new");
                baseParams.setItem(contractListMain);
                baseParams.setType(1);
                baseParams.setFrom(SaleOrderListFragment.this.mBaseParams.getFrom());
                baseParams.setCode(SaleOrderListFragment.this.mBaseParams.getCode());
                SaleOrderPagerActivity.newInstance(SaleOrderListFragment.this, SaleOrderPagerActivity.class, baseParams, 3);
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }
}
