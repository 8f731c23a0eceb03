/*
 * Connects the TextView fields of MonthAttendanceRealtimeDetailFragment to the views of its layout
 * and later disconnects them. The constructor looks up each id in source through finder and stores
 * the view in the matching field of target. unbind sets the same fields to null and drops target,
 * so a second unbind is refused. The constructor and unbind must name the same fields as the
 * fragment's @BindView annotations, or views go unbound or stay referenced after unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class MonthAttendanceRealtimeDetailFragment_ViewBinding<T extends MonthAttendanceRealtimeDetailFragment>
        implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * source is the root view the fragment passes to ButterKnife.bind, and finder searches it for
     * each id.
     */
    public MonthAttendanceRealtimeDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view is not a TextView, and
        // names the quoted field in the message. A layout change that drops one of these ids
        // therefore fails here, at bind time, rather than later at setText.
        target.tvAttendyearMonth = finder.findRequiredViewAsType(source, R.id.tv_attend_year_month, "field 'tvAttendyearMonth'", TextView.class);
        target.tvStaffName = finder.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
        target.tvNaturalDays = finder.findRequiredViewAsType(source, R.id.tv_natural_days, "field 'tvNaturalDays'", TextView.class);
        target.tvWorkDays = finder.findRequiredViewAsType(source, R.id.tv_work_days, "field 'tvWorkDays'", TextView.class);
        target.tvPaidSalaryDays = finder.findRequiredViewAsType(source, R.id.tv_paid_salary_days, "field 'tvPaidSalaryDays'", TextView.class);
        target.tvRebackDescribe = finder.findRequiredViewAsType(source, R.id.tv_reback_describe, "field 'tvRebackDescribe'", TextView.class);
        target.tvOnPositionDays = finder.findRequiredViewAsType(source, R.id.tv_on_position_days, "field 'tvOnPositionDays'", TextView.class);
        target.tvLunchFee = finder.findRequiredViewAsType(source, R.id.tv_lunch_fee, "field 'tvLunchFee'", TextView.class);
        // The order here differs from the fragment's declarations, but it does not matter, because
        // each line writes a different field.
        target.tvLateTimes = finder.findRequiredViewAsType(source, R.id.tv_late_times, "field 'tvLateTimes'", TextView.class);
        target.tvEarlierTimes = finder.findRequiredViewAsType(source, R.id.tv_earlier_times, "field 'tvEarlierTimes'", TextView.class);
        target.tvPaidSickDays = finder.findRequiredViewAsType(source, R.id.tv_paid_sick_days, "field 'tvPaidSickDays'", TextView.class);
        target.tvSickDays = finder.findRequiredViewAsType(source, R.id.tv_sick_days, "field 'tvSickDays'", TextView.class);
        target.tvOutworkDays = finder.findRequiredViewAsType(source, R.id.tv_outwark_days, "field 'tvOutworkDays'", TextView.class);
        target.tvPrivateDays = finder.findRequiredViewAsType(source, R.id.tv_private_days, "field 'tvPrivateDays'", TextView.class);
        target.tvTurnOnDays = finder.findRequiredViewAsType(source, R.id.tv_turn_on_days, "field 'tvTurnOnDays'", TextView.class);
        target.tvPaidDays = finder.findRequiredViewAsType(source, R.id.tv_paid_days, "field 'tvPaidDays'", TextView.class);
        target.tvMarriageDays = finder.findRequiredViewAsType(source, R.id.tv_marriage_days, "field 'tvMarriageDays'", TextView.class);
        target.tvFuneralDays = finder.findRequiredViewAsType(source, R.id.tv_funeral_days, "field 'tvFuneralDays'", TextView.class);
        target.tvTripDays = finder.findRequiredViewAsType(source, R.id.tv_trip_days, "field 'tvTripDays'", TextView.class);
        target.tvPrenatalDays = finder.findRequiredViewAsType(source, R.id.tv_prenatal_days, "field 'tvPrenatalDays'", TextView.class);
        target.tvMaternityLeaveDays = finder.findRequiredViewAsType(source, R.id.tv_maternity_leave_days, "field 'tvMaternityLeaveDays'", TextView.class);
        target.tvNursingLeaveDays = finder.findRequiredViewAsType(source, R.id.tv_nursing_leave_days, "field 'tvNursingLeaveDays'", TextView.class);
        target.tvMedicalDays = finder.findRequiredViewAsType(source, R.id.tv_medical_days, "field 'tvMedicalDays'", TextView.class);
        target.tvAbsenceDays = finder.findRequiredViewAsType(source, R.id.tv_absence_days, "field 'tvAbsenceDays'", TextView.class);
        target.tvPunitiveDays = finder.findRequiredViewAsType(source, R.id.tv_punitive_days, "field 'tvPunitiveDays'", TextView.class);
        target.tvExtraDays = finder.findRequiredViewAsType(source, R.id.tv_extra_days, "field 'tvExtraDays'", TextView.class);
        target.tvExtraPayDays = finder.findRequiredViewAsType(source, R.id.tv_extra_pay_days, "field 'tvExtraPayDays'", TextView.class);
        target.tvStatutoryHoliday = finder.findRequiredViewAsType(source, R.id.tv_statutory_holiday, "field 'tvStatutoryHoliday'", TextView.class);
        target.tvDeductionMoney = finder.findRequiredViewAsType(source, R.id.tv_deduction_money, "field 'tvDeductionMoney'", TextView.class);
        target.tvOvertimeNofeeTimes = finder.findRequiredViewAsType(source, R.id.tv_overtime_nofee_times, "field 'tvOvertimeNofeeTimes'", TextView.class);
        target.tvLunchMoney = finder.findRequiredViewAsType(source, R.id.tv_lunch_money, "field 'tvLunchMoney'", TextView.class);
        target.tvHandleDesc = finder.findRequiredViewAsType(source, R.id.tv_handle_desc, "field 'tvHandleDesc'", TextView.class);
        target.tvDataStatuse = finder.findRequiredViewAsType(source, R.id.tv_data_statuse, "field 'tvDataStatuse'", TextView.class);
        // The register, check and approval views are bound here; initData fills them after it sets
        // the status label.
        target.tvRegisterName = finder.findRequiredViewAsType(source, R.id.tv_register_name, "field 'tvRegisterName'", TextView.class);
        target.tvRegisterTime = finder.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
        target.tvCheckorName = finder.findRequiredViewAsType(source, R.id.tv_checkor_name, "field 'tvCheckorName'", TextView.class);
        target.tvCheckTime = finder.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
        target.tvApprManName = finder.findRequiredViewAsType(source, R.id.tv_appr_man_name, "field 'tvApprManName'", TextView.class);
        target.tvApprManTime = finder.findRequiredViewAsType(source, R.id.tv_appr_man_time, "field 'tvApprManTime'", TextView.class);
        // There are forty lookups in all, one per @BindView field. A field added to the fragment
        // needs a line here and a matching null in unbind.
        target.tvOccupationalInjuryDays = finder.findRequiredViewAsType(source, R.id.tv_occupational_injury_days, "field 'tvOccupationalInjuryDays'", TextView.class);
    }

    /**
     * Must be called at most once per binding. After it, every bound TextView on the fragment is
     * null.
     */
    @Override public void unbind() {
        T target = this.target;
        // Reading this.target into a local first lets a second call see the cleared state and
        // throw IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting each field to null drops the fragment's references to the old views, so they are
        // not held after unbind.
        target.tvAttendyearMonth = null;
        target.tvStaffName = null;
        target.tvNaturalDays = null;
        target.tvWorkDays = null;
        target.tvPaidSalaryDays = null;
        target.tvRebackDescribe = null;
        target.tvOnPositionDays = null;
        target.tvLunchFee = null;
        target.tvLateTimes = null;
        target.tvEarlierTimes = null;
        target.tvPaidSickDays = null;
        target.tvSickDays = null;
        target.tvOutworkDays = null;
        target.tvPrivateDays = null;
        target.tvTurnOnDays = null;
        target.tvPaidDays = null;
        target.tvMarriageDays = null;
        target.tvFuneralDays = null;
        target.tvTripDays = null;
        target.tvPrenatalDays = null;
        target.tvMaternityLeaveDays = null;
        target.tvNursingLeaveDays = null;
        target.tvMedicalDays = null;
        target.tvAbsenceDays = null;
        target.tvPunitiveDays = null;
        target.tvExtraDays = null;
        target.tvExtraPayDays = null;
        target.tvStatutoryHoliday = null;
        target.tvDeductionMoney = null;
        target.tvOvertimeNofeeTimes = null;
        target.tvLunchMoney = null;
        target.tvHandleDesc = null;
        target.tvDataStatuse = null;
        target.tvRegisterName = null;
        target.tvRegisterTime = null;
        target.tvCheckorName = null;
        target.tvCheckTime = null;
        target.tvApprManName = null;
        target.tvApprManTime = null;
        target.tvOccupationalInjuryDays = null;

        // Clearing target last is what makes a later unbind throw.
        this.target = null;
    }
}
