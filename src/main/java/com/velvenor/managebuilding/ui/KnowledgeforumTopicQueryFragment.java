/*
 * Shows forum-topic search conditions (a staff name plus a begin and end date) and returns them to
 * the caller. onCreate fills a default for each empty argument, and onCreateView writes the values
 * into the labels of the reused repairs-search layout. Tapping a label opens either the person
 * search (request code 0) or a date picker dialog (codes 1 and 2), and each answer comes back
 * through onActivityResult to update both the field and its label. Confirm reads the three labels,
 * adds the chosen job number and a fixed query-type tag, and finishes with RESULT_OK.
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
import android.widget.LinearLayout;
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
 * 设置查询界面进行传值操作
 */
public class KnowledgeforumTopicQueryFragment extends Fragment implements View.OnClickListener {

    private TextView staffNameView;
    private TextView beginDateView;
    private TextView endDateView;
    /**
     * Starts as the current user's job number and changes only when a person is picked. It is sent
     * as the staff id on confirm.
     */
    private String jobNumber;
    private String staffName;
    private CurrentUser currentUser;
    private String beginDate;
    private String endDate;


    /**
     * These keys are the same ones the host activity reads from its intent and onCreate reads
     * back.
     */
    public static Fragment newInstance(String name, String mBeginTime, String mEndTime) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.REQUEST_STAFF_NAME", name);
        args.putString("com.velvenor.managebuilding.ui.REQUEST_START_DATE", mBeginTime);
        args.putString("com.velvenor.managebuilding.ui.REQUEST_END_DATE", mEndTime);
        KnowledgeforumTopicQueryFragment fragment = new KnowledgeforumTopicQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        BaseVolleyActivity activity = ((BaseVolleyActivity) getActivity());
        // The action bar may be null, so both title and Up setup are guarded.
        if (NavUtils.getParentActivityName(getActivity()) != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(R.string.knowledge_topic_reply_search_condition);
        }
        currentUser = CurrentUser.newInstance(getActivity());
        // Set without condition, so a staff name passed in as an argument still goes out with the
        // current user's job number unless a person is picked.
        jobNumber = currentUser.getJobNumber();
        staffName = getArguments().getString("com.velvenor.managebuilding.ui.REQUEST_STAFF_NAME");
        beginDate = getArguments().getString("com.velvenor.managebuilding.ui.REQUEST_START_DATE");
        endDate = getArguments().getString("com.velvenor.managebuilding.ui.REQUEST_END_DATE");
        // Each empty or null argument gets a default: the current user's real name, a begin date
        // one month back, and today as the end date.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_repairs, container, false);
        staffNameView = (TextView) view.findViewById(R.id.tv_searchForm_equipmentHead);
        // This layout is shared with the repairs search; the row hidden here has no role in the
        // topic query.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_com_start_date_searchRepairs);
        linearLayout.setVisibility(View.GONE);
        beginDateView = (TextView) view.findViewById(R.id.tv_startDate_searchRepairs);
        endDateView = (TextView) view.findViewById(R.id.tv_endDate_searchRepairs);


        staffNameView.setText(staffName);
        beginDateView.setText(beginDate);
        endDateView.setText(endDate);

        // All three labels share onClick, which tells them apart by view id.
        staffNameView.setOnClickListener(this);
        beginDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_searchForm_equipmentHead:
                Intent searchPersonIntent = new Intent(getActivity(), SearchPersonActivity.class);
                searchPersonIntent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                // Request code 0 matches the person branch in onActivityResult.
                startActivityForResult(searchPersonIntent, 0);
                break;
            case R.id.tv_startDate_searchRepairs:
                // The picker always opens at today's date, not at the date currently shown.
                showDatePicker(1, new Date());
                break;
            case R.id.tv_endDate_searchRepairs:
                showDatePicker(2, new Date());
                break;
            default:
                break;
        }
    }

    /**
     * requestCode picks the dialog title and is also the target request code, so the chosen date
     * returns to onActivityResult as 1 or 2. Any other code returns without showing a dialog.
     */
    public void showDatePicker(int requestCode, Date date) {
        DialogFragment dialog;
        switch (requestCode) {
            case 1:
                dialog = BaseYMDTimeDialogFragment.newInstance(date, R.string.title_begin_date);
                break;
            case 2:
                dialog = BaseYMDTimeDialogFragment.newInstance(date, R.string.title_end_date);
                break;
            default:
                return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Setting this fragment as target is how the dialog's result is delivered to
        // onActivityResult here.
        dialog.setTargetFragment(this, requestCode);
        dialog.show(fm, "");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_common_confirm, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_confirm:

                // Values are read from the labels, which every picker result and the person result
                // update.
                String startDate = beginDateView.getText().toString().trim();
                String endDate = endDateView.getText().toString().trim();
                String mName = staffNameView.getText().toString().trim();

                Intent intent = new Intent();
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_STAFF_ID", jobNumber);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_STAFF_NAME", mName);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_BEGIN_DATE", startDate);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_END_DATE", endDate);
                // This fixed tag marks the returned intent as a topic query.
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_QUERY_TYPE",
                        "com.velvenor.managebuilding.ui.EXTRA_TOPIC_QUERY");
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picked person arrives as a CustomerDialog under extra_value; its name and job number
        // replace the current ones.
        if (requestCode == 0 && data != null) {
            CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            staffName = customerDialog.getName();
            jobNumber = customerDialog.getJobNo();
            LogUtil.logWarn("mjobNos===---===---" + jobNumber);

            staffNameView.setText(staffName);
        }
        if (requestCode == 1 && data != null) {
            // The returned Date is formatted as yyyy-MM-dd before it is stored and shown.
            beginDate = DateUtil.formatDate((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"),
                    "yyyy-MM-dd");
            // The host's result becomes RESULT_CANCELED here; a later confirm replaces it with
            // RESULT_OK.
            getActivity().setResult(Activity.RESULT_CANCELED);
            beginDateView.setText(beginDate);
        } else {
            if (requestCode == 2 && data != null) {
                endDate = DateUtil.formatDate((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"),
                        "yyyy-MM-dd");
                endDateView.setText(endDate);
            }
            // The super call is reached for every request code except 1.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
