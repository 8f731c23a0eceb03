/*
 * Lists the contacts behind a statistics entry, filtered by query params that arrive in
 * mBaseParams. initData adopts those params, or builds defaults with the search menu on, and makes
 * sure they carry a contact item. getparameters builds the request from both the params and that
 * item. The search item opens the query screen with request code 2, and its result replaces the
 * params and reloads. Rows open CustomerContactCheckActivity, and the adapter is built with an
 * extra true flag.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CustomerContactAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerContact;
import com.velvenor.managebuilding.entity.CustomerContactStatisticsQueryParams;
import com.velvenor.managebuilding.entity.rCustomerContactSub;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 客户联系类型统计-->查询列表条目
 */
public class CustomerContactMoneyListFragment extends CustomerContactListFragment {
    /**
     * The filter set. A query result replaces it as a whole.
     */
    private CustomerContactStatisticsQueryParams queryParams;
    /**
     * The params' own item, kept as the same object, which supplies the dept, mode, customer,
     * sales and time filters.
     */
    private rCustomerContactSub contact;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // super is not called, so the parent's add items never appear. Only a query item is shown,
        // and only when the params allow it. Its id 1 equals the Menu.FIRST checked below.
        if (queryParams.isShowSearchMenu())
            MenuUtil.addMenuItem(menu, 1, R.string.statistics_query).setIcon(R.drawable.ic_addmenu)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean isHandle = true;
        if (Menu.FIRST == item.getItemId())
        {
            // The query screen is opened with statistics display off, and request code 2 is the
            // one onActivityResult expects.
            queryParams.setShowStatistics(false);
            BaseVolleyActivity.newInstance(this, CustomerContactStatisticsQueryActivity.class, queryParams
                    , 2);
        }
        else
        {
            isHandle = super.onOptionsItemSelected(item);
        }
        return isHandle;
    }

    @Override
    public void initData()
    {
        super.initData();
        // Params handed over by the pager are used as given. Otherwise the default date range
        // applies and the search menu is shown.
        if (mBaseParams instanceof CustomerContactStatisticsQueryParams)
        {
            queryParams = (CustomerContactStatisticsQueryParams) mBaseParams;
        }
        else
        {
            queryParams = new CustomerContactStatisticsQueryParams();
            queryParams.setBeginappDate(CustomerContactStatisticsQueryParams.DEFAULT_BEGIN_DATE);
            queryParams.setEndappDate(CustomerContactStatisticsQueryParams.DEFAULT_END_DATE);
            queryParams.setShowSearchMenu(true);
        }
        // Guarantees an item so getparameters can read contact fields. setItem ties it to the
        // params as the same object.
        contact = (queryParams.getItem() == null) ? new rCustomerContactSub() : queryParams.getItem();
        queryParams.setItem(contact);
    }

    @Override
    protected Class<? extends CustomerContactActivity> getActivityClass()
    {
        return CustomerContactCheckActivity.class;
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerContactSub/appGetContact.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        // The same filters go out both as the map's upper-case keys and as named fields. Dates are
        // formatted as yyyy-MM-dd and the contact time as yyyy-MM.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("CONTACT_MODE", queryParams.getMap().get("CONTACT_MODE"));
        params.putParam("CONTACT_TIME", queryParams.getMap().get("CONTACT_TIME"));
        params.putParam("CUSTOMER_NEED_ID", queryParams.getMap().get("CUSTOMER_NEED_ID"));
        params.putParam("DEPT_CODE", queryParams.getMap().get("DEPT_CODE"));
        params.putParam("SALES_ID", queryParams.getMap().get("SALES_ID"));
        params.putParam("appManId", queryParams.getAppManId());
        params.putParam("beginDate", MyDateUtil.formatWithPatternSafe(queryParams.getBeginappDate()
                , "yyyy-MM-dd"));
        params.putParam("customerId", queryParams.getCustomerId());
        params.putParam("dept", contact.getDeptCode());
        params.putParam("deptId", queryParams.getDeptId());
        params.putParam("customerStatus", queryParams.getCustomerStateCode());
        params.putParam("endDate", MyDateUtil.formatWithPatternSafe(queryParams.getEndappDate()
                , "yyyy-MM-dd"));
        // The current user's member code is part of every request.
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("mode", contact.getContactMode());
        params.putParam("name", contact.getCustomerId());
        params.putParam("salId", contact.getSalesId());
        params.putParam("time", MyDateUtil.formatWithPatternSafe(contact.getContactTime()
                , "yyyy-MM"));
        return params.getParams();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            // A new query replaces the params and reloads from page 1. contact is taken from the
            // new params' item. Any other OK result goes to the parent, which also reloads.
            if (requestCode == 2 && data != null)
            {
                queryParams =
                        (CustomerContactStatisticsQueryParams) data.getSerializableExtra(BaseQueryFragment
                                .EXTRA_PARAMS);
                contact = (queryParams.getItem() == null) ? new rCustomerContactSub() : queryParams.getItem();
                queryParams.setItem(contact);
                refreshFromTop();
            }
            else
            {
                // Other OK results go to the parent, which may refresh currentNeed and reloads
                // from page 1.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected CustomerContactAdapter createAdapter(BaseVolleyActivity activity, ArrayList<CustomerContact> contacts)
    {
        // The third argument is the only difference from the parent's adapter.
        return new CustomerContactAdapter(activity, contacts, true);
    }

}
