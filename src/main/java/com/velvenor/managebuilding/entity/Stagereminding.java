/*
 * Plain Serializable record of one stage reminder with paired getters and setters. Every field is
 * text, including the ids and times, and nothing here parses, checks or links them, so a whole
 * reminder can be passed between screens and read back exactly as set.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One reminder of a project stage (project/stagereminding): who is reminded (reminderCode is the
 * job number, reminderName the name), what and when (specifiedTime); mainId is the stage it
 * belongs to.
 */
public class Stagereminding implements Serializable {
    /**
     * id identifies this reminder itself, while mainId links it to its stage; they are independent
     * and set separately.
     */
    private String id;
    private String mainId;
    /**
     * reminderCode and reminderName are set separately; changing the person reminded means setting
     * both.
     */
    private String reminderCode;
    private String reminderName;
    private String reminderContent;
    /**
     * The specified time is text, so its format comes from whoever fills it; nothing here parses
     * or compares it.
     */
    private String specifiedTime;
    private String remark;
    /**
     * The reg fields are set through their own setters apart from the reminder's content;
     * regStaffId and regStaffName are independent, so both are set together.
     */
    private String regStaffId;
    private String regStaffName;
    private String regDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getReminderCode() {
        return reminderCode;
    }

    public void setReminderCode(String reminderCode) {
        this.reminderCode = reminderCode;
    }

    public String getReminderName() {
        return reminderName;
    }

    public void setReminderName(String reminderName) {
        this.reminderName = reminderName;
    }

    public String getReminderContent() {
        return reminderContent;
    }

    public void setReminderContent(String reminderContent) {
        this.reminderContent = reminderContent;
    }

    public String getSpecifiedTime() {
        return specifiedTime;
    }

    public void setSpecifiedTime(String specifiedTime) {
        this.specifiedTime = specifiedTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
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
}
