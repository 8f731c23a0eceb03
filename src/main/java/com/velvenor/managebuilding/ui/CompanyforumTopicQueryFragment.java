/*
 * A query form for a staff name and a date range that hands the chosen values back to whoever
 * started its host activity. onCreate reads the arguments and fills in defaults for empty ones:
 * the current user's name, a date one month back and today. Tapping a field opens person search
 * (request code 0) or a date dialog (codes 1 and 2). Each result comes back through
 * onActivityResult under the same code and updates both the field and its TextView. The finish
 * menu item packs the shown texts and the selected job number into an intent, sets RESULT_OK on
 * the host activity and finishes it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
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
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

/**
 * 主题内容查询
 */
public class CompanyforumTopicQueryFragment extends Fragment implements View.OnClickListener {
    private TextView staffNameView;
    private TextView beginDateView;
    private TextView endDateView;
    private String beginDate;
    private String endDate;
    private String staffName;
    /**
     * Starts as the current user's job number and changes only when a person is picked; it is sent
     * as EXTRA_STAFF_ID, while the name sent is read from the TextView.
     */
    private String staffJobNumber;
    private CurrentUser currentUser;
    /**
     * Any argument may be null or empty, because onCreate substitutes a default for each one.
     */
    public static Fragment newInstance(String staffName, String beginDate, String endDate) {
        Bundle bundle = new Bundle();
        bundle.putString("com.velvenor.managebuilding.ui.REQUEST_STAFF_NAME", staffName);
        bundle.putString("com.velvenor.managebuilding.ui.REQUEST_START_DATE", beginDate);
        bundle.putString("com.velvenor.managebuilding.ui.REQUEST_END_DATE", endDate);
        CompanyforumTopicQueryFragment fragment = new CompanyforumTopicQueryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked, and the finish item would not appear.
        setHasOptionsMenu(true);
        // The cast requires the host to be a BaseVolleyActivity; any other host throws
        // ClassCastException here.
        BaseVolleyActivity activity = (BaseVolleyActivity) getActivity();
        // The up arrow is enabled only when a parent activity is declared, which matches the check
        // in the home-item handler.
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(R.string.action_bar_back_working_diary);
        }
        currentUser = CurrentUser.newInstance(getActivity());
        staffJobNumber = currentUser.getJobNumber();
        staffName = getArguments().getString("com.velvenor.managebuilding.ui.REQUEST_STAFF_NAME");
        beginDate = getArguments().getString("com.velvenor.managebuilding.ui.REQUEST_START_DATE");
        endDate = getArguments().getString("com.velvenor.managebuilding.ui.REQUEST_END_DATE");
        // Empty or null values fall back to defaults: the user's real name, MyDateUtil's
        // one-month-ago text, and today formatted by MyDateUtil.formatDate.
        if (TextUtils.isEmpty(staffName)) {
            staffName = currentUser.getRealName();
        }
        if (TextUtils.isEmpty(beginDate)) {
            beginDate = MyDateUtil.dateOneMonthAgoText();
        }
        if (TextUtils.isEmpty(endDate)) {
            endDate = MyDateUtil.formatDate(new Date());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_workdiary_query, container, false);
        staffNameView = (TextView) v.findViewById(R.id.tv_name);
        beginDateView = (TextView) v.findViewById(R.id.tv_startDate);
        endDateView = (TextView) v.findViewById(R.id.tv_endDate);
        staffNameView.setText(staffName);
        beginDateView.setText(beginDate);
        endDateView.setText(endDate);
        staffNameView.setOnClickListener(this);
        beginDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // The request codes used here are 0 for the person search and 1 and 2 for the start and
        // end dates; onActivityResult tells the results apart by these codes.
        switch (v.getId()) {
            case R.id.tv_name:
                Intent i = new Intent(getActivity(), SearchPersonActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(i, 0);
                break;
            case R.id.tv_startDate:
                // The dialog always opens on today's date, whatever date the field currently
                // shows.
                showDatePicker(1, new Date());
                break;
            case R.id.tv_endDate:
                showDatePicker(2, new Date());
                break;
            default:
                break;
        }
    }

    /**
     * id picks the dialog title and also becomes the request code. Ids other than 1 and 2 return
     * before anything is shown, so show is never reached with a null dialog.
     */
    public void showDatePicker(int id, Date date) {
        DialogFragment dialog = null;
        switch (id) {
            case 1:
                dialog = BaseYMDTimeDialogFragment.newInstance(date, R.string.title_activity_dd);
                break;
            case 2:
                dialog = BaseYMDTimeDialogFragment.newInstance(date, R.string.title_activity_dd_end);
                break;
            default:
                return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // This fragment is set as the dialog's target with id as the request code, and
        // onActivityResult checks that code.
        dialog.setTargetFragment(CompanyforumTopicQueryFragment.this, id);
        dialog.show(fm, "");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_workingdiary_query, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation happens only when a parent activity is declared; otherwise the
                // item falls through to the base handler.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.finish_query:
                // Dates and name are read from the TextViews, trimmed, rather than from the
                // fields, so what is sent is exactly what is on screen.
                String startDate = beginDateView.getText().toString().trim();
                String endDate = endDateView.getText().toString().trim();
                String name = staffNameView.getText().toString().trim();
                Intent i = new Intent();
                i.putExtra("com.velvenor.managebuilding.ui.EXTRA_STAFF_ID", staffJobNumber);
                i.putExtra("com.velvenor.managebuilding.ui.EXTRA_STAFF_NAME", name);
                i.putExtra("com.velvenor.managebuilding.ui.EXTRA_BEGIN_DATE", startDate);
                i.putExtra("com.velvenor.managebuilding.ui.EXTRA_END_DATE", endDate);
                i.putExtra("com.velvenor.managebuilding.ui.EXTRA_QUERY_TYPE",
                        "com.velvenor.managebuilding.ui.EXTRA_TOPIC_QUERY");
                // The result is set on the host activity, and the activity is finished so that its
                // caller receives the query.
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 选择人员
        if (requestCode == 0) {
            if (data != null) {
                CustomerDialog customer = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                staffName = customer.getName();
                staffJobNumber = customer.getJobNo();
                LogUtil.logWarn("mjobNos===---===---" + staffJobNumber);
                staffNameView.setText(staffName);
            }
        }
        // 选择开始日期
        if (requestCode == 1 && data != null) {
            Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            // Picked dates are stored as a four-digit year, two-digit month and two-digit day
            // joined by hyphens.
            beginDate = DateUtil.formatDate(date, "yyyy-MM-dd");
            // This sets the host's result code to 2; pressing finish later replaces it with
            // RESULT_OK and the query intent.
            getActivity().setResult(2);
            beginDateView.setText(beginDate);
        } else {
            // 选择结束日期
            if (requestCode == 2 && data != null) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                endDate = DateUtil.formatDate(date, "yyyy-MM-dd");
                endDateView.setText(endDate);
            }
            // The base handler runs for every result except a start-date result that carries data.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
