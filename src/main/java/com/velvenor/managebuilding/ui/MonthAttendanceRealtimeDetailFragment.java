/*
 * Displays one monthly attendance record as read-only text. newInstance stores a
 * MonthAttendanceContent in the arguments, and onCreate reads it back into content. onCreateView
 * then binds the TextViews with ButterKnife and calls initData, which copies each field onto its
 * view. Most values are shown as given; only the data status is turned from a code into a label.
 * The Up button goes back to the declared parent activity when one exists.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.MonthAttendanceOriginal;

/**
 * 月度考勤实时查询明细
 */
public class MonthAttendanceRealtimeDetailFragment extends BaseFragment {

	/**
	 * The bound fields are package-visible because
	 * MonthAttendanceRealtimeDetailFragment_ViewBinding assigns and clears them directly. Each id
	 * here must exist in fragment_month_attendance_realtime_detail.
	 */
	@BindView(R.id.tv_attend_year_month) TextView tvAttendyearMonth;

	@BindView(R.id.tv_staff_name) TextView tvStaffName;

	@BindView(R.id.tv_natural_days) TextView tvNaturalDays;

	@BindView(R.id.tv_work_days) TextView tvWorkDays;

	@BindView(R.id.tv_paid_salary_days) TextView tvPaidSalaryDays;

	@BindView(R.id.tv_reback_describe) TextView tvRebackDescribe;

	@BindView(R.id.tv_on_position_days) TextView tvOnPositionDays;

	@BindView(R.id.tv_lunch_fee) TextView tvLunchFee;

	@BindView(R.id.tv_private_days) TextView tvPrivateDays;

	@BindView(R.id.tv_late_times) TextView tvLateTimes;

	@BindView(R.id.tv_earlier_times) TextView tvEarlierTimes;

	@BindView(R.id.tv_paid_sick_days) TextView tvPaidSickDays;

	@BindView(R.id.tv_sick_days) TextView tvSickDays;

	@BindView(R.id.tv_maternity_leave_days) TextView tvMaternityLeaveDays;

	@BindView(R.id.tv_paid_days) TextView tvPaidDays;

	@BindView(R.id.tv_absence_days) TextView tvAbsenceDays;

	@BindView(R.id.tv_punitive_days) TextView tvPunitiveDays;

	@BindView(R.id.tv_extra_days) TextView tvExtraDays;

	@BindView(R.id.tv_extra_pay_days) TextView tvExtraPayDays;

	@BindView(R.id.tv_statutory_holiday) TextView tvStatutoryHoliday;

	@BindView(R.id.tv_handle_desc) TextView tvHandleDesc;

	@BindView(R.id.tv_data_statuse) TextView tvDataStatuse;

	@BindView(R.id.tv_register_name) TextView tvRegisterName;

	@BindView(R.id.tv_register_time) TextView tvRegisterTime;

	@BindView(R.id.tv_checkor_name) TextView tvCheckorName;

	@BindView(R.id.tv_check_time) TextView tvCheckTime;

	@BindView(R.id.tv_appr_man_name) TextView tvApprManName;

	@BindView(R.id.tv_appr_man_time) TextView tvApprManTime;

	@BindView(R.id.tv_occupational_injury_days) TextView tvOccupationalInjuryDays;

	@BindView(R.id.tv_trip_days) TextView tvTripDays;

	@BindView(R.id.tv_prenatal_days) TextView tvPrenatalDays;

	@BindView(R.id.tv_nursing_leave_days) TextView tvNursingLeaveDays;

	@BindView(R.id.tv_medical_days) TextView tvMedicalDays;

	@BindView(R.id.tv_deduction_money) TextView tvDeductionMoney;

	@BindView(R.id.tv_lunch_money) TextView tvLunchMoney;

	@BindView(R.id.tv_turn_on_days) TextView tvTurnOnDays;

	@BindView(R.id.tv_outwark_days) TextView tvOutworkDays;

	@BindView(R.id.tv_overtime_nofee_times) TextView tvOvertimeNofeeTimes;

	@BindView(R.id.tv_marriage_days) TextView tvMarriageDays;

	@BindView(R.id.tv_funeral_days) TextView tvFuneralDays;

