/*
 * Edits a score search made of a start date, an end date and a data status, and returns it to the
 * caller as a PersonScore. Initial values come from the arguments. Tapping a row opens a date
 * picker or a status dialog as a target-fragment dialog, and onActivityResult writes the choice
 * back into that row's text. On save the row texts, not the fields, are read back, the status
 * label is mapped to its code, and the result is returned only if the start is before the end.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.PersonScore;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class PersonalScoreSearchFragment extends BaseFragment implements View.OnClickListener{

    private SingleLineViewNew startDateView;
    private SingleLineViewNew endDateView;
    private SingleLineViewNew statusView;
    private String startDate;
    private String endDate;
    private String dataStatus;
    /**
     * Reused for every save and filled from the row texts just before it is put in the result
     * intent.
     */
    private PersonScore personScore = new PersonScore();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.search);

        // newInstance stores these with putSerializable, and getString still reads them because
        // the values are Strings.
        startDate = getArguments().getString("com.velvenor.managebuilding.ui.PersonalScoreSearchFragment.REQUEST_START");
        endDate = getArguments().getString("com.velvenor.managebuilding.ui.PersonalScoreSearchFragment.REQUEST_END");
        dataStatus = getArguments().getString("com.velvenor.managebuilding.ui.PersonalScoreSearchFragment.REQUEST_DATASTATUS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_member_score_search,container,false);
        startDateView = (SingleLineViewNew) v.findViewById(R.id.startDate);
        endDateView = (SingleLineViewNew) v.findViewById(R.id.endDate);
        statusView = (SingleLineViewNew) v.findViewById(R.id.status);
        setStatusText();
        // An empty or missing date falls back to the current month's first or last day, so the
        // rows always show a date.
        if(!TextUtils.isEmpty(startDate)) {
            startDateView.setTextContent(startDate);
        }else{
            startDateView.setTextContent(MyDateUtil.firstDayOfCurrentMonth());
        }
        if(!TextUtils.isEmpty(endDate)) {
            endDateView.setTextContent(endDate);
        }else{
            endDateView.setTextContent(MyDateUtil.lastDayOfCurrentMonth());
        }
        startDateView.setOnClickContentListener(this);
        endDateView.setOnClickContentListener(this);
        statusView.setOnClickContentListener(this);

        return v;
    }
    /**
     * Maps the status code to its label. An empty or missing code shows "all", and a code outside
     * the listed ones leaves the row text unchanged.
     */
    private void setStatusText(){
        if(!TextUtils.isEmpty(dataStatus)) {
            if (dataStatus.equalsIgnoreCase("")) {
                statusView.setTextContent(getResources().getString(R.string.all));
            } else if (dataStatus.equalsIgnoreCase("new")) {
                statusView.setTextContent(getResources().getString(R.string.newrecord));
            } else if (dataStatus.equalsIgnoreCase("submit")) {
                statusView.setTextContent(getResources().getString(R.string.submit));
            } else if (dataStatus.equalsIgnoreCase("publish")) {
                statusView.setTextContent(getResources().getString(R.string.publish));
            } else if (dataStatus.equalsIgnoreCase("newback")) {
                statusView.setTextContent(getResources().getString(R.string.newback));
            }
        }else{
            statusView.setTextContent(getResources().getString(R.string.all));
        }
    }
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's Integer tag compared to the row IDs. Views without an
        // Integer tag are ignored.
        if(v.getTag() instanceof Integer){
            switch((Integer) v.getTag()){
                case R.id.startDate:
                    // The picker opens on the date currently held in the field, parsed from
                    // yyyy-MM-dd.
                    showPicker(0, MyDateUtil.parseWithPattern(startDate,"yyyy-MM-dd"));
                    break;
                case R.id.endDate:
                    showPicker(1, MyDateUtil.parseWithPattern(endDate,"yyyy-MM-dd"));
                    break;
                case R.id.status:
                    showPicker(2, null);
                    break;
                default:
                    break;
            }
        }

    }
    /**
     * requestCode picks the dialog: 0 and 1 build the same year-month-day picker, and 2 builds the
     * status dialog.
     */
    public void showPicker(int requestCode, Date selectDate){
        DialogFragment dateDialog = null;
        switch (requestCode){
            case 0:
                dateDialog = BaseYMDTimeDialogFragment.newInstance(selectDate,0);
                break;
            case 1:
                dateDialog = BaseYMDTimeDialogFragment.newInstance(selectDate,0);
                break;
            case 2:
                dateDialog = new ScoreSearchDialogFragment();
                break;

        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if(dateDialog != null){
            // setTargetFragment ties the dialog's result to this fragment and to the request code
            // that onActivityResult switches on.
            dateDialog.setTargetFragment(PersonalScoreSearchFragment.this, requestCode);
        }
        //noinspection ConstantConditions
        dateDialog.show(fm, "");
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.query_save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_save:
                // Values come from the row texts, so whatever onActivityResult last displayed is
                // what gets saved.
                String tempStartTime = startDateView.getTextContent();
                String tempEndTime = endDateView.getTextContent();
                String tempStatus = statusView.getTextContent();
                // Stays empty, meaning all statuses, if the label matches none of the known ones.
                String tempDataStatus = "";
                if (tempStatus.equalsIgnoreCase(getResources().getString(R.string.all))) {
                    tempDataStatus ="";
                } else if (tempStatus.equalsIgnoreCase(getResources().getString(R.string.newrecord))) {
                    tempDataStatus ="new";
                } else if (tempStatus.equalsIgnoreCase(getResources().getString(R.string.submit))) {
                    tempDataStatus = "submit";
                } else if (tempStatus.equalsIgnoreCase(getResources().getString(R.string.publish))) {
                    tempDataStatus = "publish";
                } else if (tempStatus.equalsIgnoreCase(getResources().getString(R.string.newback))) {
                    tempDataStatus = "newback";
                }
                personScore.setStartDate(tempStartTime);
                personScore.setEndDate(tempEndTime);
                personScore.setDataStatus(tempDataStatus);
                // Saves and finishes only when MyDateUtil.isBeforeDay accepts the start as before
                // the end. Otherwise the screen stays open and shows a toast.
                if(MyDateUtil.isBeforeDay(tempStartTime, tempEndTime)){
                    Intent i = new Intent();
                    // The caller receives the PersonScore under REQUEST_SEARCH together with
                    // RESULT_OK.
                    i.putExtra("com.velvenor.managebuilding.ui.PersonalScoreSearchFragment.REQUEST_SEARCH",personScore);
                    getActivity().setResult(Activity.RESULT_OK,i);
                    getActivity().finish();
                }else {
                    Toast.makeText(getActivity(), R.string.startTimeCanNotBeyondEndTime, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the fragment from the three values the activity forwards. Null or empty values fall
     * back to defaults in onCreateView.
     */
    public static Fragment newInstance(String startDate, String endDate, String dataStatus){
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.PersonalScoreSearchFragment.REQUEST_START", startDate);
        args.putSerializable("com.velvenor.managebuilding.ui.PersonalScoreSearchFragment.REQUEST_END", endDate);
        args.putSerializable("com.velvenor.managebuilding.ui.PersonalScoreSearchFragment.REQUEST_DATASTATUS", dataStatus);
        Fragment fragment = new PersonalScoreSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request codes match showPicker: 0 is the start date, 1 the end date, 2 the status.
            // Both dates arrive as a Date and are stored as yyyy-MM-dd text in both the field and
            // the row.
            if (requestCode == 0&&data!=null) {
                startDate = MyDateUtil.formatWithPattern((Date)data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd");
                startDateView.setTextContent(startDate);
            }else if(requestCode == 1&&data!=null){
                endDate = MyDateUtil.formatWithPattern((Date)data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyy-MM-dd");
                endDateView.setTextContent(endDate);
            }else if(requestCode == 2&&data!=null) {
                // Only the row label is updated, not dataStatus. That is enough, because the save
                // reads the label back.
                String tempStatus = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_DATA_STATUS");
                if (tempStatus.equalsIgnoreCase("")) {
                    statusView.setTextContent(getResources().getString(R.string.all));
                } else if (tempStatus.equalsIgnoreCase("new")) {
                    statusView.setTextContent(getResources().getString(R.string.newrecord));
                } else if (tempStatus.equalsIgnoreCase("submit")) {
                    statusView.setTextContent(getResources().getString(R.string.submit));
                } else if (tempStatus.equalsIgnoreCase("publish")) {
                    statusView.setTextContent(getResources().getString(R.string.publish));
                } else if (tempStatus.equalsIgnoreCase("newback")) {
                    statusView.setTextContent(getResources().getString(R.string.newback));
                }

            }else{
             // OK results with other request codes or null data go to the base class.
             super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
