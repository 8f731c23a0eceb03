/*
 * Attendance query parameters on top of BaseParams: an int typeFrom, a checkType string, names and
 * jobNos, and a startDate to endDate range, all stored exactly as set.
 */
package com.velvenor.managebuilding.entity;

public class AttendanceParams extends BaseParams {

    /**
     * Defaults to 0 when never set.
     */
    private int typeFrom;
    /**
     * A String here, while AttendanceDetail keeps checkType as an int code, so a value cannot be
     * copied between the two without conversion.
     */
    private String checkType;
    private String names;
    private String jobNos;
    private String startDate;
    private String endDate;

    public int getTypeFrom() {
        return typeFrom;
    }

    public void setTypeFrom(int typeFrom) {
        this.typeFrom = typeFrom;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getJobNos() {
        return jobNos;
    }

    public void setJobNos(String jobNos) {
        this.jobNos = jobNos;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