	/**
	 * Set once in onCreate from the arguments and read by initData. It is null until then, so
	 * initData must not run before onCreate.
	 */
	private MonthAttendanceOriginal.MonthAttendanceContent content = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setBack(true);
		setTitleCustom(R.string.realtimeDetail);
		// Needs the fragment to have been created through newInstance, which puts the record under
		// this same key.
		content = (MonthAttendanceOriginal.MonthAttendanceContent) getArguments()
				.getSerializable("com.velvenor.managebuilding.ui.MonthAttendanceRealtimeDetailFragment.EXTRA_VALUE");
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// navigateUpFromSameTask is only tried when the manifest names a parent activity.
			// Either way the event still goes on to super, and super's return value is passed
			// back.
			if (NavUtils.getParentActivityName(getActivity()) != null) {
				NavUtils.navigateUpFromSameTask(getActivity());
			}
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_month_attendance_realtime_detail, container, false);
		// Binding must come before initData, because initData writes into the bound TextViews.
		ButterKnife.bind(this, v);
		initData();
		return v;
	}

	/**
	 * Called from onCreateView each time a view is created, so it refills a recreated view from
	 * the same content.
	 */
	@Override
	public void initData() {
		// Every value comes straight from content with no null checks or formatting, so content
		// must be non-null here.
		tvAttendyearMonth.setText(content.getAttendyearMonth());
		tvStaffName.setText(content.getStaffName());
		tvNaturalDays.setText(content.getNaturalDays());
		tvWorkDays.setText(content.getWorkDays());
		tvPaidSalaryDays.setText(content.getPaidSalaryDays());
		tvRebackDescribe.setText(content.getRebackDescribe());
		tvOnPositionDays.setText(content.getOnPositionDays());
		tvLunchFee.setText(content.getLunchFee());

		tvPrivateDays.setText(content.getPrivateDays());
		tvMarriageDays.setText(content.getMarriageDays());
		tvFuneralDays.setText(content.getFuneralDays());
		tvMaternityLeaveDays.setText(content.getMaternityLeaveDays());

		tvSickDays.setText(content.getSickDays());
		tvPaidSickDays.setText(content.getPaidSickDays());
		tvOutworkDays.setText(content.getOutworkDays());
		tvTurnOnDays.setText(content.getTurnOnDays());
		tvTripDays.setText(content.getTripDays());

		tvLateTimes.setText(content.getLateTimes());
		tvEarlierTimes.setText(content.getEarlierTimes());

		tvPunitiveDays.setText(content.getPunitiveDays());
		tvExtraDays.setText(content.getExtraDays());
		tvPaidDays.setText(content.getPaidDays());
		tvExtraPayDays.setText(content.getExtraPayDays());
		tvStatutoryHoliday.setText(content.getStatutoryHoliday());

		tvHandleDesc.setText(content.getHandleDesc());

		tvPrenatalDays.setText(content.getPrenatalDays());
		tvNursingLeaveDays.setText(content.getNursingLeaveDays());
		tvMedicalDays.setText(content.getMedicalDays());
		tvAbsenceDays.setText(content.getAbsenceDays());

		tvDeductionMoney.setText(content.getDeductionMoney());
		tvOvertimeNofeeTimes.setText(content.getOvertimeNofeeTimes());
		tvLunchMoney.setText(content.getLunchMoney());

		tvOccupationalInjuryDays.setText(content.getOccupationalInjuryDays());

		// Maps the status code to a label. publish, new, submit and newback use string resources,
		// and six other codes use DataStatus.getDataStatusName. Any other value, including null,
		// leaves the view's layout text unchanged. For example, "submit" shows R.string.submit.
		String dataStatuse = content.getAttenddataStatus();
		if ("publish".equals(dataStatuse)) {
			tvDataStatuse.setText(R.string.publish);
		} else if ("new".equals(dataStatuse)) {
			tvDataStatuse.setText(R.string.new_insert);
		} else if ("submit".equals(dataStatuse)) {
			tvDataStatuse.setText(R.string.submit);
		} else if ("newback".equals(dataStatuse)) {
			tvDataStatuse.setText(R.string.newback);
		} else if ("orgback".equals(dataStatuse)) {
			tvDataStatuse.setText(DataStatus.getDataStatusName("orgback"));
		} else if ("orgpublish".equals(dataStatuse)) {
			tvDataStatuse.setText(DataStatus.getDataStatusName("orgpublish"));
		} else if ("orgunitback".equals(dataStatuse)) {
			tvDataStatuse.setText(DataStatus.getDataStatusName("orgunitback"));
		} else if ("orunitpublish".equals(dataStatuse)) {
			tvDataStatuse.setText(DataStatus.getDataStatusName("orunitpublish"));
		} else if ("personcheck".equals(dataStatuse)) {
			tvDataStatuse.setText(DataStatus.getDataStatusName("personcheck"));
		} else if ("archive".equals(dataStatuse)) {
			tvDataStatuse.setText(DataStatus.getDataStatusName("archive"));
		}
		// The register, check and approval names and times are shown whichever status branch was
		// taken.
		tvRegisterName.setText(content.getAttendRegManName());
		tvRegisterTime.setText(content.getAttendRegTime());
		tvCheckorName.setText(content.getAttendCheckManName());
		tvCheckTime.setText(content.getAttendCheckTime());
		tvApprManName.setText(content.getAttendApprManName());
		tvApprManTime.setText(content.getAttendApprTime());
	}

	/**
	 * The key used here is the one onCreate reads and the one the detail activity reads from its
	 * Intent, so all three must stay equal.
	 */
	public static MonthAttendanceRealtimeDetailFragment newInstance(MonthAttendanceOriginal.MonthAttendanceContent content) {
		final Bundle args = new Bundle();
		args.putSerializable("com.velvenor.managebuilding.ui.MonthAttendanceRealtimeDetailFragment.EXTRA_VALUE", content);
		MonthAttendanceRealtimeDetailFragment fragment = new MonthAttendanceRealtimeDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
