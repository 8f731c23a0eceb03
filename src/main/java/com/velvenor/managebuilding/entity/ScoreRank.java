/*
 * Holds one staff member's score figures, monthly reward and penalty values plus yearly reward,
 * penalty and sum values, each stored as text through plain getters and setters.
 */
package com.velvenor.managebuilding.entity;

public class ScoreRank {

    /**
     * month and yearDate are text labels with no format check; nothing ties the monthly values to
     * the yearly ones.
     */
    private String month;
    private String staffName;
    private String monthRewvalue;
    private String monthPunvalue;

    private String yearDate;
    private String yearPunvalue;
    private String yearRewvalue;
    /**
     * Set on its own, not derived: with yearRewvalue "8" and yearPunvalue "3" it stays whatever
     * was last set, e.g. null, rather than any computed figure.
     */
    private String yearSumvalue;

    public String getYearRewvalue() {
        return yearRewvalue;
    }

    public void setYearRewvalue(String yearRewvalue) {
        this.yearRewvalue = yearRewvalue;
    }

    public String getYearDate() {
        return yearDate;
    }

    public void setYearDate(String yearDate) {
        this.yearDate = yearDate;
    }

    public String getYearPunvalue() {
        return yearPunvalue;
    }

    public void setYearPunvalue(String yearPunvalue) {
        this.yearPunvalue = yearPunvalue;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYearSumvalue() {
        return yearSumvalue;
    }

    public void setYearSumvalue(String yearSumvalue) {
        this.yearSumvalue = yearSumvalue;
    }

    public String getMonthRewvalue() {
        return monthRewvalue;
    }

    public void setMonthRewvalue(String monthRewvalue) {
        this.monthRewvalue = monthRewvalue;
    }

    public String getMonthPunvalue() {
        return monthPunvalue;
    }

    public void setMonthPunvalue(String monthPunvalue) {
        this.monthPunvalue = monthPunvalue;
    }
}
