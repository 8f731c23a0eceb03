/*
 * Holds two counts and a tip text, all as strings.
 */
package com.velvenor.managebuilding.entity;

public class PlanManageNumber {
    private String regInfoCount;
    private String staffInfoCount;

    public String getRegInfoCount() {
        return regInfoCount;
    }

    public void setRegInfoCount(String regInfoCount) {
        this.regInfoCount = regInfoCount;
    }

    public String getStaffInfoCount() {
        return staffInfoCount;
    }

    public void setStaffInfoCount(String staffInfoCount) {
        this.staffInfoCount = staffInfoCount;
    }

    public String getTipLog() {
        return tipLog;
    }

    public void setTipLog(String tipLog) {
        this.tipLog = tipLog;
    }

    /**
     * Declared after its accessors; as with the counts, it stays null until set.
     */
    private String tipLog;
}
