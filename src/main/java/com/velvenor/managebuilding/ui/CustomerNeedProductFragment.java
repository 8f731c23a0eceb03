/*
 * Loads a paged list of the current member's business opportunities and returns the tapped one to
 * the calling activity as its result. getparameters and getUrl define the request, and
 * resolveResponse adds each page to a single backing list behind one adapter.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CustomerNeedAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerNeed;
import com.velvenor.managebuilding.entity.CustomerNeedProductOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerNeedProductFragment extends BaseListFragment {

    private ArrayList<CustomerNeed> needs;
    private CustomerNeedAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paging is turned on here, and resolveResponse relies on getCurrentPage to choose between
        // replacing the list and appending to it.
        setBack(true);
        setTitleCustom(R.string.product_ledger);
        setIsPaging(true);
        // Created before any request so resolveResponse can always clear or append without a null
        // check.
        needs = new ArrayList<>();
    }


    @Override
    public HashMap<String, String> getparameters() {
        // Sends empty text filters and type "mobile", sorted by REG_DATE newest first.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        params.putParam("needProductDesc", "");
        params.putParam("customerName", "");
        params.putParam("orderField", "REG_DATE");
        params.putParam("orderSeq", "desc");
        params.putParam("type", "mobile");
        return params.getParams();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerNeedListMain" +
                "/getList.ht";
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        CustomerNeedProductOriginal customerNeedProductOriginal = gson.fromJson(response,
                CustomerNeedProductOriginal.class);
        // A result of 1 means success; anything else, or a response that parses to null, shows a
        // failure toast and leaves the list unchanged.
        if (customerNeedProductOriginal != null && 1 == customerNeedProductOriginal.getResult()) {
            // Page 1 replaces the rows, and later pages append to them. For example, after pages 1
            // and 2 of 10 rows each, the list holds 20 rows.
            if (getCurrentPage() == 1) {
                needs.clear();
            }
            needs.addAll(customerNeedProductOriginal.getRows());
            if (adapter == null) {
                adapter = new CustomerNeedAdapter(getActivity(), needs);
                setListAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        // The chosen item goes back under the EXTRA_VALUE key with RESULT_OK, and the activity
        // closes.
        CustomerNeed item = ((CustomerNeedAdapter) getListAdapter()).getItem(position - 1);
        Intent intent = new Intent();
        intent.putExtra("com.velvenor.managebuilding.ui.CustomerNeedProductFragment.EXTRA_VALUE", item);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
