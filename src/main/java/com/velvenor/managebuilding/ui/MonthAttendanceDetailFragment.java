/*
 * Shows one month's attendance record for a staff member as read-only text. newInstance stores the
 * MonthAttendanceContent in the fragment arguments, and onCreate reads it back and sets up the
 * action bar. onCreateView then inflates the layout, binds every TextView by id and copies each
 * field of the record into its view. The status code is mapped to display text, and the up item
 * navigates to the parent activity when one is declared.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.MonthAttendanceOriginal.MonthAttendanceContent;

public class MonthAttendanceDetailFragment extends Fragment
{
    private TextView absenceDaysView;
    private TextView apprManNameView;
    private TextView apprTimeView;
    private TextView checkManNameView;
    private TextView checkTimeView;
    /**
     * Set in onCreate from the arguments. fillData needs it to be non-null, which holds because
     * the fragment lifecycle runs onCreate before onCreateView.
     */
    private MonthAttendanceContent content;
    private TextView deductionDaysView;
    private TextView earlierTimesView;
    private TextView extraDaysView;
    private TextView extraPayDaysView;
    private TextView handleDescView;
    private TextView lateTimesView;
    private TextView lunchFeeView;
    private TextView maternityLeaveDaysView;
    private TextView naturalDaysView;
    private TextView onPositionDaysView;
    private TextView otherDaysView;
    private TextView paidDaysView;
    private TextView paidSalaryDaysView;
    private TextView privateDaysView;
    private TextView punitiveDaysView;
    private TextView rebackDescribeView;
    private TextView regManNameView;
    private TextView regTimeView;
    private TextView sickDaysView;
    private TextView staffNameView;
    private TextView statusView;
    private TextView statutoryHolidayView;
    private TextView workDaysView;
    private TextView yearMonthView;

    /**
     * The record travels as a serializable argument, so it comes back with the fragment's
     * arguments when the fragment is recreated.
     */
    public static MonthAttendanceDetailFragment newInstance(MonthAttendanceContent monthAttendanceContent)
    {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.MonthAttendanceDetailFragment.EXTRA_VALUE",
                                                                                             monthAttendanceContent);
        MonthAttendanceDetailFragment fragment = new MonthAttendanceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Turns on option item callbacks so that onOptionsItemSelected receives the up item. The
        // two casts that follow require the host activity to be a BaseVolleyActivity.
        setHasOptionsMenu(true);
        ((BaseVolleyActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseVolleyActivity)getActivity()).getSupportActionBar().setTitle(2131297589);
        // Reads the record stored by newInstance. A fragment created without that argument leaves
        // content null, and fillData would then fail.
        this.content = ((MonthAttendanceContent)getArguments().getSerializable(
                                                                      "com.velvenor.managebuilding.ui.MonthAttendanceDetailFragment.EXTRA_VALUE"));
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the single case id is handled, and it navigates up only when the activity declares
        // a parent. Every item, handled or not, still goes on to the superclass.
        switch (item.getItemId())
        {
            default:
            break;
            case 16908332:
                if (NavUtils.getParentActivityName(getActivity()) != null)
                    NavUtils.navigateUpFromSameTask(getActivity());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The views are bound and filled right after inflation, so they show the content as it
        // stood when the view was created.
        View view = inflater.inflate(2130969037, container, false);
        bindViews(view);
        fillData();
        return view;
    }

    /**
     * Each field gets the TextView with its own id in the inflated layout. All of them must exist
     * there, because fillData calls setText on every one.
     */
    private void bindViews(View view)
    {
        this.yearMonthView = ((TextView)view.findViewById(2131756944));
        this.staffNameView = ((TextView)view.findViewById(2131755339));
        this.naturalDaysView = ((TextView)view.findViewById(2131756945));
        this.workDaysView = ((TextView)view.findViewById(2131756946));
        this.paidSalaryDaysView = ((TextView)view.findViewById(2131756947));
        this.rebackDescribeView = ((TextView)view.findViewById(2131756948));
        this.onPositionDaysView = ((TextView)view.findViewById(2131756949));
        this.lunchFeeView = ((TextView)view.findViewById(2131756950));
        this.privateDaysView = ((TextView)view.findViewById(2131756951));
        this.otherDaysView = ((TextView)view.findViewById(2131756952));
        this.maternityLeaveDaysView = ((TextView)view.findViewById(2131756953));
        this.sickDaysView = ((TextView)view.findViewById(2131756954));
        this.paidDaysView = ((TextView)view.findViewById(2131756955));
        this.lateTimesView = ((TextView)view.findViewById(2131755586));
        this.earlierTimesView = ((TextView)view.findViewById(2131755587));
        this.punitiveDaysView = ((TextView)view.findViewById(2131756957));
        this.extraDaysView = ((TextView)view.findViewById(2131756958));
        this.extraPayDaysView = ((TextView)view.findViewById(2131756959));
        this.statutoryHolidayView = ((TextView)view.findViewById(2131756960));
        this.deductionDaysView = ((TextView)view.findViewById(2131756961));
        this.handleDescView = ((TextView)view.findViewById(2131756962));
        this.statusView = ((TextView)view.findViewById(2131756963));
        this.regManNameView = ((TextView)view.findViewById(2131756964));
        this.regTimeView = ((TextView)view.findViewById(2131756208));
        this.checkManNameView = ((TextView)view.findViewById(2131756965));
        this.checkTimeView = ((TextView)view.findViewById(2131756966));
        this.apprManNameView = ((TextView)view.findViewById(2131756967));
        this.apprTimeView = ((TextView)view.findViewById(2131756968));
        this.absenceDaysView = ((TextView)view.findViewById(2131756956));
    }

    /**
     * Copies each getter of the record straight into its matching view, with no formatting.
     */
    private void fillData()
    {
        this.yearMonthView.setText(this.content.getAttendyearMonth());
        this.staffNameView.setText(this.content.getStaffName());
        this.naturalDaysView.setText(this.content.getNaturalDays());
        this.workDaysView.setText(this.content.getWorkDays());
        this.paidSalaryDaysView.setText(this.content.getPaidSalaryDays());
        this.rebackDescribeView.setText(this.content.getRebackDescribe());
        this.onPositionDaysView.setText(this.content.getOnPositionDays());
        this.lunchFeeView.setText(this.content.getLunchFee());
        this.privateDaysView.setText(this.content.getPrivateDays());
        this.otherDaysView.setText(this.content.getOtherDays());
        this.maternityLeaveDaysView.setText(this.content.getMaternityLeaveDays());
        this.sickDaysView.setText(this.content.getSickDays());
        this.paidDaysView.setText(this.content.getPaidDays());
        this.lateTimesView.setText(this.content.getLateTimes());
        this.earlierTimesView.setText(this.content.getEarlierTimes());
        this.punitiveDaysView.setText(this.content.getPunitiveDays());
        this.extraDaysView.setText(this.content.getExtraDays());
        this.extraPayDaysView.setText(this.content.getExtraPayDays());
        this.statutoryHolidayView.setText(this.content.getStatutoryHoliday());
        this.deductionDaysView.setText(this.content.getDeductionDays());
        this.handleDescView.setText(this.content.getHandleDesc());
        this.absenceDaysView.setText(this.content.getAbsenceDays());
        // Four codes (publish, new, submit, newback) use string resources, and six more take their
        // names from DataStatus.getDataStatusName. Any other code, including null, leaves the
        // status view unchanged, since each comparison calls equals on the literal. For example,
        // "archive" shows whatever DataStatus returns for it.
        String dataStatus = this.content.getAttenddataStatus();
        if ("publish".equals(dataStatus))
            this.statusView.setText(2131297266);
        else if ("new".equals(dataStatus))
            this.statusView.setText(2131297058);
        else if ("submit".equals(dataStatus))
            this.statusView.setText(2131298651);
        else if ("newback".equals(dataStatus))
            this.statusView.setText(2131298186);
        else if ("orgback".equals(dataStatus))
            this.statusView.setText(DataStatus.getDataStatusName("orgback"));
        else if ("orgpublish".equals(dataStatus))
            this.statusView.setText(DataStatus.getDataStatusName("orgpublish"));
        else if ("orgunitback".equals(dataStatus))
            this.statusView.setText(DataStatus.getDataStatusName("orgunitback"));
        else if ("orunitpublish".equals(dataStatus))
            this.statusView.setText(DataStatus.getDataStatusName("orunitpublish"));
        else if ("personcheck".equals(dataStatus))
            this.statusView.setText(DataStatus.getDataStatusName("personcheck"));
        else if ("archive".equals(dataStatus))
            this.statusView.setText(DataStatus.getDataStatusName("archive"));
        // The registration, check and approval names and times are filled after the status.
        this.regManNameView.setText(this.content.getAttendRegManName());
        this.regTimeView.setText(this.content.getAttendRegTime());
        this.checkManNameView.setText(this.content.getAttendCheckManName());
        this.checkTimeView.setText(this.content.getAttendCheckTime());
        this.apprManNameView.setText(this.content.getAttendApprManName());
        this.apprTimeView.setText(this.content.getAttendApprTime());
    }
}
