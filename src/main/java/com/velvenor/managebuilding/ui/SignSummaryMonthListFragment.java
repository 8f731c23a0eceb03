/*
 * Lists the sign-in summary rows for one staff member and one month, keeping the whole filter in a
 * single SignQueryParams object. initData turns on base-class paging and defaults the filter to
 * the logged-in user, the current month and all areas. The header shows staff and month, and opens
 * SummaryMonthQueryActicity with the current params. The returned params replace the object, and
 * the list reloads from the top. Responses are parsed into the adapter, which is cleared or
 * appended based on the base class's paging state.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.SignSummaryListAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.SignQueryParams;
import com.velvenor.managebuilding.entity.SignSummaryOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 每月汇总签到列表
 */
@SuppressWarnings("ConstantConditions")
public class SignSummaryMonthListFragment extends BaseListFragment
{
    private TextView staffNameView;
    private TextView attendTimeView;
    private SignSummaryListAdapter adapter;

    private SignQueryParams queryParams;

    @Override
    public void initData()
    {
        super.initData();
        // Paging is turned on so that setRows can use isPaging() and getCurrentPage() to decide
        // whether to clear earlier rows.
        setIsPaging(true);
        queryParams = new SignQueryParams();
        queryParams.setFrom(1);
        queryParams.setStaffId(mCurrentUser.getJobNumber());
        queryParams.setStaffName(mCurrentUser.getRealName());
        // The month is six digits, the year followed by a two-digit month, with no separator; the
        // same string goes to the header and to the attendTime parameter.
        queryParams.setAttendTime(MyDateUtil.formatWithPatternSafe(new Date(), "yyyyMM"));
        queryParams.setQueryArea("");
        queryParams.setQueryAreaName("全部");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.header_attendance_summary_query, null, false);
        headerView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Request code 0 matches the check in onActivityResult, and the current params are
                // passed so the query screen can start from them.
                SummaryMonthQueryActicity.newInstance(SignSummaryMonthListFragment.this
                        , SummaryMonthQueryActicity.class, queryParams, 0);
            }
        });
        staffNameView = (TextView) headerView.findViewById(R.id.tv_staffName);
        // The header's begin-date view is reused here to show the month.
        attendTimeView = (TextView) headerView.findViewById(R.id.tv_beginDate);
        ((TextView) headerView.findViewById(2131758059)).setVisibility(View.GONE);
        mListview.addHeaderView(headerView);
        updateHeader();
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/hrManagement/standard/attendanceManage/rSignInData/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("type", "mobile");
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());

        paramsNotEmpty.putParam("queryArea", queryParams.getQueryArea());
        paramsNotEmpty.putParam("attendTime", queryParams.getAttendTime());
        paramsNotEmpty.putParam("staffId", queryParams.getStaffId());
        return paramsNotEmpty.getParams();
    }

    private void updateHeader()
    {
        attendTimeView.setText(queryParams.getAttendTime());
        String tempStaffName = MyStringUtil.isBlank(queryParams.getStaffName()) ? "未指定" : queryParams.getStaffName();
        staffNameView.setText(String.format("员工<%s>", tempStaffName));
    }

    @Override
    public void resolveResponse(String response)
    {
        SignSummaryOriginal original = new Gson().fromJson(response, SignSummaryOriginal.class);
        ArrayList<SignSummaryOriginal.SignSummaryContent> rows = original.getRows();
        if (rows != null && rows.size() == 0)
        {
            ToastUtil.showResToast(R.string.note_no_data);
        }
        setRows(rows);
    }

    private void setRows(ArrayList<SignSummaryOriginal.SignSummaryContent> rows)
    {
        if (rows == null)
        {
            rows = new ArrayList<>();
        }
        if (adapter == null)
        {
            adapter = new SignSummaryListAdapter(getActivity(), rows);
            setListAdapter(adapter);
        }
        else
        {
            // The list is cleared only on the first page of paged loading; any other page, or
            // paging turned off, appends to what is shown.
            if (isPaging() && getCurrentPage() == 1)
            {
                adapter.clear();
            }
            adapter.addAll(rows);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        if (position >= l.getHeaderViewsCount())
        {
            // Header positions come first, so they are subtracted before the adapter lookup;
            // header taps are ignored here.
            SignSummaryOriginal.SignSummaryContent item = adapter.getItem(position -
                    l.getHeaderViewsCount());
            Intent intent = new Intent(getActivity(), SignSummaryDetailActivity.class);
            intent.putExtra("com.velvenor.managebuilding.ui.SignSummaryDetailFragment.EXTRA_VALUE", item);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 0 && data != null)
            {
                // The returned object replaces the whole filter, staff name included, so the
                // header and the next request both follow it.
                queryParams = (SignQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                updateHeader();
            }
            // A reload from the top runs for any RESULT_OK, even when no new params came back.
            refreshFromTop();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
