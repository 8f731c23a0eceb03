/*
 * Lists the return bills (RInappMain) that belong to one outgoing bill and lets the user create
 * new ones. initData takes the rOutappMain from mBaseParams, and its id keys both the list request
 * (getUrl, getparameters) and the add request. resolveResponse parses the list reply into
 * returnList and sets a new adapter. Both the menu button and an empty first load call
 * createReturnBill, which opens the new bill with type 2. Tapping a row opens an existing bill
 * with type 1, and an OK result under requestCode fetches the list again through volleyPost.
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
import com.velvenor.managebuilding.adapter.OrderBackAdapter;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RInappMain;
import com.velvenor.managebuilding.entity.rOutappMain;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class OrderBackListFragment extends BaseListFragment {
    /**
     * Holds the bills from the last successful load; list positions are one ahead of indexes here.
     */
    private ArrayList<RInappMain> returnList;
    /**
     * Sent with every detail launch and matched in onActivityResult to decide whether to reload.
     */
    private int requestCode=1;
    private rOutappMain outappMain;
    /**
     * Stays true until the first successful parse, so the automatic bill creation can fire at most
     * once per initData.
     */
    private boolean firstLoad;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("退库单");
    }

    @Override
    public void initData() {
        super.initData();
        // The item must be an rOutappMain or this cast throws; every request below reads its id.
        outappMain= (rOutappMain) mBaseParams.getItem();
        returnList=new ArrayList<>();
        firstLoad=true;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_order_back_list,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_order_back_addBillBtn:
                createReturnBill();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void createReturnBill(){
        // Unlike getUrl, which returns a bare path, this request builds the full address itself
        // through ApiConst.buildUrl.
        String url= ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/inBillManage/rInappMain/addReturnInbill_App.ht") ;
        ParamsNotEmpty paramsNotEmpty=new ParamsNotEmpty();
        paramsNotEmpty.putParam("outappMainId",outappMain.getId());
        // The progress dialog opened here is dismissed only when a response arrives.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // The dialog is dismissed before parsing, so it closes whether the server accepted
                // the bill or not.
                MyUtils.dismissProgress();
                Gson gson=new Gson();
                BaseOriginal<RInappMain> baseOriginal = gson.fromJson(response, new TypeToken<BaseOriginal<RInappMain>>() {
                }.getType());
                // Success needs both result 1 and a non-null data object; anything else shows the
                // server's message in a confirm dialog.
                if (1==baseOriginal.getResult()&&baseOriginal.getData()!=null){
                    ToastUtil.showToast(baseOriginal.getMessage());
                    // The created bill returned by the server is what the detail screen receives
                    // as its item.
                    RInappMain data=baseOriginal.getData();
                    // Open the newly created bill (type 2)
                    OrderBackDetailActivity.newInstance(OrderBackListFragment.this,OrderBackDetailActivity.class,new BaseParams().setItem(data).setType(2),requestCode);

                }else{
                    // The failure dialog is shown with request code 0.
                    showDialog(BaseConfirmDialogFragment.newInstance(baseOriginal.getMessage()),0);
                }
            }


        });
    }
    @Override
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/inBillManage/rInappMain/getInListByOutappId_App.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty=new ParamsNotEmpty();
        // Uses the same outappMainId key as createReturnBill, so the listed bills and any new ones
        // refer to the same outgoing bill.
        paramsNotEmpty.putParam("outappMainId",outappMain.getId());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson=new Gson();
        BaseOriginal<RInappMain> baseOriginal = gson.fromJson(response, new TypeToken<BaseOriginal<RInappMain>>() {
        }.getType());
        // On a failed or row-less reply the toast is shown and returnList keeps its previous
        // contents.
        if (1==baseOriginal.getResult()&&baseOriginal.getRows()!=null){
            // Clearing before adding makes a reload replace the rows instead of appending
            // duplicates.
            returnList.clear();
            returnList.addAll(baseOriginal.getRows());
            // On the first load with no bills, create one right away
            if (firstLoad&&returnList.size()==0){
                // The empty list is still shown below while this add request runs; the new bill
                // appears only after a later reload.
                createReturnBill();
            }
            // A fresh adapter is created on every successful load, each wrapping the same
            // returnList.
            setListAdapter(new OrderBackAdapter(mActivity,returnList));
            // Cleared only on success, so if the first load fails, the next successful load can
            // still create a bill automatically.
            firstLoad=false;
        }else{
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Position is shifted by one: tapping position 1 opens returnList.get(0). Type 1 marks an
        // existing bill, while createReturnBill uses type 2 for a new one.
        OrderBackDetailActivity.newInstance(this,OrderBackDetailActivity.class,new BaseParams().setItem(returnList.get(position-1)).setType(1),requestCode);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results reach the reload and the superclass; cancelled results are ignored
        // entirely.
        if (resultCode==Activity.RESULT_OK){
            if (requestCode==this.requestCode){
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
