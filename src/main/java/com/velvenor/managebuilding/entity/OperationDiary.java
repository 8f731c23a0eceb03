/*
 * Holds one diary line of a work record: who registered it, when, and its text, all as plain
 * strings with getters and setters.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Operation diary entry of a field work record.
 */
public class OperationDiary implements Serializable {
    private String regStaffName;
    /**
     * regDate is text as received; nothing here parses it, so ordering entries by date needs
     * parsing first.
     */
    private String regDate;
    private String text;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
