/*
 * Lists the contracts tied to one customer, taken from the item in mBaseParams, and opens a detail
 * screen for the tapped one. initData builds the adapter once over the contracts list, and
 * initView sets it on the list. resolveResponse refills that same list and notifies the adapter.
 * getparameters sends the customer id as partId, along with fixed filters and paging off.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CustomerBillAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerBillListFragment extends BaseListFragment {
    private ArrayList<rContractListMain> contracts;
    private CustomerBillAdapter adapter;
    private CustomerMainOriginal.rCustomerMain customer;

    @Override
    public void initData() {
        super.initData();
        // Falls back to an empty customer when the item is missing or of another type, so
        // getparameters can still read an id.
        customer = mBaseParams.getItem() instanceof CustomerMainOriginal.rCustomerMain
                ? (CustomerMainOriginal.rCustomerMain) mBaseParams.getItem()
                : new CustomerMainOriginal.rCustomerMain();
        contracts = new ArrayList<>();
        adapter = new CustomerBillAdapter(mActivity, contracts);
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setListAdapter(adapter);
        setTitleCustom(R.string.bill);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getAllList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Requests every checkPass contract of this member, unpaged, newest registration first;
        // moutkindCode is the member code joined to a fixed suffix.
        paramsNotEmpty.putParam("contractProperty", "in")
                .putParam("dataStatus", "checkPass")
                .putParam("isPaging", "0")
                .putParam("memberCode", mCurrentUser.getMemberCode())
                .putParam("minkindCode", "undefined")
                .putParam("moutkindCode", MyStringUtil.concatStrings(mCurrentUser
                        .getMemberCode(), "-DJLB-OUT-XSDDCK"))
                .putParam("orderField", "REG_DATE")
                .putParam("orderSeq", "desc")
                .putParam("partId", customer.getId());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseOriginal<rContractListMain> original = gson.fromJson(response, new
                TypeToken<BaseOriginal<rContractListMain>>() {
                }.getType());
        // Replaces the rows in place so the adapter set in initView shows the new list.
        contracts.clear();
        contracts.addAll(original.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header rows are skipped and the position is shifted by their count; for example, with
        // one header, position 3 maps to adapter row 2.
        if (position >= mListview.getHeaderViewsCount()) {
            rContractListMain contract = adapter.getItem(position - l.getHeaderViewsCount());
            if (contract != null) {
                // Opens the detail with a new BaseParams carrying only this contract.
                BaseVolleyActivity.newInstance(this, CustomerBillDetailActivity.class, new
                        BaseParams().setItem(contract), 0);
            }
        }
    }
}
