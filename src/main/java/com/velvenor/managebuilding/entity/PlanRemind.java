/*
 * Holds one plan reminder as read-only String values; with no setters or constructor, an instance
 * is filled reflectively and unset fields stay null.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A plan reminder: text, date, time, name, remark and who registered it.
 */
public class PlanRemind implements Serializable {
    private String id;
    private String tipinfo;
    private String oncedate;
    private String tiptimeStr;
    private String tipname;
    private String remark;
    private String regStaffName;
    private String regDate;

    public String getId() {
        return id;
    }

    public String getTipinfo() {
        return tipinfo;
    }

    /**
     * The date and time of a reminder are two separate strings; nothing here joins them into one
     * moment.
     */
    public String getOncedate() {
        return oncedate;
    }

    public String getTiptimeStr() {
        return tiptimeStr;
    }

    public String getTipname() {
        return tipname;
    }

    public String getRemark() {
        return remark;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public String getRegDate() {
        return regDate;
    }
}
