/*
 * Holds the sign-in summary query as strings, extending BaseParams for the fields it shares with
 * the other list filters. Each field has its own setter and nothing derives one field from
 * another.
 */
package com.velvenor.managebuilding.entity;

/**
 * Query of the sign-in summaries: month, staff and area.
 */
public class SignQueryParams extends BaseParams {
    /**
     * The month is kept as text, so its format is set by whoever fills it and is passed on
     * unchanged.
     */
    private String attendTime;
    /**
     * staffId and staffName are set separately; choosing a staff member means setting both so the
     * id and shown name agree.
     */
    private String staffId;
    private String staffName;
    /**
     * queryArea and queryAreaName follow the same id-and-name pairing as the staff fields.
     */
    private String queryArea;
    private String queryAreaName;

    public String getAttendTime() {
        return attendTime;
    }

    public void setAttendTime(String attendTime) {
        this.attendTime = attendTime;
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

    public String getQueryArea() {
        return queryArea;
    }

    public void setQueryArea(String queryArea) {
        this.queryArea = queryArea;
    }

    public String getQueryAreaName() {
        return queryAreaName;
    }

    public void setQueryAreaName(String queryAreaName) {
        this.queryAreaName = queryAreaName;
    }
}
