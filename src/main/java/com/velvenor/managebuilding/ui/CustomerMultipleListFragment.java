/*
 * Shows the customer list returned by the customer list endpoint as a multi-select list, then
 * returns the checked customers to the calling activity. The base list fragment is expected to
 * request getUrl with getparameters and pass the body to resolveResponse. That method fills one
 * adapter, which is created on the first response and refilled on later ones. The confirm menu
 * item walks the adapter, joins the checked ids and names into comma-separated strings, sets them
 * as the activity result and finishes.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CustomerMultipleAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择多个客户的列表页
 */
public class CustomerMultipleListFragment extends BaseListFragment
{
    /**
     * Null until the first response arrives, and the confirm action is ignored while it is null.
     */
    private CustomerMultipleAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.tv_title_costomername);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerMain/getList_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        // Every filter is sent as an empty string, so the request does not narrow the list by
        // status, district or name.
        HashMap<String, String> params = new HashMap<>();
        params.put("dataStatus", "");//数据状态
        params.put("districtCode", "");//地区
        params.put("customerName", "");//客户名称
        LogUtil.logWarn(params.toString());
        return params;
    }

    @Override
    public void resolveResponse(String response)
    {
        Gson gson = new Gson();
        CustomerMainOriginal original = gson.fromJson(response, CustomerMainOriginal.class);
        // A null parse result or null rows become an empty list, so the adapter is still created
        // or cleared.
        List<CustomerMainOriginal.rCustomerMain> items = original == null ? null : original.getRows();
        if (items == null)
            items = new ArrayList<>();
        setItems(items);
    }

    private void setItems(List<CustomerMainOriginal.rCustomerMain> items)
    {
        // The first call builds the adapter and attaches it to the list, and later calls reuse it
        // by clearing and re-adding rows.
        if (adapter == null)
        {
            adapter = new CustomerMultipleAdapter(getActivity(), items);
            setListAdapter(adapter);
        } else
        {
            adapter.clear();
            adapter.addAll(items);
        }
        ((CustomerMultipleAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_customer_multiple, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean rtn = true;
        switch (item.getItemId())
        {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_item_confirm:
                if (adapter != null)
                    submitSelection();
                break;
            default:
                rtn = super.onOptionsItemSelected(item);
                break;
        }
        return rtn;
    }

    private void submitSelection()
    {
        StringBuffer sbName = new StringBuffer();
        StringBuffer sbId = new StringBuffer();
        // Walks from the last row to the first, so the output order is reversed: with rows 0 and 2
        // checked and ids A and C, sbId becomes "C,A".
        for (int i = adapter.getCount() - 1; i >= 0; i--)
        {
            CustomerMainOriginal.rCustomerMain item = adapter.getItem(i);
            if (adapter.isChecked(i))
            {
                // A comma is added only before the second and later entries, so neither string has
                // a leading or trailing separator.
                if (sbId.length() > 0)
                    sbId.append(",").append(item.getId());
                else
                    sbId.append(item.getId());
                if (sbName.length() > 0)
                    sbName.append(",").append(item.getCustomerName());
                else
                    sbName.append(item.getCustomerName());
            }
        }
        // The toast does not stop the flow, so an empty selection still finishes with RESULT_OK
        // and two empty strings.
        if (sbName == null || sbName.length() == 0)
        {
            ToastUtil.showResToast(R.string.toast_null);
        }
        Intent intent = new Intent();
        intent.putExtra("com.velvenor.managebuilding.ui.CustomerMultipleListFragment.EXTRA_ITEM", sbId.toString());
        intent.putExtra("com.velvenor.managebuilding.ui.CustomerMultipleListFragment.EXTRA_NAME", sbName.toString());
        LogUtil.logWarn("name===" + sbName.toString() + ",id==" + sbId.toString());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
