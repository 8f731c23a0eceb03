/*
 * Shows a paged list of customer needs with a summary header of counts by month and by stage,
 * loaded from one endpoint. initData fixes the query params, getparameters turns them into request
 * fields, and resolveResponse splits each reply into list rows and header counts. The search menu
 * opens the query screen with the statistics block hidden. Its result replaces the params and
 * reloads from the first page, and tapping a row opens a read-only detail pager.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CustomerContactSummaryAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerContactStatisticsQueryParams;
import com.velvenor.managebuilding.entity.CustomerNeed;
import com.velvenor.managebuilding.entity.CustomerNeedOriginal;
import com.velvenor.managebuilding.entity.NamevaluePair;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerContactSummaryListFragment extends BaseListFragment {
    private CustomerContactStatisticsQueryParams queryParams;
    private ArrayList<CustomerNeed> customerNeeds;
    private CustomerContactSummaryAdapter adapter;
    private View headerView;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        // When no params are passed in, the query defaults to the preset date range so the first
        // load has both dates set.
        if (mBaseParams instanceof CustomerContactStatisticsQueryParams){
            queryParams = (CustomerContactStatisticsQueryParams) mBaseParams;
        }else {
            queryParams = new CustomerContactStatisticsQueryParams();
            queryParams.setBeginappDate(CustomerContactStatisticsQueryParams.DEFAULT_BEGIN_DATE);
            queryParams.setEndappDate(CustomerContactStatisticsQueryParams.DEFAULT_END_DATE);
            queryParams.setShowSearchMenu(true);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The header is added once here; updateMonthViews and updateStageViews find its labels by
        // tag later.
        headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.header_customer_contact_summary, mListview, false);
        mListview.addHeaderView(headerView);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = MenuUtil.addMenuItem(menu, 1, R.string.label_query);
        item.setIcon(R.drawable.ic_menu_search_white);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case 1:
                // Hiding statistics makes the query form skip its "at least one condition" check;
                // request code 2 is matched in onActivityResult.
                queryParams.setShowStatistics(false);
                BaseVolleyActivity.newInstance(this, CustomerContactStatisticsQueryActivity.class, queryParams, 2);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("appManId", queryParams.getAppManId());
        // Both dates are sent as yyyy-MM-dd strings; isCountSum is always "true", asking the
        // endpoint for the summary counts alongside the rows.
        params.putParam("beginDate", MyDateUtil.formatWithPatternSafe(queryParams.getBeginappDate(), "yyyy-MM-dd"));
        params.putParam("customerId", queryParams.getCustomerId());
        params.putParam("customerStatus", queryParams.getCustomerStateCode());
        params.putParam("deptId", queryParams.getDeptId());
        params.putParam("endDate", MyDateUtil.formatWithPatternSafe(queryParams.getEndappDate(), "yyyy-MM-dd"));
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("isCountSum", String.valueOf(true));
        return params.getParams();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerNeedListMain/appGetCountSum.ht";
    }

    @Override
    public void resolveResponse(String response) {
        // One reply carries three parts: rows for the list, time rows for the month labels and
        // status rows for the stage labels.
        CustomerNeedOriginal customerNeedOriginal = new Gson().fromJson(response, CustomerNeedOriginal.class);
        if (customerNeedOriginal != null) {
            appendItems(customerNeedOriginal.getRows());
            updateMonthViews(customerNeedOriginal.getTimeRows());
            updateStageViews(customerNeedOriginal.getStatusRows());
        }
    }

    private void appendItems(List<CustomerNeed> items) {
        if (customerNeeds == null) {
            customerNeeds = new ArrayList<>();
        }
        // Page 1 replaces the list and later pages append to it, so refreshing from the top does
        // not duplicate rows.
        if (isPaging() && getCurrentPage() == 1){
            customerNeeds.clear();
        }
        customerNeeds.addAll(items);
        // The adapter is created once around the same list and afterwards only notified, so it
        // always shows the current contents of customerNeeds.
        if (adapter == null) {
            adapter = new CustomerContactSummaryAdapter(mActivity, customerNeeds);
            setListAdapter(adapter);
        }
        else {
            ((ArrayAdapter) getListAdapter()).notifyDataSetChanged();
        }
    }

    private void updateMonthViews(ArrayList<NamevaluePair> timeRows) {
        // An empty or missing set of rows leaves the previous labels in place rather than blanking
        // them.
        if (timeRows == null || timeRows.size() == 0)
            return;
        // All three month labels are hidden first, then one is shown per row. For example, two
        // rows show month0 and month1 while month2 stays hidden; rows without a matching tag are
        // skipped.
        for (int i = 0; i < 3; i++) {
            TextView tvMonth = (TextView) headerView.findViewWithTag("month" + i);
            if (tvMonth != null){
               tvMonth.setVisibility(View.GONE);
            }
        }
        for (int i= 0;i< timeRows.size();i++){
            TextView tvMonth = (TextView) headerView.findViewWithTag("month" + i);
            if (tvMonth != null){
                tvMonth.setVisibility(View.VISIBLE);
                tvMonth.setText(formatNameValue(timeRows.get(i).getName(), timeRows.get(i).getValue()));
            }
        }
    }

    // "stage0" shows the total over all stages, "stage1".. show each stage.
    private void updateStageViews(ArrayList<NamevaluePair> statusRows) {
        if (statusRows == null || statusRows.size() == 0)
            return;
        // Labels stage0 to stage20 are reset, so a reply with fewer stages than the last one
        // leaves no stale labels.
        for (int i= 0; i<21; i++){
            TextView tvStage = (TextView) headerView.findViewWithTag("stage"+i);
            if (tvStage != null){
                tvStage.setVisibility(View.GONE);
            }
        }
        int count = 0;
        for (int i= 0;i< statusRows.size();i++){
            TextView tvStage = (TextView) headerView.findViewWithTag("stage"+(i+1));
            if (tvStage != null){
                tvStage.setVisibility(View.VISIBLE);
                tvStage.setText(formatNameValue(statusRows.get(i).getName(), statusRows.get(i).getValue()));
            }
            // Values that do not parse count as 0. For example, values "3", "4" and "x" give a
            // total of 7.
            count += MyStringUtil.parseIntOr(statusRows.get(i).getValue(),0);
        }
        TextView tvStage = (TextView) headerView.findViewWithTag("stage"+0);
        if (tvStage != null){
            tvStage.setVisibility(View.VISIBLE);
            tvStage.setText(formatNameValue("全部商机", ""+ count));
        }
    }

    private String formatNameValue(String name, String value){
        // A blank name or value gives an empty label instead of a half-filled one. For example,
        // name "A" with value "5" gives "A（5）" followed by four spaces.
        if (MyStringUtil.isBlank(name) || MyStringUtil.isBlank(value)){
            return "";
        }else {
            return MyStringUtil.concatStrings(new String[]{name, "（", value, "）", "    "});
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // List positions include the header rows, so taps on the header are ignored and the
        // adapter index is the position minus the header count.
        if (position >= l.getHeaderViewsCount()){
            Intent intent = new Intent(getActivity(), CustomerContactSummaryPagerActivity.class);
            intent.putExtra("com.velvenor.managebuilding.EXTRA_CUSTOMER_NEED", ((CustomerContactSummaryAdapter)getListAdapter())
                    .getItem(position - l.getHeaderViewsCount()));
            intent.putExtra("com.velvenor.managebuilding.EXTRA_TYPE", 0);
            startActivityForResult(intent,0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 2 && data != null){
                // The query screen returns its edited params under BaseQueryFragment.EXTRA_PARAMS;
                // they replace the current ones before reloading from the top.
                queryParams = (CustomerContactStatisticsQueryParams) data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
                refreshFromTop();
            }else {
                // Any other successful result, such as a return from the detail pager started with
                // code 0, reloads the list from the top.
                refreshFromTop();
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
