/*
 * Shows a list of seal use applications fetched from a fixed server path and filtered by the
 * SealUseQueryParams held in queryParams. initData seeds that filter, getparameters turns it into
 * request fields, and resolveResponse refills the single items list the adapter was built on. The
 * options menu opens the filter screen (request code 1) or a blank new application (request code
 * 3). Tapping a row opens its detail (request code 2). On RESULT_OK any of these calls volleyPost
 * again, and code 1 first replaces queryParams with the returned filter.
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
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.SealUseAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RSealsUseApp;
import com.velvenor.managebuilding.entity.SealUseDetailParams;
import com.velvenor.managebuilding.entity.SealUseQueryParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class SealUseListFragment extends BaseListFragment {
    private SealUseQueryParams queryParams;
    /**
     * Created once in initData and handed to the adapter; it is cleared and refilled in place and
     * never reassigned, so the adapter always sees the current rows.
     */
    private ArrayList<RSealsUseApp> items;
    private SealUseAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        // Even when mBaseParams is a SealUseQueryParams, the lines below overwrite its date range
        // and all three filters, so values the caller passed in for these fields do not survive.
        queryParams = mBaseParams instanceof SealUseQueryParams ? (SealUseQueryParams) mBaseParams : new SealUseQueryParams();
        // The default range runs from MyDateUtil.monthsAgo(1) to the moment initData runs; each
        // empty code is paired with the all or limitNo label that the filter screen shows.
        queryParams.setApplyDeptStartDate(MyDateUtil.monthsAgo(1));
        queryParams.setApplyDeptStopDate(new Date());
        queryParams.setSealsTypeCode("");
        queryParams.setSealsTypeName(getString(R.string.all));
        queryParams.setDataStatus("");
        queryParams.setDataStatusName(getString(R.string.all));
        queryParams.setIsCarryOutCode("");
        queryParams.setIsCarryOutName(getString(R.string.limitNo));
        items = new ArrayList<>();
        adapter = new SealUseAdapter(mActivity, items);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setListAdapter(adapter);
        setTitleCustom(R.string.use);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/flowManage/rSealsUseApp/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Dates are sent as day-only yyyy-MM-dd strings, so a time of day picked in the filter
        // does not reach the server; for example, a start at 15:00 is sent as its day only.
        paramsNotEmpty.putParam("beginQueryregDate", MyDateUtil.formatWithPatternSafe(queryParams.getApplyDeptStartDate(), "yyyy-MM-dd"));
        paramsNotEmpty.putParam("endQueryregDate", MyDateUtil.formatWithPatternSafe(queryParams.getApplyDeptStopDate(), "yyyy-MM-dd"));
        paramsNotEmpty.putParam("dataStatus", queryParams.getDataStatus());
        paramsNotEmpty.putParam("isCarryOut", queryParams.getIsCarryOutCode());
        paramsNotEmpty.putParam("sealsTypeCode", queryParams.getSealsTypeCode());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // The anonymous subclass keeps the generic argument, so Gson builds
        // BaseOriginal<RSealsUseApp> rather than a raw type.
        TypeToken<BaseOriginal<RSealsUseApp>> typeToken = new TypeToken<BaseOriginal<RSealsUseApp>>() {
        };
        BaseOriginal<RSealsUseApp> baseOriginal = gson.fromJson(response, typeToken.getType());
        // Clearing first makes each response replace the previous rows instead of appending to
        // them; notifyDataSetChanged then redraws the list.
        items.clear();
        items.addAll(baseOriginal.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // ListView positions count header views first, so taps on headers are ignored and the
        // header count is subtracted to get the adapter index; for example, with one header,
        // position 3 maps to item 2.
        if (position >= mListview.getHeaderViewsCount()) {
            RSealsUseApp item = (RSealsUseApp) adapter.getItem(position - l.getHeaderViewsCount());
            if (item != null) {
                SealUseDetailParams params = new SealUseDetailParams();
                // Type 1 opens an existing record with the alter, run, stop and delete menus
                // enabled; request code 2 makes onActivityResult reload the list.
                params.setType(1);
                params.setTitle(MyStringUtil.getStringResources(new int[]{R.string.use, R.string.detail}));
                params.setItem(item);
                params.setShowMenuAlter(true);
                params.setShowMenuRun(true);
                params.setShowMenuStop(true);
                params.setShowMenuDelete(true);
                SealUseDetailActivity.newInstance(this, SealUseDetailActivity.class, params, 2);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuUtil.addMenuItem(menu, 4, R.string.add).setIcon(R.drawable.widget_new).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        MenuUtil.addMenuItem(menu, 5, R.string.filter).setIcon(R.drawable.widget_aysntask_detail).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both ids are checked independently, and the method returns whatever super returns in
        // every case.
        if (5 == item.getItemId()) {
            // The current filter is passed so the query screen opens with it, and the edited
            // filter comes back under request code 1.
            BaseVolleyActivity.newInstance(this, SealUseQueryActivity.class, queryParams, 1);
        }
        if (4 == item.getItemId()) {
            SealUseDetailParams params = new SealUseDetailParams();
            // Type 2 marks a new record, prefilled from mCurrentUser with a random UUID id, status
            // new, today's dates and an apply number equal to the current time in seconds.
            params.setType(2);
            params.setTitle(MyStringUtil.getStringResources(new int[]{R.string.add, R.string.use}));
            RSealsUseApp info = new RSealsUseApp();
            info.setId(UUID.randomUUID().toString());
            info.setRegStaffId(mCurrentUser.getJobNumber());
            info.setRegStaffName(mCurrentUser.getRealName());
            info.setRegDate(new Date());
            info.setDataStatus("new");
            info.setMemberCode(mCurrentUser.getMemberCode());
            info.setApplyNo(String.valueOf(MyDateUtil.currentTimeSeconds()));
            info.setApplydeptName(mCurrentUser.getDeptName());
            info.setApplydeptCode(mCurrentUser.getDeptCode());
            info.setApplydeptDate(new Date());

            params.setItem(info);
            params.setShowMenuConfirm(true);
            params.setShowMenuRun(true);

            SealUseDetailActivity.newInstance(this, SealUseDetailActivity.class, params, 3);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes leave the list and the filter untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && data != null) {
                // The returned filter replaces the current object before reloading, so
                // getparameters reads the new values.
                queryParams = (SealUseQueryParams) data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
                volleyPost();
            }
            if (requestCode == 2) {
                volleyPost();
            }
            if (requestCode == 3) {
                volleyPost();
            }
        }
    }
}
