/*
 * Shows a paged list of customers fetched from a fixed server path and filtered by a
 * CustomerQueryParams object held in the fragment. initData sets the default filters, and
 * getparameters turns the current filters into request parameters. resolveResponse parses each
 * JSON page with Gson into the customers list that backs the adapter. The search action opens
 * CustomerListSearchActivity with the current filters; when it returns OK, the returned filters
 * replace them and the list reloads from the top. Tapping a row opens CustomerInfoActivity for
 * that customer.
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
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerCompositeListFragment extends BaseListFragment
{
    public static final String TAG = CustomerCompositeListFragment.class.getSimpleName();
    private ArrayList<CustomerMainOriginal.rCustomerMain> customers;
    private CustomerAdapter adapter;
    /**
     * Passed when the search screen is opened and checked again in onActivityResult, so both
     * places must use this same value.
     */
    private int searchRequestCode = 2;
    private CustomerQueryParams queryParams;

    public CustomerCompositeListFragment()
    {
    }

    @Override
    public void initData()
    {
        super.initData();
        setIsPaging(true);
        customers = new ArrayList<>();
        // These defaults are what the search screen receives on its first open and what the first
        // request sends.
        queryParams = new CustomerQueryParams();
        queryParams.setCustomerPropertyCode("All");
        queryParams.setCustomerTypeCode("All");
        queryParams.setCustomerTypeName("全部客户");
        queryParams.setShowclassify(true);
        queryParams.setShowContact(true);
        queryParams.setShowRegDate(true);
        queryParams.setForbiddenState(true);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom("客户综合查询");
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(2131820607, menu);
        // menu_company_events_list also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_company_events_query, R.id.menu_item_query, R.id.mi_selectDate,
                R.id.menu_item_search);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result;
        switch (item.getItemId())
        {
            case R.id.action_search:
                // The current filters go to the search screen; edited filters come back through
                // onActivityResult under searchRequestCode.
                BaseVolleyActivity.newInstance(this, CustomerListSearchActivity.class, queryParams,
                        searchRequestCode);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerMain/getList_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The member code is read again from CurrentUser on every request, not cached in the
        // fragment.
        params.putParam("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        params.putParam("customerName", queryParams.getCustomerName());
        params.putParam("chargeManIds", queryParams.getChargeManIds());
        params.putParam("customerTypeCode", queryParams.getCustomerTypeCode());
        // ifCanShare and dataStatus are fixed values sent with every request, whatever the filters
        // hold.
        params.putParam("ifCanShare", "T");
        params.putParam("beginregDate", queryParams.getRegBeginDate());
        params.putParam("endregDate", queryParams.getRegEndDate());
        params.putParam("contactManNames", queryParams.getCustomerContact());
        params.putParam("dataStatus", "publish");
        params.putParam("customerPropertyCode", queryParams.getCustomerPropertyCode());
        // The selected classification node decides which filter parameter is sent
        if (queryParams.getClassifyType() != null)
        {
            ZTreeNode node = queryParams.getClassifyType();
            String type = node.getType();
            // Each of the three root types maps the node's custom attributes to its own parameter:
            // root01 to customerStatus, root02 to customerSource and root03 to customerKindCode.
            if (MyStringUtil.equalsTrimmed("root01", type))
            {
                params.putParam("customerStatus", node.getCustomAttrs());
            } else if (MyStringUtil.equalsTrimmed("root02", type))
            {
                params.putParam("customerSource", node.getCustomAttrs());
            } else if (MyStringUtil.equalsTrimmed("root03", type))
            {
                params.putParam("customerKindCode", node.getCustomAttrs());
            } else if (MyStringUtil.equalsTrimmed("ifUseCla", node.getCustomAttrs()))
            {
                params.putParam("districtCode", "");
            } else
            {
                params.putParam("districtCode", node.getExtParam());
            }
        }
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        // On page 1 of a paged load the old rows are dropped, so a refresh replaces the list while
        // later pages append to it.
        if (isPaging() && getCurrentPage() == 1)
        {
            customers.clear();
        }
        final CustomerMainOriginal which = new Gson().fromJson(response, CustomerMainOriginal.class);
        customers.addAll(which.getRows());
        // The adapter is built only on the first response; it holds the customers list itself, so
        // later pages just need notifyDataSetChanged.
        if (adapter == null)
        {
            adapter = new CustomerAdapter(mActivity, customers);
            setListAdapter(adapter);
        } else
        {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        CustomerMainOriginal.rCustomerMain item =
                adapter.getItem(position - 1);
        Intent which = CustomerInfoActivity.newIntent(mActivity, item, true);
        // The activity is started only when newIntent returns an intent.
        if (which != null)
        {
            startActivity(which);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == searchRequestCode)
            {
                // The whole filter object is replaced by the one the search screen returns, so the
                // next request built by getparameters uses the new filters.
                queryParams = (CustomerQueryParams) data
                        .getSerializableExtra(CustomerListSearchFragment.EXTRA_VALUE_KEY);
                refreshFromTop();
            }
            // The base class sees only OK results, since this call sits inside the RESULT_OK
            // check.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
