/*
 * Holds query filters on top of BaseParams: department code and name, person id and name, plan
 * status code and name, a begin and end time, and an int typeFrom meant to take one of the FROM_
 * constants.
 */
package com.velvenor.managebuilding.entity;

public class TaskCollectListParams extends BaseParams {
    /**
     * The six FROM_ codes are distinct values from 1 to 6. typeFrom starts at 0, which matches
     * none of them, until setTypeFrom is called.
     */
    public static final int FROM_ALL = 3;
    public static final int FROM_APPROVE_DEPT = 6;
    public static final int FROM_APPROVE_PERSON = 5;
    public static final int FROM_DEPT = 2;
    public static final int FROM_PERSON_DAY = 4;

    public static final int FROM_PERSON_WEEK = 1;
    private String excDeptCode;
    private String excDeptName;
    private String excManId;
    private String excManName;
    /**
     * Each code field and its name partner are set by separate calls, so nothing keeps planStatus
     * and planStatusName, or the other code-and-name pairs, in step.
     */
    private String planStatus;
    private String planStatusName;

    /**
     * timeBegin and timeEnd are stored as the given text, with no parsing and no check that begin
     * comes before end.
     */
    private String timeBegin;
    private String timeEnd;
    private int typeFrom;

    public int getTypeFrom() {
        return typeFrom;
    }

    public void setTypeFrom(int typeFrom) {
        this.typeFrom = typeFrom;
    }

    public String getExcDeptCode() {
        return excDeptCode;
    }

    public void setExcDeptCode(String excDeptCode) {
        this.excDeptCode = excDeptCode;
    }

    public String getExcDeptName() {
        return excDeptName;
    }

    public void setExcDeptName(String excDeptName) {
        this.excDeptName = excDeptName;
    }

    public String getExcManId() {
        return excManId;
    }

    public void setExcManId(String excManId) {
        this.excManId = excManId;
    }

    public String getExcManName() {
        return excManName;
    }

    public void setExcManName(String excManName) {
        this.excManName = excManName;
    }

    public String getTimeBegin() {
        return timeBegin;
    }

    public void setTimeBegin(String timeBegin) {
        this.timeBegin = timeBegin;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String p) {
        planStatus = p;
    }

    public String getPlanStatusName() {
        return planStatusName;
    }

    public void setPlanStatusName(String p) {
        planStatusName = p;
    }
}
