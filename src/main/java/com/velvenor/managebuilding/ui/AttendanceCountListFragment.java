/*
 * Shows a paged list of monthly attendance counts under a clickable header that displays the
 * queried month and staff name. initData seeds queryParams with the current month, getparameters
 * turns it into request fields, and resolveResponse parses each page and hands the rows to
 * showRows, which builds the adapter once and afterwards replaces or appends rows. Tapping the
 * header opens SummaryMonthQueryActicity with the current queryParams under request code 0. Its OK
 * result replaces queryParams, redraws the header and reloads the list from page one.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.AttendanceCountListAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.AttendanceCount;
import com.velvenor.managebuilding.entity.SignQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 统计月列表Fragment
 */
public class AttendanceCountListFragment extends BaseListFragment
{
    /**
     * Created by the first showRows call, so it stays null until the first response arrives.
     */
    private AttendanceCountListAdapter adapter;
    private TextView staffNameView, attendTimeView;
    /**
     * Shared filter state: the header click, getparameters and refreshHeader read it, and
     * onActivityResult replaces it whole.
     */
    private SignQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        queryParams = new SignQueryParams();
        queryParams.setFrom(2);
        // Defaults the query to the current month as year plus month digits, the same text
        // refreshHeader shows.
        queryParams.setAttendTime(MyDateUtil.formatWithPatternSafe(new Date(), "yyyyMM"));
        queryParams.setQueryArea("");
        // An empty area code is paired with the display name "全部".
        queryParams.setQueryAreaName("全部");
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inflated without a parent so that it can be passed to addHeaderView below.
        View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.header_view_attendance_count_list, null, false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The listener reads the queryParams field at click time, so after a query result
                // the next click passes the updated params; request code 0 is the one
                // onActivityResult matches.
                SummaryMonthQueryActicity.newInstance(AttendanceCountListFragment.this, SummaryMonthQueryActicity.class, queryParams, 0);
            }
        });
        staffNameView = (TextView) headerView.findViewById(R.id.tv_current_staff);
        attendTimeView = (TextView) headerView.findViewById(R.id.tv_current_attend_time);
        View tvDate = headerView.findViewById(R.id.tv_date_attendance_compare);
        // The shared header layout has a date-comparison label that this list hides.
        tvDate.setVisibility(View.GONE);
        mListview.addHeaderView(headerView);
        mListview.setDividerHeight(0);
        // queryParams must already be set here, as initData does, or the header cannot be filled.
        refreshHeader();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/attendanceManage/rSignInData/getAttendMonthCompare.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        // arrJobNames carries the staff name, which only changes when onActivityResult takes new
        // params.
        params.putParam("attendTime", queryParams.getAttendTime());
        params.putParam("arrJobNames", queryParams.getStaffName());
        return params.getParams();
    }

    private void refreshHeader() {
        attendTimeView.setText(queryParams.getAttendTime());
        // For example, a blank staff name shows "员工<未指定>", and a set name shows inside the angle
        // brackets.
        staffNameView.setText(String.format("员工<%s>", MyStringUtil.isBlank(queryParams.getStaffName()) ?
                "未指定" : queryParams.getStaffName()));
    }


    @Override
    public void resolveResponse(String response) {
        BaseOriginal<AttendanceCount> original = new Gson().fromJson(response,
                new TypeToken<BaseOriginal<AttendanceCount>>() {
                }.getType());
        ArrayList<AttendanceCount> rows = original.getRows();
        // A non-null but empty row list shows the no-auth toast; a null list shows nothing here
        // and becomes an empty list in showRows.
        if (rows != null && rows.size() == 0) {
            ToastUtil.showResToast(R.string.noAuth);
        }
        showRows(rows);
    }

    private void showRows(ArrayList<AttendanceCount> rows) {
        if (rows == null) {
            rows = new ArrayList<>();
        }
        // The first response builds the adapter directly around its rows; later responses reuse
        // it.
        if (adapter == null) {
            adapter = new AttendanceCountListAdapter(mActivity, rows);
            setListAdapter(adapter);
        } else {
            // Page one replaces the existing rows so a refresh from the top drops old results;
            // later pages append.
            if (isPaging() && getCurrentPage() == 1) {
                adapter.clear();
            }
            adapter.addAll(rows);
            adapter.notifyDataSetChanged();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only request 0 with data carries new params from the query screen; other OK results
            // go straight to the reload.
            if (requestCode == 0 && data != null) {
                queryParams = (SignQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                refreshHeader();
            }
            // Reloads from page one so the list matches the current filters.
            refreshFromTop();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
