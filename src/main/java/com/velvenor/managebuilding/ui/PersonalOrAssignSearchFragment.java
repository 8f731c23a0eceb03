/*
 * Shows a search form whose user line gets its title from the type argument and whose start-time
 * and date lines are filled from arguments set by createFragment. Tapping the start-time or date
 * line opens a year-month-day dialog targeted back at this fragment with request code 0 or 1.
 * onActivityResult writes the chosen day into the fields and the lines. The save action hands
 * startTime and date back to the calling activity as RESULT_OK and finishes it. After a date pick,
 * date runs one day ahead of the shown dateText.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class PersonalOrAssignSearchFragment extends BaseFragment implements View.OnClickListener {
    private SingleLineViewNew userLine;
    private SingleLineViewNew startTimeLine;
    private SingleLineViewNew dateLine;
    /**
     * Start time as a yyyy-MM-dd string; it is shown as it is, used to seed its picker and
     * returned as it is on save.
     */
    private String startTime;
    /**
     * Date returned on save; after a date pick it holds the picked day plus one, so picking day D
     * returns D+1 while the line shows D.
     */
    private Date date;
    /**
     * Date shown in the date line as yyyy-MM-dd; it is also parsed back to seed the date picker.
     */
    private String dateText;
    /**
     * Expected to be personal or assign; it only decides the user line's title.
     */
    private String type;

    public PersonalOrAssignSearchFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.search);
        // These keys must match the ones createFragment writes.
        startTime = getArguments().getString("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_STARTTIME");
        date = (Date) getArguments().getSerializable("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_DATE");
        dateText = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
        type = getArguments().getString("com.velvenor.managebuilding.adapter.PersonalScoreListAdapter.EXTRA_TYPE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_personal_search_assign, container, false);
        initViews(v);
        refreshContent();
        return v;
    }

    private void initViews(View v) {
        userLine = (SingleLineViewNew) v.findViewById(R.id.line_user);
        startTimeLine = (SingleLineViewNew) v.findViewById(R.id.line_start_time);
        dateLine = (SingleLineViewNew) v.findViewById(R.id.line_date);
        startTimeLine.setOnClickContentListener(this);
        dateLine.setOnClickContentListener(this);
    }

    private void refreshContent() {
        // Any type other than personal or assign leaves the title as the layout sets it; the
        // content is the logged-in user's real name in every case.
        if (type.equals("personal")) {
            userLine.setTextTitle(R.string.singleLine_title_user);
        }
        if (type.equals("assign")) {
            userLine.setTextTitle(R.string.singleLine_title_assignUser);
        }
        userLine.setTextContent(CurrentUser.newInstance(getActivity()).getRealName());
        startTimeLine.setTextContent(startTime);
        dateLine.setTextContent(dateText);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_base_edit_new, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:               // 点击左上角
                // Navigates up only when the activity declares a parent; the press then still goes
                // on to the base handler.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.action_save:
                confirmSelection();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the current startTime and date to the caller with RESULT_OK and closes the activity;
     * an untouched form returns the values it was created with.
     */
    private void confirmSelection() {
        Intent intent = new Intent();
        intent.putExtra("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_STARTTIME", startTime);
        intent.putExtra("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_DATE", date);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with an Integer line id open a picker: the start-time line uses
        // request code 0 and the date line uses 1; other tags are ignored.
        if (v.getTag() instanceof Integer) {
            switch ((Integer) v.getTag()) {
                case R.id.line_start_time:
                    showDatePicker(0);
                    break;
                case R.id.line_date:
                    showDatePicker(1);
                    break;
            }
        }
    }

    /**
     * Seeds the dialog by parsing the line's current text and targets it at this fragment with the
     * request code, so the chosen date comes back to onActivityResult under the same code.
     */
    private void showDatePicker(int requestCode) {
        DialogFragment ymdTimeDialogFragment = null;
        switch (requestCode) {
            case 0:
                ymdTimeDialogFragment = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseDate(startTime));
                break;
            case 1:
                ymdTimeDialogFragment = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseDate(dateText));
                break;
        }
        FragmentManager manager = getActivity().getSupportFragmentManager();
        ymdTimeDialogFragment.setTargetFragment(this, requestCode);
        ymdTimeDialogFragment.show(manager, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK leave every field as it was and skip the base handler.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 0) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                startTime = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                startTimeLine.setTextContent(startTime);
            }
            if (requestCode == 1) {
                Date exatraDate = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                dateText = MyDateUtil.formatWithPatternSafe(exatraDate, "yyyy-MM-dd");
                dateLine.setTextContent(dateText);
                // Only date is shifted by a day; dateText keeps the picked day for display and for
                // reseeding the picker.
                date = MyDateUtil.addDays(exatraDate, 1);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the arguments that onCreate reads; type should be personal or assign for the user
     * line to get a title.
     */
    public static PersonalOrAssignSearchFragment createFragment(String startTime, Date date, String type) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_STARTTIME", startTime);
        args.putSerializable("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_DATE", date);
        args.putString("com.velvenor.managebuilding.adapter.PersonalScoreListAdapter.EXTRA_TYPE", type);
        PersonalOrAssignSearchFragment fragment = new PersonalOrAssignSearchFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
