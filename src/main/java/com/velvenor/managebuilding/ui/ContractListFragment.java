/*
 * Shows contracts, optionally narrowed to one order id, and lets the user pick one, whose id, code
 * and name go back to the calling activity. newInstance stores the order id in the arguments, and
 * onCreate reads it back after setting up the action bar. getUrl and getparameters supply the
 * request path and fields, and resolveResponse parses a response body with Gson and fills or
 * refreshes a single adapter. Tapping a row sets RESULT_OK with three contract extras and finishes
 * the host activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ContractListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ContractList;
import com.velvenor.managebuilding.entity.CurrentUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContractListFragment extends BaseListFragment {

    /**
     * Read from the arguments in onCreate. It is null when newInstance was given null, and then
     * getparameters leaves out the order filter.
     */
    protected String orderId;
    private ContractListAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The cast assumes the host is a BaseVolleyActivity; any other host throws
        // ClassCastException here.
        BaseVolleyActivity activity = ((BaseVolleyActivity) (getActivity()));
        if (activity != null) {
            ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                // The Up arrow appears only when the host declares a parent activity, the same
                // check onOptionsItemSelected makes before navigating.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
                supportActionBar.setTitle(R.string.contract);
            }
        }

        // getArguments() is null unless arguments were set, as newInstance does, so a fragment
        // created any other way throws here.
        orderId = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_ORDER_ID");
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getDatagridList.ht";
    }

    @Override
    public HashMap<String,String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        CurrentUser currentUser = CurrentUser.newInstance(getActivity());
        params.put("memberCode",currentUser.getMemberCode());
        // moutbillIds is sent only for a non-null order id; memberCode and ifAllpay are always
        // sent.
        if(orderId!=null){
            params.put("moutbillIds",orderId);
        }
        params.put("ifAllpay","F");
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        // The rows of the parsed ContractList go to showList, which turns a null row list into an
        // empty one.
        ContractList list = new Gson().fromJson(response,ContractList.class);
        List<ContractList.ContractDetail> result = list.getRows();
        showList(result);
    }
    /**
     * The first call creates the adapter and attaches it; later calls clear and refill that same
     * adapter, so the list never switches adapters.
     */
    private void showList(List<ContractList.ContractDetail> result) {
        if(result==null){
            result = new ArrayList<>();
        }
        if(adapter==null){
            adapter = new ContractListAdapter(getActivity(),result);
            setListAdapter(adapter);
        }else{
            adapter.clear();
            adapter.addAll(result);
            ((ContractListAdapter)getListAdapter()).notifyDataSetChanged();
        }
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // List positions run one ahead of adapter indexes: a tap on list position 1 reads adapter
        // item 0.
        ContractList.ContractDetail item = adapter.getItem(position-1);
        String contractId = item.getId();
        String contractCode= item.getContractCode();
        String contractName = item.getContractName();
        Intent i = new Intent();
        i.putExtra("com.velvenor.managebuilding.ui.REQUEST_CONTRACT_ID",contractId);
        i.putExtra("com.velvenor.managebuilding.ui.REQUEST_CONTRACT_CODE",contractCode);
        i.putExtra("com.velvenor.managebuilding.ui.REQUEST_CONTRACT_NAME",contractName);
        // The result is set before finish so the caller's onActivityResult gets RESULT_OK with the
        // id, code and name extras.
        getActivity().setResult(Activity.RESULT_OK,i);
        getActivity().finish();
        super.onListItemClick(l, v, position, id);
    }

    /**
     * A null orderId is stored as is and reaches onCreate as null.
     */
    public static Fragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.EXTRA_ORDER_ID",orderId);
        Fragment fragment = new ContractListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Without a declared parent nothing happens here and the item falls through to the
                // superclass.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:break;
        }
        return super.onOptionsItemSelected(item);
    }

}
