/*
 * Shows a paged list of customers for one customer property code, loaded from a fixed endpoint
 * with the criteria held in queryParams. The options menu opens either the search screen, which
 * hands back new criteria, or a blank detail screen for adding a customer; tapping a row opens
 * that customer's info screen. Each response is parsed with Gson into customers, and the adapter
 * is built on the first response and only notified afterwards. A RESULT_OK return from search or
 * detail calls refreshFromTop; the search case first swaps in the returned criteria.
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
import com.velvenor.managebuilding.adapter.CustomerAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.entity.CustomerQueryParams;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerListFragment extends BaseListFragment {
    public static final String TAG = CustomerListFragment.class.getSimpleName();
    private ArrayList<CustomerMainOriginal.rCustomerMain> customers;
    private CustomerAdapter adapter;
    /**
     * Request codes that onActivityResult uses to tell a returning search screen (2) from an add
     * or info screen (1), which share code 1.
     */
    private int searchRequestCode = 2;
    private int detailRequestCode = 1;
    private CustomerQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        customers = new ArrayList<>();
        queryParams = new CustomerQueryParams();
        // The code from the base params fixes the property code for every request and for new
        // records; initView also compares it with "disposition" to pick the title.
        queryParams.setCustomerPropertyCode(mBaseParams.getCode());
        // Starts unfiltered by type: code "All" with its matching display name, which the search
        // screen's type row shows when opened.
        queryParams.setCustomerTypeCode("All");
        queryParams.setCustomerTypeName("全部客户");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(MyStringUtil.equalsTrimmed("disposition", mBaseParams.getCode()) ? "意向客户" : "客户名录");
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_list_add_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_id_search:
                BaseVolleyActivity.newInstance(this, CustomerListSearchActivity.class, queryParams, searchRequestCode);
                break;
            case R.id.menu_id_add:
                // The new record is seeded with the current property code.
                CustomerMainOriginal.rCustomerMain detail = new CustomerMainOriginal.rCustomerMain();
                detail.setCustomerPropertyCode(queryParams.getCustomerPropertyCode());
                Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                intent.putExtra("com.velvenor.managebuilding.EXTRA_TYPE", 1);
                intent.putExtra("com.velvenor.managebuilding.EXTRA_CUSTOMER_detail", detail);
                startActivityForResult(intent, detailRequestCode);
                break;
            // No break here: after finishing the activity, control falls into default, so the
            // superclass still handles the home item and supplies the return value.
            case android.R.id.home:
                getActivity().finish();
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public String getUrl() {
        return  "/velvenorUI/customerRelationship/standard/customer/rCustomerMain/getList_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        paramsNotEmpty.putParam("customerName", queryParams.getCustomerName());
        paramsNotEmpty.putParam("chargeManIds", queryParams.getChargeManIds());
        paramsNotEmpty.putParam("customerStatus", queryParams.getCustomerStatus());
        paramsNotEmpty.putParam("customerTypeCode", queryParams.getCustomerTypeCode());
        paramsNotEmpty.putParam("ifCanShare", "F");
        paramsNotEmpty.putParam("customerPropertyCode", queryParams.getCustomerPropertyCode());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // Page one replaces the list and later pages are appended; for example, a refresh to page
        // 1 drops the old rows before adding the new ones, while page 2 adds to them.
        if (isPaging() && getCurrentPage() == 1) {
            customers.clear();
        }
        customers.addAll(new Gson().fromJson(response, CustomerMainOriginal.class).getRows());
        // The adapter is created once with the customers list; later responses change that same
        // list and only notify the adapter.
        if (adapter == null) {
            adapter = new CustomerAdapter(mActivity, customers);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Adapter indices are one behind list positions, so position 1 maps to the first customer.
        CustomerMainOriginal.rCustomerMain item = adapter.getItem(position - 1);
        Intent intent = CustomerInfoActivity.newIntent(mActivity, item, false);
        // newIntent can return null, in which case the tap does nothing.
        if (intent == null) {
            return;
        }
        startActivityForResult(intent, detailRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == searchRequestCode) {
                // The search screen returns the whole edited criteria object under its
                // EXTRA_VALUE_KEY, and it replaces the current criteria before refreshFromTop.
                queryParams = (CustomerQueryParams) data.getSerializableExtra(CustomerListSearchFragment.EXTRA_VALUE_KEY);
                refreshFromTop();
            }
            if (requestCode == detailRequestCode) {
                refreshFromTop();
            }
            // The superclass is told only about results that came back with RESULT_OK.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
