/*
 * Shows payment records fetched from the server for one query type and date range. initData
 * prepares queryParams before initView wraps the shared payMoneyLogs list in an adapter. getUrl
 * and getparameters describe the request that the base list class sends, and resolveResponse
 * refills the list from the parsed rows. The options menu opens a query screen whose OK result
 * replaces queryParams and sends a new request. Tapping a row opens a detail screen, and an OK
 * result from it reloads the list with the same params.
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
import com.velvenor.managebuilding.adapter.PayMoneyLogAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.PayMoneyLog;
import com.velvenor.managebuilding.entity.PayMoneyLogListOriginal;
import com.velvenor.managebuilding.entity.PayMoneyLogQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PayMoneyLogListFragment extends BaseListFragment{
    /**
     * The adapter holds this same instance, so the list is only ever cleared and refilled, never
     * reassigned.
     */
    private ArrayList<PayMoneyLog> payMoneyLogs;
    private PayMoneyLogAdapter adapter;
    private PayMoneyLogQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        payMoneyLogs = new ArrayList<>();
        // Params of any other type, or none at all, fall back to empty params, so queryParams is
        // not null after this.
        queryParams = (mBaseParams instanceof PayMoneyLogQueryParams) ?
                (PayMoneyLogQueryParams) mBaseParams : new PayMoneyLogQueryParams();
        // The default window runs from one month ago to today, both as yyyy-MM-dd. Any dates in
        // the passed params are replaced.
        queryParams.setStartDate(MyDateUtil.formatWithPatternSafe(MyDateUtil.dateOneMonthAgo(), "yyyy-MM-dd"));
        queryParams.setEndDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        // A blank query type falls back to work. A type set by the hosting activity, such as
        // contract, is kept.
        queryParams.setQueryType(!MyStringUtil.isBlank(queryParams.getQueryType()) ?
                                        queryParams.getQueryType() : "work");
        // The order number starts empty on each initData, whatever the params carried.
        queryParams.setOrderNo("");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.pay_money_log);
        adapter = new PayMoneyLogAdapter(mActivity, payMoneyLogs);
        setListAdapter(adapter);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/payMoneyLog/getListForPhone.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("orderType", queryParams.getQueryType());
        params.putParam("beginpayTime", queryParams.getStartDate());
        params.putParam("endpayTime", queryParams.getEndDate());
        params.putParam("bookOrderNo", queryParams.getOrderNo());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // The whole response body is parsed with Gson into the wrapper type, and only its rows are
        // shown.
        PayMoneyLogListOriginal response1 = new Gson().fromJson(response, PayMoneyLogListOriginal.class);
        payMoneyLogs.clear();
        // The old rows are cleared before the new ones are added, so each response replaces the
        // list rather than appending to it.
        payMoneyLogs.addAll(response1.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_mass_material_log_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_create:
                // Request code 1 marks the query screen. The current queryParams go with it so the
                // form opens pre-filled.
                PayMoneyLogQueryActivity.newInstance(
                        this, PayMoneyLogQueryActivity.class, queryParams,
                        1);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result, such as a screen the user backed out of, leaves both the list and the
        // params unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The returned params replace the field as a whole, so the dates and order number
                // typed on the query screen feed the next getparameters call.
                queryParams = (PayMoneyLogQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                volleyPost();
                break;
            // Code 2 comes back from the detail screen opened in onListItemClick. The list reloads
            // with the params unchanged.
            case 2:
                volleyPost();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Positions count header rows, so clicks on headers are ignored. With one header, position
        // 3 maps to adapter item 2.
        if (position >= mListview.getHeaderViewsCount()){
            PayMoneyLog payMoneyLog = (PayMoneyLog) adapter.getItem(position - mListview.getHeaderViewsCount());
            // The chosen record travels to the detail screen inside queryParams, and it stays set
            // on this field afterwards.
            queryParams.setItem(payMoneyLog);
            BaseVolleyActivity.newInstance(this, PayMoneyLogDetailActivity.class
                    , queryParams, 2);
        }
    }
}
