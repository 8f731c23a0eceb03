/*
 * Edits the criteria for an attendance or sign summary query (begin and end dates, staff and type)
 * and hands them back to the calling activity. newInstance stores seven strings as arguments,
 * onCreate copies them into fields, and onCreateView shows them in four SingleLineViewNew rows.
 * Tapping a row opens a date dialog, a type dialog or a person-picker activity, each under its own
 * request code. onActivityResult then writes the choice back into both the field and its row. The
 * complete menu item returns the current values as RESULT_OK extras under the same keys the
 * arguments use.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class AttendanceSummaryQueryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The four rows are bound in onCreateView and refreshed from onActivityResult, and this
     * fragment is the content click listener for each of them.
     */
    private SingleLineViewNew beginDateView;

    private SingleLineViewNew endDateView;

    private SingleLineViewNew staffView;

    private SingleLineViewNew typeView;
    private String staffName;
    /**
     * Both dates are held as yyyy-MM-dd strings. They are parsed into a Date only to seed the
     * picker, and a picked Date is formatted back with the same pattern.
     */
    private String beginDate;
    private String endDate;
    private String typeCode;
    private String typeName;
    private String jobNumber;
    /**
     * Caller mode. "TASK_COLLECT" hides llOnly and uses the multi-person search, while
     * "ATTENT_SUMMARY" and "SIGN_SUMMARY" use the department picker and decide which type dialog
     * opens. It is read once from the arguments and is not returned on completion.
     */
    private String valueFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.query);
        // Requires the arguments set by newInstance; each key read here matches one that
        // newInstance writes, and a missing key leaves the field null.
        jobNumber = getArguments().getString("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_JOB_NUMBER");
        staffName = getArguments().getString("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_STAFF_NAME");
        beginDate = getArguments().getString("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_BEGIN_DATE");
        endDate = getArguments().getString("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_END_DATE");
        typeCode = getArguments().getString("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_TYPE_CODE");
        typeName = getArguments().getString("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_TYPE_NAME");
        valueFrom = getArguments().getString("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.VALUE_FROM");
        LogUtil.logWarn("mjobNos=="+jobNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_summary_list_query, container, false);
        beginDateView = (SingleLineViewNew) view.findViewById(R.id.vslLineone);
        endDateView = (SingleLineViewNew) view.findViewById(R.id.vslLinetwo);
        staffView = (SingleLineViewNew) view.findViewById(R.id.vslLinethree);
        typeView = (SingleLineViewNew) view.findViewById(R.id.vslLinefour);
        LinearLayout llOnly = (LinearLayout) view.findViewById(R.id.llOnly);
        // This TASK_COLLECT check is case-sensitive, unlike the ATTENT_SUMMARY and SIGN_SUMMARY
        // checks elsewhere. A null valueFrom takes the else branch and keeps llOnly visible.
        if (valueFrom != null && valueFrom.equals("TASK_COLLECT")) {
            llOnly.setVisibility(View.GONE);
        } else {
            staffView.setTextTitle(R.string.staffName);
        }
        beginDateView.setTextContent(beginDate);
        endDateView.setTextContent(endDate);
        staffView.setTextContent(staffName);
        typeView.setTextContent(typeName);
        // All four rows share one listener, and onClick tells them apart by the view's tag.
        beginDateView.setOnClickContentListener(this);
        endDateView.setOnClickContentListener(this);
        staffView.setOnClickContentListener(this);
        typeView.setOnClickContentListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Only clicks whose tag is an Integer are handled, and that tag is matched against the
        // four row ids; any other tag is ignored.
        if (view.getTag() instanceof Integer) {
            switch ((Integer) view.getTag()) {
                case R.id.vslLineone:
                    // The date parsed from the current string seeds the picker, and request code 0
                    // routes the picked result to the begin-date branch of onActivityResult.
                    showDatePicker(0, MyDateUtil.parseWithPattern(beginDate, "yyyy-MM-dd"));
                    break;
                case R.id.vslLinetwo:
                    showDatePicker(1, MyDateUtil.parseWithPattern(endDate, "yyyy-MM-dd"));
                    break;
                // Both branches use request code 3, so a single result handler reads the name and
                // job number from either activity. The current jobNumber is passed along, and a
                // valueFrom that matches none of the three modes makes this tap do nothing.
                case R.id.vslLinethree://选择人员
                    if (valueFrom != null && valueFrom.equals("TASK_COLLECT")) {
                        intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                        intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                                "com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_TASK_COLLECT");
                        intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", jobNumber);
                        startActivityForResult(intent, 3);
                    } else if ("ATTENT_SUMMARY".equalsIgnoreCase(valueFrom) || "SIGN_SUMMARY".equalsIgnoreCase(valueFrom)) {
                        intent = new Intent(getActivity(), PDeptMultiListActivity.class);
                        intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_JOB_NUMBER", jobNumber);
                        startActivityForResult(intent, 3);
                    }
                    break;
                case R.id.vslLinefour://选择类型
                    // Request 4 is not a date: showDatePicker maps it to a type dialog and passes
                    // no date.
                    showDatePicker(4, null);
                    break;
            }
        }
    }

    /**
     * Builds the dialog for a request code and shows it with this fragment as its target, so the
     * dialog's result arrives in onActivityResult under the same code. Codes 0 and 1 both give a
     * BaseYMDTimeDialogFragment seeded with the date. Code 4 gives the attendance or sign type
     * dialog depending on valueFrom. Any other code, or code 4 under another mode, leaves fragment
     * null and nothing is shown.
     */
    public void showDatePicker(int requestCode, Date date) {
        DialogFragment fragment = null;
        switch (requestCode) {
            case 0:
                fragment = BaseYMDTimeDialogFragment.newInstance(date, 0);
                break;
            case 1:
                fragment = BaseYMDTimeDialogFragment.newInstance(date, 0);
                break;
            case 4:
                if ("ATTENT_SUMMARY".equalsIgnoreCase(valueFrom)) {
                    fragment = new AttendanceTypeDialogFragment();
                } else if ("SIGN_SUMMARY".equalsIgnoreCase(valueFrom)) {
                    fragment = new SignTypeDialogFragment();
                }
                break;
            default:
                break;
        }
        FragmentManager manager = getActivity().getSupportFragmentManager();
        if (fragment != null) {
            fragment.setTargetFragment(this, requestCode);
            fragment.show(manager, "");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // menu_complete supplies the menuComplete item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_complete, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            // Returns six values as RESULT_OK extras under the argument keys, so the caller can
            // pass them straight back into newInstance. valueFrom is not included and must be
            // supplied again by the caller.
            case R.id.menuComplete:
                Intent intent = new Intent();
                intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_BEGIN_DATE", beginDate);
                intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_END_DATE", endDate);
                intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_JOB_NUMBER", jobNumber);
                intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_STAFF_NAME", staffName);
                intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_TYPE_CODE", typeCode);
                intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_TYPE_NAME", typeName);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
        // Reached for every item, including after finish() for both home and complete.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped entirely, including the super call.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0 && data != null) {
                beginDate = MyDateUtil.formatWithPattern((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd");
                beginDateView.setTextContent(beginDate);
            }
            if (requestCode == 1 && data != null) {
                endDate = MyDateUtil.formatWithPattern((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd");
                // Picking an end date sets the activity's result code to 1 at once; pressing
                // complete later replaces it with RESULT_OK and the extras.
                getActivity().setResult(1);
                endDateView.setTextContent(endDate);
            } else {
                if (requestCode == 3 && data != null) {
                    staffName = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                    // Both the person search and the department picker are read with the
                    // SearchPersonListFragment keys. The returned job number replaces the one
                    // passed in, and an absent extra sets the field to null.
                    jobNumber = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                    LogUtil.logWarn("mjobNos===---===---"+jobNumber);
                    staffView.setTextContent(staffName);
                }
                if (requestCode == 4 && data != null) {
                    // The type dialog returns a CustomerDialog whose id becomes typeCode and whose
                    // name becomes typeName; the cast and calls assume the extra is present.
                    CustomerDialog dialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.EXTRA_VALUE");
                    typeCode = dialog.getId();
                    typeName = dialog.getName();
                    typeView.setTextContent(typeName);
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Parameter order differs from storage order: valueFrom comes fourth and typeName precedes
     * typeCode. Each value goes under the key that onCreate reads back.
     */
    public static Fragment newInstance(String rstaffName, String rbeginDate, String rendDate, String rvaluefrom, String rtypeName, String rtypeCode, String rjobNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_STAFF_NAME", rstaffName);
        bundle.putString("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_BEGIN_DATE", rbeginDate);
        bundle.putString("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_END_DATE", rendDate);
        bundle.putString("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_TYPE_CODE", rtypeCode);
        bundle.putString("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_TYPE_NAME", rtypeName);
        bundle.putString("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.VALUE_FROM", rvaluefrom);
        bundle.putString("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_JOB_NUMBER", rjobNumber);

        Fragment fragment = new AttendanceSummaryQueryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
