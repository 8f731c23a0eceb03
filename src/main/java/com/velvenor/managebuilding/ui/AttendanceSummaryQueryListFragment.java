/*
 * Shows a paged attendance summary list fetched from a fixed endpoint, with a header that displays
 * the active begin date, end date and staff filter. Filter state lives in plain fields, set from
 * the defaults in onCreate, from the argument CustomerDialog, or from values the query screen
 * returns in onActivityResult. getparameters turns those fields and the page counter into request
 * parameters, and resolveResponse parses the JSON reply. appendRecords then replaces or extends
 * the records list that backs the adapter. Pulling from the top reloads page 1 and pulling from
 * the bottom fetches the next page.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.AttendanceSummaryQueryListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.AttendanceSummaryQuery;
import com.velvenor.managebuilding.entity.AttendanceSummaryQueryOriginal;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description:    考勤统计
 */

public class AttendanceSummaryQueryListFragment extends BaseListFragment {

    private CustomerDialog staffDialog;
    private CustomerDialog dataStatusDialog;
    private CustomerDialog dateTimeDialog;
    private CustomerDialog valueDialog;
    private TextView staffText;
    private TextView beginText;
    private TextView endText;
    private String staffName;
    /**
     * Despite the names, timeId holds the begin date and timeName the end date; bindHeader,
     * getparameters and the query-screen round trip all read them that way.
     */
    private String timeName;
    private String timeId;
    private String dataStatusName;
    private String staffId;
    private String dataStatusId;
    private AttendanceSummaryQueryListAdapter adapter;
    private ArrayList<AttendanceSummaryQuery> records;
    /**
     * Six type flags, each "T" by default, are sent one for one as request parameters. The whole
     * map is exchanged with the query screen, which may return a different map.
     */
    private HashMap<String, String> typeFilters = new HashMap<>();
    private final int pageStart = 0;
    /**
     * A 1-based page number sent with each request; page pageStart + 1, which is 1, marks a reload
     * that clears the list.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.fragement_repairs_manager);
        staffName = "";
        staffId = "";
        dataStatusId = "";
        dataStatusName = getString(R.string.fragement_all);
        timeId = MyDateUtil.firstDayOfMonthBefore(0);
        timeName = MyDateUtil.lastDayOfMonthBefore(0);
        typeFilters = new HashMap<>();
        typeFilters.put("holy", "T");
        typeFilters.put("outWork", "T");
        typeFilters.put("overTime", "T");
        typeFilters.put("trip", "T");
        typeFilters.put("unpunch", "T");
        typeFilters.put("useablePayHoly", "T");
        // A passed-in CustomerDialog fixes the staff filter to its name and sets both the begin
        // and end date to its id, so the query covers that single value. In this case the header
        // no longer opens the query screen.
        valueDialog = (CustomerDialog) getArguments().getSerializable("com.velvenor.managebuilding.ui.AttendanceSummaryQueryListFragment.EXTRA_VALUE");
        if (valueDialog != null) {
            staffName = valueDialog.getName();
            timeId = valueDialog.getId();
            timeName = valueDialog.getId();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.header_deliver_query, null, false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Header taps open the query screen only when no argument dialog was given; the
                // menu item opens it in either case.
                if (valueDialog == null) {
                    openQueryDialog();
                }
            }
        });
        staffText = (TextView) headerView.findViewById(R.id.tvCount);
        beginText = (TextView) headerView.findViewById(R.id.tvBegin);
        endText = (TextView) headerView.findViewById(R.id.tvEnd);
        bindHeader();
        // On older platforms a header must be added before the adapter is set. The adapter is
        // created only when the first response arrives in appendRecords, so this order holds.
        mListview.addHeaderView(headerView);
        // BOTH lets onRefresh be triggered from either end of the list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListview.setDividerHeight(0);
    }

    private void bindHeader() {
        beginText.setText(timeId);
        endText.setText(timeName);
        // Shows the staff name inside a fixed label, or a placeholder string when the name is
        // blank.
        staffText.setText(String.format("员工<%s>", MyStringUtil.isBlank(staffName) ? "未指定" : staffName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menuitemAddRepairs:
                openQueryDialog();
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    /**
     * 查询界面
     */
    private void openQueryDialog() {
        // Each CustomerDialog pairs a display name with an id. For the date pair the id is the
        // begin date and the name is the end date, and onActivityResult unpacks them the same way.
        // Request code 0 is the only one onActivityResult accepts.
        staffDialog = new CustomerDialog(staffName, staffId);
        dataStatusDialog = new CustomerDialog(dataStatusName, dataStatusId);
        dateTimeDialog = new CustomerDialog(timeName, timeId);
        Intent intent = new Intent(getActivity(), AttendanceSummaryListQueryActicity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryListQueryFragment.EXTRA_STAFF", staffDialog);
        intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryListQueryFragment.EXTRA_DATASTATUS", dataStatusDialog);
        intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryListQueryFragment.EXTRA_DATATIME", dateTimeDialog);
        intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryListQueryFragment.EXTRA_TYPE", typeFilters);
        startActivityForResult(intent, 0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/flowManage/rAttendHolyApp/getAttendSummary.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        // arrJobNames carries the chosen staff name. When none is chosen, jobNo falls back to the
        // current user's job number; otherwise jobNo is sent empty.
        params.put("arrJobNames", staffName);
        params.put("beginregDate", timeId);
        params.put("dataStatus", dataStatusId);
        params.put("dateFormat", "yyyy-MM-dd HH:mm:ss");
        params.put("endregDate", timeName);
        params.put("holy", typeFilters.get("holy"));
        params.put("outWork", typeFilters.get("outWork"));
        params.put("overTime", typeFilters.get("overTime"));
        params.put("trip", typeFilters.get("trip"));
        params.put("unpunch", typeFilters.get("unpunch"));
        params.put("useablePayHoly", typeFilters.get("useablePayHoly"));
        params.put("page", page + "");
        // Fixed page size of 20 rows.
        params.put("rows", "20");
        params.put("type", "mobile");
        params.put("jobNo", MyStringUtil.isBlank(staffName) ? mCurrentUser.getJobNumber() : "");
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        // Only the rows of the parsed AttendanceSummaryQueryOriginal are kept. An empty, non-null
        // list shows the end-of-data toast, while null rows pass on silently and are treated as
        // empty.
        ArrayList<AttendanceSummaryQuery> recordsByResponse = new Gson().fromJson(response,
                AttendanceSummaryQueryOriginal.class).getRows();
        if (recordsByResponse != null && recordsByResponse.size() == 0) {
            ToastUtil.showResToast(R.string.toastLoadEnd);
        }
        appendRecords(recordsByResponse);
    }

    /**
     * The adapter is created once over this same records list, so changing records and calling
     * notifyDataSetChanged is how the view updates. On page 1 the old rows are dropped first: a
     * page-1 reply of 20 rows leaves 20, and a following page-2 reply of 20 leaves 40.
     */
    public void appendRecords(ArrayList<AttendanceSummaryQuery> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (records == null) {
            records = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new AttendanceSummaryQueryListAdapter(mActivity, records);
            setListAdapter(adapter);
        }
        if (page == pageStart + 1) {
            records.clear();
        }
        records.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Positions 0 and 1 are ignored, and position p maps to adapter item p - 2, so position 2
        // opens the first record.
        if (position < 2) {
            return;
        }
        AttendanceSummaryQuery record = adapter.getItem(position - 2);
        // The detail screen receives the record's id, type code and supplement flag, along with a
        // fixed "checkPass" status and empty interrupt and file extras.
        Intent intent = new Intent(getActivity(), CheckDetailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_REQUISITION_ID", record.getID());
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", record.getTYPE_CODE());
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_INTERRUPT", "");
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_FILE", "");
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_DATASTATUS", "checkPass");
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_IFALLOW", record.getIFALLOWSUPPLEMENT());
        startActivity(intent);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        PullToRefreshBase.Mode nowMode = refreshView.getCurrentMode();
        // A top pull resets to page 1 so appendRecords replaces the rows, and a bottom pull
        // advances one page so the reply is appended. Any other mode keeps the current page and
        // requests it again.
        if (nowMode.equals(PullToRefreshBase.Mode.PULL_FROM_START)) {
            page = pageStart + 1;
        }
        if (nowMode.equals(PullToRefreshBase.Mode.PULL_FROM_END)) {
            page++;
        }
        volleyPost();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 0 with RESULT_OK is handled. The result must carry all four extras, because
        // each dialog is dereferenced and the returned type map replaces the current one.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            staffDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.AttendanceSummaryListQueryFragment.EXTRA_STAFF");
            dataStatusDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.AttendanceSummaryListQueryFragment.EXTRA_DATASTATUS");
            dateTimeDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.AttendanceSummaryListQueryFragment.EXTRA_DATATIME");
            typeFilters = (HashMap<String, String>) data.getSerializableExtra("com.velvenor.managebuilding.ui.AttendanceSummaryListQueryFragment.EXTRA_TYPE");

            staffId = staffDialog.getId();
            staffName = staffDialog.getName();
            dataStatusId = dataStatusDialog.getId();
            dataStatusName = dataStatusDialog.getName();
            timeId = dateTimeDialog.getId();
            timeName = dateTimeDialog.getName();
            bindHeader();
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            // Resetting to page 1 makes the reply replace the old rows. The mode is held at
            // PULL_FROM_START only around this request and then restored to BOTH.
            page = pageStart + 1;
            volleyPost();
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    /**
     * Stores the dialog, which may be null, under the key that onCreate reads.
     */
    public static AttendanceSummaryQueryListFragment newInstance(CustomerDialog dialog) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.AttendanceSummaryQueryListFragment.EXTRA_VALUE", dialog);
        AttendanceSummaryQueryListFragment fragment = new AttendanceSummaryQueryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
