/*
 * Shows the business-opportunity list for one customer, or for all customers when none is given,
 * and a header that summarises the same result set by month and by stage. onCreate builds the
 * default filters, and getparameters turns them into the request body sent to getUrl.
 * resolveResponse fills the header labels and then the list from a single response. The options
 * menu opens the add screen and the query screen. onActivityResult reloads the list after either
 * one returns, and replaces the filters first when the query screen returns.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CustomerNeedAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.entity.CustomerNeed;
import com.velvenor.managebuilding.entity.CustomerNeedOriginal;
import com.velvenor.managebuilding.entity.CustomerNeedQueryParams;
import com.velvenor.managebuilding.entity.NamevaluePair;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CustomerNeedListFragment extends BaseListFragment {

    private String customerId;
    private CustomerNeedQueryParams queryParams;
    private ArrayList<CustomerNeed> needs;
    private CustomerNeedAdapter adapter;
    private CustomerMainOriginal.rCustomerMain customerMain;
    private boolean readOnly;
    private View headerView;

    /**
     * Packs the customer and the read-only flag into fragment arguments under the same keys
     * onCreate reads back, so they survive fragment re-creation.
     */
    public static Fragment newListFragment(CustomerMainOriginal.rCustomerMain customerMain,
                                           boolean readOnly) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.EXTRA_VALUE", customerMain);
        args.putBoolean("com.velvenor.managebuilding.ui.EXTRA_READ_ONLY", readOnly);
        CustomerNeedListFragment fragment = new CustomerNeedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom("商机登记");
        // Without a customer, customerId becomes empty and the property code becomes "all", which
        // lists opportunities across every customer instead of one.
        customerMain = (CustomerMainOriginal.rCustomerMain) getArguments().getSerializable(
                "com.velvenor.managebuilding.ui.EXTRA_VALUE");
        readOnly = getArguments().getBoolean("com.velvenor.managebuilding.ui.EXTRA_READ_ONLY",
                false);
        customerId = customerMain != null ? customerMain.getId() : "";
        queryParams = new CustomerNeedQueryParams();
        // The default range runs from three months before now to today, both as yyyy-MM-dd; the
        // date name is set to a matching label so the query screen shows the range that is
        // actually applied.
        queryParams.setStartDate(MyDateUtil.formatWithPatternSafe(MyDateUtil.monthsAgo(3),
                "yyyy-MM-dd"));
        queryParams.setEndDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        queryParams.setDateName("近三个月");
        queryParams.setCustomerPropertyCode(customerMain != null ? customerMain
                .getCustomerPropertyCode() : "all");
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is inflated against mListview without attaching it, so list layout params
        // apply, and is added before any adapter exists; the adapter is only set later in
        // updateAdapter.
        headerView = getLayoutInflater(savedInstanceState).inflate(R.layout
                .view_customer_need_header, mListview, false);
        mListview.addHeaderView(headerView);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.customer_need_list, menu);
        // Item id 1 is added in code rather than from the menu resource, and onOptionsItemSelected
        // matches it by that literal id.
        menu.add(0, 1, 0, R.string.uu_query);
        // In read-only mode the add item is hidden, so nothing can be registered from this list.
        if (readOnly) {
            menu.findItem(R.id.action_add_recent).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_my_product:
                i = new Intent(getActivity(), ProductLedgerListActivity.class);
                startActivity(i);
                break;
            case R.id.action_add_recent:
                // Opens the registration screen with type 1 and the current customer; request code
                // 0 makes onActivityResult reload the list on RESULT_OK.
                i = new Intent(getActivity(), CustomerNeedActivity.class);
                i.putExtra("com.velvenor.managebuilding.EXTRA_TYPE", 1);
                i.putExtra("com.velvenor.managebuilding.CUSTOMERMAIN", customerMain);
                startActivityForResult(i, 0);
                break;
            case 1:
                // Hands the current filters to the query screen with 2, the request code
                // onActivityResult checks before reading the edited filters back.
                BaseVolleyActivity.newInstance(this, CustomerNeedQueryActivity.class, queryParams,
                        2);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("customerId", customerId);
        params.putParam("customerName", queryParams.getCustomerName());
        params.putParam("needProductDesc", queryParams.getCustomerNeed());
        params.putParam("beginfindDate", queryParams.getStartDate());
        params.putParam("endfindDate", queryParams.getEndDate());
        params.putParam("customerStatus", queryParams.getCustomerStateCode());
        params.putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode());
        params.putParam("orderField", "FIND_DATE");
        params.putParam("orderSeq", "desc");
        params.putParam("isCountSum", String.valueOf(true));
        return params.getParams();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerNeedListMain" +
                "/getList_andriod.ht";
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // If the response parses to null, the method returns early, so the header and list keep
        // their previous contents.
        CustomerNeedOriginal customerNeedOriginal = gson.fromJson(response, CustomerNeedOriginal.class);
        if (customerNeedOriginal == null) {
            return;
        }
        fillMonthLabels(customerNeedOriginal.getTimeRows());
        fillStageLabels(customerNeedOriginal.getStatusRows());
        updateAdapter(customerNeedOriginal.getRows());
    }

    /**
     * Hides month0 to month2 first so labels from an earlier response cannot linger, then shows
     * one label per row from index 0. Tags with no view in the header are skipped by the null
     * check. An empty or null list returns early and leaves the old labels as they are.
     */
    private void fillMonthLabels(ArrayList<NamevaluePair> timeRows) {
        if (timeRows == null || timeRows.size() == 0) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            TextView tv = (TextView) headerView.findViewWithTag("month" + i);
            if (tv != null) {
                tv.setVisibility(View.GONE);
            }
        }
        for (int i = 0; i < timeRows.size(); i++) {
            TextView tv = (TextView) headerView.findViewWithTag("month" + i);
            if (tv != null) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(formatLabel(timeRows.get(i).getName(), timeRows.get(i).getValue()));
            }
        }
    }

    /**
     * Hides stage0 to stage20, then puts status row i on tag stage(i+1), keeping stage0 for the
     * grand total. For example, rows with values "5" and "3" show stage1 and stage2, and stage0
     * shows a total of 8. Values are summed through parseIntOr with 0 passed in as the fallback.
     */
    private void fillStageLabels(ArrayList<NamevaluePair> statusRows) {
        if (statusRows == null || statusRows.size() == 0) {
            return;
        }
        for (int i = 0; i < 21; i++) {
            TextView tv = (TextView) headerView.findViewWithTag("stage" + i);
            if (tv != null) {
                tv.setVisibility(View.GONE);
            }
        }
        int total = 0;
        for (int i = 0; i < statusRows.size(); i++) {
            TextView tv = (TextView) headerView.findViewWithTag("stage" + (i + 1));
            if (tv != null) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(formatLabel(statusRows.get(i).getName(), statusRows.get(i).getValue()));
            }
            total += MyStringUtil.parseIntOr(statusRows.get(i).getValue(), 0);
        }
        TextView tv = (TextView) headerView.findViewWithTag("stage0");
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(formatLabel("全部商机", total + ""));
        }
    }

    /**
     * Returns an empty string when either part is blank, so the label's text is cleared. Otherwise
     * it gives name, value in full-width parentheses and four trailing spaces; for example "A" and
     * "5" give "A（5）    ".
     */
    private String formatLabel(String name, String value) {
        if (MyStringUtil.isBlank(name) || MyStringUtil.isBlank(value)) {
            return "";
        }
        return MyStringUtil.concatStrings(new String[]{name, "（", value, "）", "    "});
    }

    /**
     * The same needs list instance is cleared and refilled on every response. The adapter is
     * created once around that list, so a later notifyDataSetChanged is enough to show the new
     * rows.
     */
    private void updateAdapter(List<CustomerNeed> rows) {
        if (needs == null) {
            needs = new ArrayList<>();
        }
        needs.clear();
        needs.addAll(rows);
        if (adapter == null) {
            adapter = new CustomerNeedAdapter(getActivity(), needs);
            setListAdapter(adapter);
        }
        ((CustomerNeedAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Positions include the header rows, so clicks on the header are ignored. The header count
        // is then subtracted to index the adapter; with one header, list position 1 is adapter
        // item 0.
        if (position >= l.getHeaderViewsCount()) {
            // Read-only mode opens the contact summary pager; otherwise it opens the editable
            // customer pager with type 0.
            Class<?> startActivityClass = readOnly?CustomerContactSummaryPagerActivity.class:
                    CustomerPagerActivity.class;
            Intent intent = new Intent(getActivity(), startActivityClass);
            CustomerNeed item = ((CustomerNeedAdapter) getListAdapter()).getItem(position -
                    l.getHeaderViewsCount());
            intent.putExtra("com.velvenor.managebuilding.EXTRA_CUSTOMER_NEED", item);
            intent.putExtra("com.velvenor.managebuilding.EXTRA_TYPE", 0);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed child screen neither reloads nor reaches super.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2:
                queryParams = (CustomerNeedQueryParams) data.getSerializableExtra(
                        BaseFragment.EXTRA_PARAMS);
                break;
        }
        // Any RESULT_OK reloads, including request 0 from the add and detail screens, so changes
        // made there show up in the list.
        volleyPost();
        super.onActivityResult(requestCode, resultCode, data);
    }

}
