/*
 * Summary of one request as it appears in a list, made only of String fields with paired getters
 * and setters and no other logic. Because it is Serializable and every field is a String, the
 * whole object can be written and read back through Java serialization. It carries only enough to
 * show a row and find the full record: ids, type, status flags, a few times and who registered it.
 * No field is checked or derived from another.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One attendance request in the request list (the list reply is a plain array of these); passed
 * between the request screens as a Serializable extra.
 */
public class RequisitionSimpleOriginal implements Serializable {
    /**
     * Row identifier, kept as a String.
     */
    private String id;
    /**
     * Held as a String here, whereas RInappMain keeps runId as a Long and
     * Rexpenserestrictedspending as a long, so converting between them needs explicit parsing.
     */
    private String runId;
    private String title;
    /**
     * Type as a code and a display name; branching should use the code.
     */
    private String attendType;
    private String attendTypeName;
    /**
     * Status and the two flags below are text values that this class never interprets.
     */
    private String dataStatus;
    private String ifAllowSupplement;
    private String ifLaterWrite;
    /**
     * Overtime type and planned description; may be null for other request types.
     */
    private String overtimeType;
    private String planOverTimeDesc;
    /**
     * Leave kind name and day count; the count is text and must be parsed before any arithmetic.
     */
    private String holyKindName;
    private String holyDays;
    /**
     * Actual start and end as raw text, with no check that the start is before the end.
     */
    private String actSTime;
    private String actETime;
    private String accessoryName;
    /**
     * Registering staff name, registration date and department are display text only.
     */
    private String regStaffName;
    private String regDate;
    private String deptName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRunId() {
        return runId;
    }

    public void setRunId(String runId) {
        this.runId = runId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAttendType() {
        return attendType;
    }

    public void setAttendType(String attendType) {
        this.attendType = attendType;
    }

    public String getAttendTypeName() {
        return attendTypeName;
    }

    public void setAttendTypeName(String attendTypeName) {
        this.attendTypeName = attendTypeName;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getIfAllowSupplement() {
        return ifAllowSupplement;
    }

    public void setIfAllowSupplement(String ifAllowSupplement) {
        this.ifAllowSupplement = ifAllowSupplement;
    }

    public String getIfLaterWrite() {
        return ifLaterWrite;
    }

    public void setIfLaterWrite(String ifLaterWrite) {
        this.ifLaterWrite = ifLaterWrite;
    }

    public String getOvertimeType() {
        return overtimeType;
    }

    public void setOvertimeType(String overtimeType) {
        this.overtimeType = overtimeType;
    }

    public String getPlanOverTimeDesc() {
        return planOverTimeDesc;
    }

    public void setPlanOverTimeDesc(String planOverTimeDesc) {
        this.planOverTimeDesc = planOverTimeDesc;
    }

    public String getHolyKindName() {
        return holyKindName;
    }

    public void setHolyKindName(String holyKindName) {
        this.holyKindName = holyKindName;
    }

    public String getHolyDays() {
        return holyDays;
    }

    public void setHolyDays(String holyDays) {
        this.holyDays = holyDays;
    }

    public String getActSTime() {
        return actSTime;
    }

    public void setActSTime(String actSTime) {
        this.actSTime = actSTime;
    }

    public String getActETime() {
        return actETime;
    }

    public void setActETime(String actETime) {
        this.actETime = actETime;
    }

    public String getAccessoryName() {
        return accessoryName;
    }

    public void setAccessoryName(String accessoryName) {
        this.accessoryName = accessoryName;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
