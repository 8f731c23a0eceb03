/*
 * Edits an attendance summary filter and returns it to the calling activity. The filter holds a
 * staff member, a data status, a begin and end date, and a set of on/off type flags. newInstance
 * puts the four values into the arguments, onCreate reads them back, and onCreateView binds and
 * fills the views. Taps open a multi-person search activity or dialog fragments aimed at this
 * fragment, and onActivityResult writes each choice into the staff, dataStatus and dataTime
 * objects in place. Flags live in typeMap as "T" or the empty string and are toggled by onClick.
 * The menu action returns all four values only if at least one flag holds "T".
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;

public class AttendanceSummaryListQueryFragment extends Fragment implements View.OnClickListener{
    private SingleLineViewNew staffView,dataStatusView,beginDateView,endDateView;
    private TextView outWorkView,holyView,unpunchView,overTimeView,tripView
            ,useablePayHolyView;
    private CustomerDialog staff;
    private CustomerDialog dataStatus;
    /**
     * Holds two dates in one object: the id is the begin date and the name is the end date, both
     * as "yyyy-MM-dd" text.
     */
    private CustomerDialog dataTime;
    /**
     * These request codes are shared between the listeners, showPicker and onActivityResult.
     * showPicker and onActivityResult switch on the literal numbers, so the values must not
     * change.
     */
    private final int requestStaff=0;
    private final int requestDataStatus=1;
    private final int requestBeginDate=2;
    private final int requestEndDate=3;
    /**
     * In onCreate this is replaced by the map from the arguments. Toggles then modify that map in
     * place, and submit returns it.
     */
    private HashMap<String,String> typeMap=new HashMap<>();

    public AttendanceSummaryListQueryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Assumes the host extends BaseVolleyActivity, since it casts to that type to reach the
        // support action bar.
        ActionBar actionBar = ((BaseVolleyActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.attendanceQuery);
        }
        // fillViews and the click handlers dereference staff, dataStatus and dataTime without
        // checks, so the arguments must supply all three.
        staff= (CustomerDialog) getArguments().
                getSerializable(AttendanceSummaryListQueryFragment.EXTRA_STAFF);
        dataStatus= (CustomerDialog) getArguments().
                getSerializable(AttendanceSummaryListQueryFragment.EXTRA_DATASTATUS);
        dataTime= (CustomerDialog) getArguments().getSerializable(AttendanceSummaryListQueryFragment.EXTRA_DATATIME);
        typeMap= (HashMap<String,String>) getArguments().getSerializable(AttendanceSummaryListQueryFragment.EXTRA_TYPE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.activity_daily_daily_work_plan, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean goBack = true;
        switch (item.getItemId()) {
            case R.id.activity_daily_daily_work_plan_operation:
                // Checks for the exact value "T". putFlag only ever writes "T" or the empty
                // string, so this passes exactly when some flag is on.
                if (!typeMap.containsValue("T")) {
                    ToastUtil.showResToast(R.string.mustSelectOne);
                } else {
                    Intent intent = new Intent();
                    // Returns the same objects that the pickers modified, under the same keys the
                    // host activity reads from its intent.
                    intent.putExtra(EXTRA_STAFF, staff);
                    intent.putExtra(EXTRA_DATASTATUS, dataStatus);
                    intent.putExtra(EXTRA_DATATIME, dataTime);
                    intent.putExtra(EXTRA_TYPE, typeMap);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
                break;
            case android.R.id.home:
                // Navigates up only when the activity declares a parent. Otherwise nothing happens
                // and the item still counts as handled.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                goBack = super.onOptionsItemSelected(item);
                break;
        }

        return goBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The views are bound and filled here, so they are refreshed from the current fields every
        // time the view is recreated.
        View v = inflater.inflate(R.layout.fragment_attendance_summary_query, parent, false);
        bindViews(v);
        fillViews();
        return v;
    }
    private void bindViews(View v){
        staffView = (SingleLineViewNew) v.findViewById
                (R.id.fragment_approvala_query_name);
        dataStatusView = (SingleLineViewNew) v.findViewById
                (R.id.fragment_attendance_summary_query_dataStatusView);
        beginDateView = (SingleLineViewNew) v.findViewById
                (R.id.fragment_attendance_query_beginDate);
        endDateView = (SingleLineViewNew) v.findViewById
                (R.id.fragment_attendance_query_endDate);
        holyView = (TextView) v.findViewById(R.id.fragment_attendance_summary_query_holy);
        overTimeView = (TextView) v.findViewById(R.id.fragment_attendance_summary_query_overTime);
        outWorkView = (TextView) v.findViewById(R.id.fragment_attendance_summary_query_outWork);
        tripView = (TextView) v.findViewById(R.id.fragment_attendance_summary_query_trip);
        unpunchView = (TextView) v.findViewById(R.id.fragment_attendance_summary_query_unpunch);
        useablePayHolyView = (TextView) v.findViewById(R.id.fragment_attendance_summary_query_useablePayHoly);
        staffView.setOnClickContentListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                // Hands the current staff id to the search under the job extra. The result comes
                // back to request 0 in onActivityResult.
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", staff.getId());
                startActivityForResult(intent, requestStaff);
            }
        });
        dataStatusView.setOnClickContentListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The date argument is not used, because showPicker ignores it for the data status
                // request.
                showPicker(requestDataStatus, MyDateUtil.parseWithPattern("", "yyyy-MM-dd"));
            }
        });
        beginDateView.setOnClickContentListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The begin picker is seeded from dataTime's id, and the end picker below is
                // seeded from its name.
                showPicker(requestBeginDate, MyDateUtil.parseWithPattern(dataTime.getId(),
                        "yyyy-MM-dd"));
            }
        });
        endDateView.setOnClickContentListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPicker(requestEndDate, MyDateUtil.parseWithPattern(dataTime.getName(),
                        "yyyy-MM-dd"));
            }
        });
        outWorkView.setOnClickListener(this);
        unpunchView.setOnClickListener(this);
        holyView.setOnClickListener(this);
        tripView.setOnClickListener(this);
        overTimeView.setOnClickListener(this);
        useablePayHolyView.setOnClickListener(this);
    }

    /**
     * A key missing from typeMap yields null, which applyFlagStyle shows in the unselected style.
     */
    private void fillViews(){
        staffView.setTextContent(staff.getName());
        dataStatusView.setTextContent(dataStatus.getName());
        beginDateView.setTextContent(dataTime.getId());
        endDateView.setTextContent(dataTime.getName());
        applyFlagStyle(holyView, typeMap.get("holy"));
        applyFlagStyle(outWorkView, typeMap.get("outWork"));
        applyFlagStyle(overTimeView, typeMap.get("overTime"));
        applyFlagStyle(tripView, typeMap.get("trip"));
        applyFlagStyle(unpunchView, typeMap.get("unpunch"));
        applyFlagStyle(useablePayHolyView, typeMap.get("useablePayHoly"));
    }

    /**
     * A value of "T", in any case, gives white text on the red backdrop. Anything else, including
     * null or the empty string, gives blue text on the grey shape.
     */
    private void applyFlagStyle(TextView view, String value) {
        if ("T".equalsIgnoreCase(value)) {
            view.setTextColor(getResources().getColor(R.color.textColor_white));
            view.setBackgroundResource(R.drawable.backdrop_red_layer_shape);
        } else {
            view.setTextColor(getResources().getColor(R.color.textColor_blue));
            view.setBackgroundResource(R.drawable.button_grey_shape);
        }
    }

    /**
     * Code 1 opens the status list, and codes 2 and 3 open a year-month-day dialog with mode 0.
     * Code 0 is served by the search activity, so it shows nothing here. Each dialog targets this
     * fragment with its own request code.
     */
    public void showPicker(int requestCode, Date date) {
        DialogFragment dialogFragment = null;
        switch (requestCode) {
            case 1:
                dialogFragment = new AttendanceSummaryDataStatusDialogFragment();
                break;
            case 2:
            case 3:
                dialogFragment = BaseYMDTimeDialogFragment.newInstance(date, 0);
            default:
                break;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (dialogFragment != null) {
            dialogFragment.setTargetFragment(this, requestCode);
            dialogFragment.show(fm, "");
        }
    }

    /**
     * Stores the empty string rather than removing the key, so every toggled key stays present
     * with either "T" or the empty string.
     */
    private void putFlag(String key, boolean b) {
        if (b) {
            typeMap.put(key, "T");
        } else {
            typeMap.put(key, "");
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 0 is requestStaff. The name and job number are written into the shared staff object,
            // so submit returns the new person.
            if (requestCode == 0) {
                String personName = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                String jobNo = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                staff.setId(jobNo);
                staff.setName(personName);
                staffView.setTextContent(personName);
            }
            if (requestCode == requestDataStatus) {
                dataStatus = (CustomerDialog) data.getSerializableExtra
                        ("com.velvenor.managebuilding.ui.EXTRA_DATA_STATUS");
                dataStatusView.setTextContent(dataStatus.getName());
            }
            if (requestCode == requestBeginDate) {
                // The picked Date is formatted as "yyyy-MM-dd" and stored as dataTime's id, which
                // is the begin slot. The end date below goes into the name slot.
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String s = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                dataTime.setId(s);
                beginDateView.setTextContent(s);
            }
            if (requestCode == requestEndDate) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String s = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                dataTime.setName(s);
                endDateView.setTextContent(s);
            }
        }
    }

    /**
     * These keys serve both as argument keys and as result extras, and the host activity reads the
     * same names from its intent.
     */
    public static final String EXTRA_STAFF = "com.velvenor.managebuilding.ui.AttendanceSummaryListQueryFragment.EXTRA_STAFF";

    public static final String EXTRA_DATASTATUS =
            "com.velvenor.managebuilding.ui.AttendanceSummaryListQueryFragment.EXTRA_DATASTATUS";

    public static final String EXTRA_DATATIME =
            "com.velvenor.managebuilding.ui.AttendanceSummaryListQueryFragment.EXTRA_DATATIME";

    public static final String EXTRA_TYPE =
            "com.velvenor.managebuilding.ui.AttendanceSummaryListQueryFragment.EXTRA_TYPE";

    public static AttendanceSummaryListQueryFragment newInstance(CustomerDialog staff, CustomerDialog dataStatus,
                                                                 CustomerDialog dataTime,
                                                                 HashMap<String, String> typeMap) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_STAFF, staff);
        args.putSerializable(EXTRA_DATASTATUS, dataStatus);
        args.putSerializable(EXTRA_DATATIME, dataTime);
        args.putSerializable(EXTRA_TYPE, typeMap);
        AttendanceSummaryListQueryFragment fragment = new AttendanceSummaryListQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the six flag views register this listener, so the key is always one of the six names.
     */
    @Override
    public void onClick(View v) {
        String key = "";
        switch (v.getId()) {
            case R.id.fragment_attendance_summary_query_holy:
                key = "holy";
                break;
            case R.id.fragment_attendance_summary_query_outWork:
                key = "outWork";
                break;
            case R.id.fragment_attendance_summary_query_overTime:
                key = "overTime";
                break;
            case R.id.fragment_attendance_summary_query_trip:
                key = "trip";
                break;
            case R.id.fragment_attendance_summary_query_unpunch:
                key = "unpunch";
                break;
            case R.id.fragment_attendance_summary_query_useablePayHoly:
                key = "useablePayHoly";
                break;
            default:
                break;
        }
        // Inverts the current flag. For example, a holy value of "T" makes b false, so "" is
        // stored and the view turns grey. A missing or empty value makes b true, so "T" is stored
        // and the view turns red.
        boolean b = !"T".equalsIgnoreCase(typeMap.get(key));
        putFlag(key, b);
        applyFlagStyle((TextView) v, typeMap.get(key));
    }
}
