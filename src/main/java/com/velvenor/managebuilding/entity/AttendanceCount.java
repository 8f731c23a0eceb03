/*
 * Attendance summary record on BaseModel, holding department and staff identity, counts and hour
 * totals, two order values and a beginDate to endDate range. Every field is a String stored
 * exactly as set, with no parsing or trimming, so callers convert numbers and dates themselves.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

public class AttendanceCount extends BaseModel{

	private String deptCode;

	private String deptName;

	/**
	 * Counts such as earlierTimes, lateTimes and totalTimes, and the hour totals below, arrive as
	 * strings, so an empty or non-numeric value is kept as it is.
	 */
	private String earlierTimes;

	private String holyHours;

	private String lateTimes;

	/**
	 * oOrder and uOrder each have two accessor pairs, getOOrder/setOOrder and getoOrder/setoOrder
	 * (likewise for uOrder), all reading and writing the one field, so a write through either
	 * spelling is seen by both.
	 */
	private String oOrder;

	private String onPositionHours;

	private String overTimeHours;

	private String staffId;

	private String staffName;

	private String totalTimes;

	private String uOrder;

    /**
     * The period the summary covers, kept as plain strings with no format check here.
     */
    private String beginDate;
    private String endDate;

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getEarlierTimes() {
        return earlierTimes;
    }

    public void setEarlierTimes(String earlierTimes) {
        this.earlierTimes = earlierTimes;
    }

    public String getHolyHours() {
        return holyHours;
    }

    public void setHolyHours(String holyHours) {
        this.holyHours = holyHours;
    }

    public String getLateTimes() {
        return lateTimes;
    }

    public void setLateTimes(String lateTimes) {
        this.lateTimes = lateTimes;
    }

    public String getOOrder() {
        return oOrder;
    }

    public void setOOrder(String oOrder) {
        this.oOrder = oOrder;
    }

    public String getOnPositionHours() {
        return onPositionHours;
    }

    public void setOnPositionHours(String onPositionHours) {
        this.onPositionHours = onPositionHours;
    }

    public String getOverTimeHours() {
        return overTimeHours;
    }

    public void setOverTimeHours(String overTimeHours) {
        this.overTimeHours = overTimeHours;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(String totalTimes) {
        this.totalTimes = totalTimes;
    }

    public String getUOrder() {
        return uOrder;
    }

    public void setUOrder(String uOrder) {
        this.uOrder = uOrder;
    }

    /**
     * Reads the same field as getOOrder; setoOrder likewise writes the same field as setOOrder.
     */
    public String getoOrder() {
        return oOrder;
    }

    public void setoOrder(String oOrder) {
        this.oOrder = oOrder;
    }

    public String getuOrder() {
        return uOrder;
    }

    public void setuOrder(String uOrder) {
        this.uOrder = uOrder;
    }

    public String getBeginDate() {
        return beginDate;

    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
