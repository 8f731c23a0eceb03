/*
 * Lists sale outbound orders for the current user, within a registration-date range and status
 * held in an OrderQueryParams. getparameters builds the request from those filters plus a fixed
 * kind code built from the member code, and resolveResponse parses the Gson reply and refreshes
 * one OrderSaleAdapter. The add screen, the query screen and a row's detail screen are each
 * started for a result. onActivityResult reloads through volleyPost on a RESULT_OK for request
 * codes 0, 1 and 2, and code 1 also swaps in the returned filter.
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

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.OrderSaleAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.OderSaleContent;
import com.velvenor.managebuilding.entity.OderSaleOriginal;
import com.velvenor.managebuilding.entity.OrderQueryParams;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderSaleListFragment extends BaseListFragment{

    private ArrayList<OderSaleContent> orders;
    /**
     * Filled in initData with the member code followed by "-DJLB-OUT-XSDDCK", and sent as
     * moutkindCode.
     */
    private StringBuffer kindCodeBuilder = new StringBuffer();
    private OrderSaleAdapter orderAdapter;
    private OrderQueryParams queryParams;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(2131297779);
    }

    @Override
    public void initData() {
        super.initData();
        // The default filter covers the whole current month, from its first day to its last.
        queryParams = new OrderQueryParams();
        queryParams.setBeginregDate(MyDateUtil.firstDayOfCurrentMonth());
        queryParams.setEndregDate(MyDateUtil.lastDayOfCurrentMonth());
        queryParams.setDataStatusName(getString(2131296423));
        kindCodeBuilder = kindCodeBuilder.append(mCurrentUser.getMemberCode()).append("-DJLB-OUT-XSDDCK");

    }

    //获取url
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/getList.ht";
    }

    //获取请求参数
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("beginregDate", queryParams.getBeginregDate());
        // The end date is sent one day later. queryParams itself keeps the unshifted
        // value.
        params.putParam("endregDate", MyDateUtil.addDaysToDateString(queryParams.getEndregDate(), 1));
        params.putParam("moutbillStatus", queryParams.getDataStatus());
        params.putParam("customerName",queryParams.getCustomerName());
        params.putParam("moutkindCode",kindCodeBuilder.toString());
        params.putParam("orderField", "order_no");
        params.putParam("orderSeq", "desc");
        params.putParam("ifUseRoleType", "false");
        // Results are limited to the user's own data with role types off, and sorted by order_no
        // descending.
        params.putParam("dataRange", "myData");
        return params.getParams();
    }

    public void resolveResponse(String response) {
        // Rows are copied into the existing list, so the list the adapter was built with keeps
        // receiving new data.
        ArrayList<OderSaleContent> rows = new Gson().fromJson(response,OderSaleOriginal.class).getRows();

        if(orders == null){
            orders=new ArrayList<OderSaleContent>();
        }

        orders.clear();
        orders.addAll(rows);
        showOrders(orders);

    }

    private void showOrders(ArrayList<OderSaleContent> orders) {
        // The adapter is built once, with the first list passed; later calls reattach it and
        // notify it.
        if(orderAdapter==null){
            orderAdapter = new OrderSaleAdapter(mActivity,orders);
        }
        setListAdapter(orderAdapter);
        ((OrderSaleAdapter)getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131820573,menu);
        // menu_order_sale_list also holds other screens' items, which do nothing here.
        menu.findItem(R.id.menu_item_add_new).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item returns false, which Android treats as not handled.
        if(item == null){
            return false;
        }
        int itemId = item.getItemId();
        switch (itemId){
            case R.id.action_add:
                Intent i = new Intent(getActivity(),AddOrderSaleActivity.class);
                startActivityForResult(i,0);
                break;
            // Opens the query screen with the current filter. The 1 passed here matches the
            // request-code 1 branch of onActivityResult, which reads
            // BaseQueryFragment.EXTRA_PARAMS. Returning true skips super.
            case 2131758278:
                BaseVolleyActivity.newInstance(this,OrderQueryActivity.class,queryParams,1);
                return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Position is offset by one, so list position 1 maps to the first order.
        OderSaleContent content=orders.get(position-1);
        //显示销售订单明细界面
        Intent intent =new Intent(getActivity(),ShowOrderSaleDeatilActivity.class);
        intent.putExtra("com.velvenor.managebuilding.entity.EXTRA_CONTENT",content);
        // Started with request code 2 so that an OK result from the detail screen reloads the
        // list.
        startActivityForResult(intent,2);
        LogUtil.logDebug("mainId===="+content.getId());
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==Activity.RESULT_OK){
            if (requestCode == 0 ) {
                volleyPost();
            }

            // A null intent leaves the filter unchanged and skips the reload.
            if(requestCode==1&&data!=null){
                queryParams =
                        (OrderQueryParams) data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
                volleyPost();
            }

            if(requestCode == 2){
                volleyPost();
            }
            // super is only called for RESULT_OK results.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
