/*
 * Shows a collected material in/out statistic list, filtered by an OrderCollectContent that holds
 * the statistic type, customer, dates, storage and material. getUrl and getparameters describe the
 * list request, and resolveResponse parses a reply with Gson and shows its rows through a single
 * OrderSaleCollectAdapter. Menu items open a search screen that returns a new filter, a count
 * screen, or a month picker followed by a confirm dialog. onActivityResult ties these steps
 * together by request code, and the month picked in one callback is kept in a field for the
 * confirm callback. A confirmed month posts to a separate statistic endpoint, and the rows it
 * returns replace the list.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.OrderSaleCollectAdapter;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseMonthTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.OrderCollectContent;
import com.velvenor.managebuilding.entity.OrderSaleCollectOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class OrderSaleCollectFragment extends BaseListFragment {
    /**
     * Rows currently shown. The list is created on the first reply, then cleared and refilled in
     * place by both the list reply and the month-statistic reply.
     */
    private ArrayList<OrderSaleCollectOriginal.OrderSaleCollectContent> mCollectRows;
    private OrderSaleCollectAdapter collectAdapter;
    /**
     * Month picked in the month dialog, as "yyyy-MM". It is set by the request-code 1 callback and
     * sent by the request-code 3 confirm callback, and stays empty until a month is picked.
     */
    private String month = "";

    /**
     * Current filter. It is passed out to the search, count and detail screens, and the search
     * screen's result replaces it as a whole.
     */
    private OrderCollectContent mCollectParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(2131297774);
        // Default filter is statistic type "01", from the first day of last month up to today, with dates
        // formatted "yyyy-MM-dd".
        mCollectParams = new OrderCollectContent();
        mCollectParams.setStatisticType("01");
        mCollectParams.setStatisticTypeName("出库");
        mCollectParams.setStartDate(MyDateUtil.firstDayOfMonthBefore(1));
        mCollectParams.setEndDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A divider height of zero removes the separator between list rows.
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131820598, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The request codes started here must match onActivityResult: 0 for search, 2 for the
        // count screen, and 1 as the month dialog's target code.
        switch (item.getItemId()) {
            case R.id.action_search://显示搜索界面
                Intent i = new Intent(getActivity(), SearchOrderSaleCollectActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.SearchOrderSaleCollectFragment.EXTRA_VLAUE", mCollectParams);
                // The search screen gets the current filter under the same extra key that
                // onActivityResult reads back for request code 0.
                startActivityForResult(i, 0);
                break;
            case R.id.detail://显示详细界面
                Intent intent = new Intent(getActivity(), OrderCountListActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.OrderCountListFragment.EXTRA_VLAUE", mCollectParams);
                // Request code 2 has no case in onActivityResult, so returning from the count
                // screen does not reload the list.
                startActivityForResult(intent, 2);
                break;
            case R.id.action_month:
                // The picker opens preset to one month ago, and the picked date comes back through
                // onActivityResult with request code 1.
                DialogFragment dialog = BaseMonthTimeDialogFragment.newInstance(MyDateUtil.monthsAgo(1),
                        "请选择要更新的月份");
                FragmentManager fm = getActivity().getSupportFragmentManager();
                dialog.setTargetFragment(this, 1);
                dialog.show(fm, "");
                break;
            case android.R.id.home:
                // Up navigation happens only when a parent activity is declared; otherwise the
                // item just falls through to super.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/stockManage/rMaterialInOrOutStatistic/getList_andriod" +
                ".ht";
    }

    public HashMap<String, String> getparameters() {

        ParamsNotEmpty params = new ParamsNotEmpty();
        // Paging is switched off with isPaging "0", but page 1 and a size of 1000 are still sent,
        // and this class never asks for another page.
        params.putParam("curPage", "1");
        params.putParam("pageSize", "1000");
        params.putParam("isPaging", "0");
        params.putParam("ifContainSendNum", "1");
        // Filter fields go out under server names that differ from the getter names, for example
        // the start and end dates as beginappDate and endappDate.
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("statisticType", mCollectParams.getStatisticType());//统计类型
        params.putParam("customerId", mCollectParams.getCustomerId());//客户
        params.putParam("beginappDate", mCollectParams.getStartDate());
        params.putParam("endappDate", mCollectParams.getEndDate());
        params.putParam("ifBillAll", mCollectParams.getIfBillAll());
        params.putParam("appManName", mCollectParams.getManName());
        params.putParam("storageId", mCollectParams.getStorageId());
        params.putParam("queryBeginAppDate", mCollectParams.getBegindealDate());
        params.putParam("queryEndAppDate", mCollectParams.getEnddealDate());
        params.putParam("materialName", mCollectParams.getMaterialName());//物料
        // Sorting is fixed to order_no descending and the material kind filter to "05", whatever
        // the search screen returned.
        params.putParam("orderField", "order_no");
        params.putParam("orderSeq", "desc");
        params.putParam("materialKindCodeLike", "05");
        return params.getParams();
    }


    public void resolveResponse(String response) {
        // Parsed rows are copied into the existing list instead of replacing the field, so the
        // list handed to the adapter on first display stays the one being updated.
        ArrayList<OrderSaleCollectOriginal.OrderSaleCollectContent> rows = new Gson().fromJson(response, OrderSaleCollectOriginal.class)
                .getRows();
        if(mCollectRows==null){
            mCollectRows = new ArrayList<OrderSaleCollectOriginal.OrderSaleCollectContent>();
        }
        mCollectRows.clear();
        mCollectRows.addAll(rows);
        showRows(mCollectRows);

    }

    /**
     * The adapter is created once, on the first call, with the list passed then; later calls only
     * reattach it and notify it of changes.
     */
    private void showRows(ArrayList<OrderSaleCollectOriginal.OrderSaleCollectContent> collectRows) {
        if (collectAdapter == null) {
            collectAdapter = new OrderSaleCollectAdapter(mActivity, collectRows);
        }
        setListAdapter(collectAdapter);
        ((OrderSaleCollectAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Position is offset by one, so list position 1 maps to the first element of mCollectRows.
        // The detail screen gets the row plus the current statistic type.
        OrderSaleCollectOriginal.OrderSaleCollectContent collectContent = mCollectRows.get(position - 1);
        Intent i = new Intent(getActivity(), DetailOrderColletActivity.class);
        i.putExtra("com.velvenor.managebuilding.ui.DetailOrderColletFragment.EXTRA_VLAUE", collectContent);
        i.putExtra("com.velvenor.managebuilding.ui.DetailOrderColletFragment.EXTRA_TYPE", mCollectParams.getStatisticType());
        startActivity(i);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results are ignored for every request code, including the confirm dialog, so
        // cancelling it skips the month statistic.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 0://搜索界面回调
                // The filter comes back from the search screen, and volleyPost reloads the list
                // with it through getparameters.
                mCollectParams = (OrderCollectContent) data.getSerializableExtra(
                        "com.velvenor.managebuilding.ui.OrderSaleCollectFragment.EXTRA_VLAUE");
                volleyPost();
                break;
            case 1:
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // Only the year and month are kept, so the day of the picked date is dropped; the
                // confirm dialog shown next returns as request code 3.
                month = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM");
                DialogFragment dialogFragment = BaseConfirmDialogFragment.newInstance(2131297775,
                        2131298230);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                dialogFragment.setTargetFragment(this, 3);
                dialogFragment.show(fm, "");
                break;
            case 3:

                // Uses the month stored by the request-code 1 branch, so the confirm must follow a
                // month pick.
                loadMonthStatistic(month);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends the chosen month together with the current filter's statistic type and customer to the
     * statistic endpoint, built through ApiConst.buildUrl. The reply's rows replace the shown list
     * the same way resolveResponse does.
     */
    private void loadMonthStatistic(String strMonth) {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/stockManage/rMaterialInOrOutStatistic/statistic_andriod.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("isSearch", "1");//请求方式
        params.putParam("memberCode", mCurrentUser.getMemberCode());//用户id
        params.putParam("monthDate", strMonth);//月份
        params.putParam("statisticType", mCollectParams.getStatisticType());//统计类型
        params.putParam("customerId", mCollectParams.getCustomerId());//客户
        params.putParam("customerName",mCollectParams.getCustomerName());
        params.putParam("ifContainSendNum","1");

        // The progress indicator is dismissed at the start of the success callback, before
        // parsing.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {

            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                ArrayList<OrderSaleCollectOriginal.OrderSaleCollectContent> rows = new Gson().fromJson(response,
                        OrderSaleCollectOriginal.class).getRows();
                if(mCollectRows==null){
                    mCollectRows = new ArrayList<OrderSaleCollectOriginal.OrderSaleCollectContent>();
                }
                mCollectRows.clear();
                mCollectRows.addAll(rows);
                showRows(mCollectRows);


            }

            public void onVolleyError(VolleyError volleyError) {
                // Errors only show a toast, and the list keeps its previous rows.
                ToastUtil.showResToast(2131298713);
            }
        });
    }



}
