/*
 * Lists attendance sign-in summary rows page by page from the server, with a header showing the
 * staff filter and date range. The filter lives in plain fields: onCreate sets both dates to today
 * and leaves the staff filter empty. Tapping the header or the search menu opens the query screen
 * with the current values. onActivityResult stores what comes back, derives arrJobNames or
 * rangeDeptCodes, and reloads page 1. getparameters builds each request from these fields and
 * currentPage. resolveResponse parses the JSON reply into the adapter, replacing or appending by
 * page, and tapping a row opens its detail screen.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.SignSummaryListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.SignSummaryOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 考勤汇总界面的Fragment
 */
@SuppressWarnings("unused")
public class SignSummaryListFragment extends BaseListFragment {
    private TextView staffNameView;
    private TextView beginDateView;
    private TextView endDateView;
    private String staffName;
    private String jobNumber;
    private String beginDate;
    private String endDate;
    private String typeName;
    private String typeCode;
    private String rangeDeptCodes;
    private String arrJobNames;

    private SignSummaryListAdapter adapter;
    /**
     * A 1-based page number sent as curPage. It resets to 1 on pull-from-start and after a new
     * query, and grows by one on pull-from-end; setRows clears old rows only when it is 1.
     */
    private int currentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        staffName = "";
        jobNumber = "";
        // Both ends of the range default to today in yyyy-MM-dd form, so the first load covers a
        // single day.
        beginDate = MyDateUtil.formatQuietly(new Date(), "yyyy-MM-dd");
        endDate = MyDateUtil.formatQuietly(new Date(), "yyyy-MM-dd");
        typeName = "全部";
        typeCode = "";
        rangeDeptCodes = "";
        // staffName was just set to "", so arrJobNames starts empty; with rangeDeptCodes also
        // empty, getparameters falls back to the logged-in user's job number.
        arrJobNames = staffName;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header is inflated without a parent, and its whole area is clickable to open the
        // query screen.
        View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.header_attendance_summary_query, null, false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQueryActivity();
            }
        });
        staffNameView = (TextView) headerView.findViewById(R.id.tv_staffName);
        beginDateView = (TextView) headerView.findViewById(R.id.tv_beginDate);
        endDateView = (TextView) headerView.findViewById(R.id.tv_endDate);
        // updateHeader writes into the three header views, so it may only run after they are
        // found.
        updateHeader();
        mListview.addHeaderView(headerView);

        // BOTH enables pull from the top, which refreshes, and pull from the bottom, which loads
        // the next page; onRefresh tells the two apart.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        switch (item.getItemId()) {
            case R.id.menu_item_search:
                openQueryActivity();
                break;
            case android.R.id.home:
                // Up navigation happens only when the activity declares a parent; otherwise the
                // item is still consumed but nothing happens.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/attendanceManage/rSignInData/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Each page holds a fixed 20 rows; type, memberCode and the filter fields go with every
        // request.
        paramsNotEmpty.putParam("curPage", currentPage + "");
        paramsNotEmpty.putParam("pageSize", 20 + "");
        paramsNotEmpty.putParam("type", "mobile");
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("arrJobNames", arrJobNames);
        paramsNotEmpty.putParam("rangeDeptCodes", rangeDeptCodes);
        paramsNotEmpty.putParam("beginrecordDate", beginDate);
        paramsNotEmpty.putParam("endrecordDate", endDate);
        paramsNotEmpty.putParam("queryArea", typeCode);
        String staffId = "";
        // Example: with the default filters both are blank, so jobNo carries the user's job
        // number. After a staff name is chosen, arrJobNames holds it and jobNo is empty.
        if(MyStringUtil.isBlank(arrJobNames) && MyStringUtil.isBlank(rangeDeptCodes))
        {
            // 若request中不记录arrJobNames和rangeDeptCodes，则传递登录者工号进行个人统计
            staffId = mCurrentUser.getJobNumber();
        }
        paramsNotEmpty.putParam("jobNo", staffId);
        return paramsNotEmpty.getParams();
    }

    private void openQueryActivity() {
        Intent intent = new Intent(getActivity(), AttendanceSummaryQueryActicity.class);
        // The current filter is sent so the query screen starts prefilled; request code 0 is the
        // one onActivityResult checks.
        intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_STAFF_NAME", staffName);
        intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_JOB_NUMBER", jobNumber);
        intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_BEGIN_DATE", beginDate);
        intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_END_DATE", endDate);
        intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_TYPE_NAME", typeName);
        intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_TYPE_CODE", typeCode);
        intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.VALUE_FROM", "SIGN_SUMMARY");
        startActivityForResult(intent, 0);
    }

    private void updateHeader() {
        beginDateView.setText(beginDate);
        endDateView.setText(endDate);
        // A blank name is shown as 未指定, so the default header reads 员工<未指定>.
        String tempStaffName = MyStringUtil.isBlank(staffName) ? "未指定" : staffName;
        staffNameView.setText(String.format("员工<%s>", tempStaffName));
    }

    @Override
    public void resolveResponse(String response) {
        SignSummaryOriginal original = new Gson().fromJson(response, SignSummaryOriginal.class);
        ArrayList<SignSummaryOriginal.SignSummaryContent> rows = original.getRows();
        // Only an explicitly empty rows list triggers the no-data toast; a missing rows field
        // gives null, which setRows quietly treats as an empty list.
        if (rows != null && rows.size() == 0) {
            ToastUtil.showResToast(R.string.note_no_data);
        }
        setRows(rows);
    }

    /**
     * The first response creates the adapter straight from its list, whatever the page. Later
     * responses replace the contents when currentPage is 1 and append otherwise.
     */
    private void setRows(ArrayList<SignSummaryOriginal.SignSummaryContent> rows) {
        if (rows == null) {
            rows = new ArrayList<SignSummaryOriginal.SignSummaryContent>();
        }
        if (adapter == null) {
            adapter = new SignSummaryListAdapter(getActivity(), rows);
            setListAdapter(adapter);
        } else {
            if (currentPage == 1) {
                adapter.clear();
            }
            adapter.addAll(rows);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Header views take the first list positions, so they are subtracted. With one header,
        // position 3 maps to adapter item 2. Header taps are ignored here because the header has
        // its own listener.
        if (position >= l.getHeaderViewsCount()) {
            SignSummaryOriginal.SignSummaryContent item = adapter.getItem(position -
                    l.getHeaderViewsCount());
            Intent intent = new Intent(getActivity(), SignSummaryDetailActivity.class);
            intent.putExtra("com.velvenor.managebuilding.ui.SignSummaryDetailFragment.EXTRA_VALUE", item);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A mode other than the two pull directions leaves currentPage unchanged but still
        // re-sends the request.
        PullToRefreshBase.Mode mode = refreshView.getCurrentMode();
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_START)) {
            currentPage = 1;
        }
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_END)) {
            currentPage++;
        }
        volleyPost();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0 && data != null) {
                staffName = data.getStringExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_STAFF_NAME");
                jobNumber = data.getStringExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_JOB_NUMBER");
                beginDate = data.getStringExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_BEGIN_DATE");
                endDate = data.getStringExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_END_DATE");
                typeName = data.getStringExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_TYPE_NAME");
                typeCode = data.getStringExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_TYPE_CODE");
                // A job number containing a single-quote character is sent as rangeDeptCodes, and
                // the staff-name filter is cleared. Any other job number, including empty, sends
                // the staff name as arrJobNames and clears rangeDeptCodes.
                if(!TextUtils.isEmpty(jobNumber) && jobNumber.contains("'"))
                {
                    arrJobNames = "";
                    rangeDeptCodes = jobNumber;
                }
                else
                {
                    arrJobNames = staffName;
                    rangeDeptCodes = "";
                }
                updateHeader();
            }
            // The reload runs for any RESULT_OK, even when the request code differs or data is
            // null, and then the previous filters are kept. The mode is set to PULL_FROM_START
            // around volleyPost and restored to BOTH afterward.
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            currentPage = 1;
            volleyPost();
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            // super only receives results that came back with RESULT_OK.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
