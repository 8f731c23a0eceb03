/*
 * Holds one progress report of a schedule plan as read-only String values, filled reflectively
 * since there are no setters or constructor.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A progress report on a schedule plan: description, rate, finished flag, reporter, attachment.
 */
public class PlanManageProgress implements Serializable {
    private String id;
    private String excDesc;
    /**
     * comprate and ifend have the same names as in PlanManage, but nothing here copies them there;
     * a report and its plan are separate objects.
     */
    private String comprate;
    private String ifend;
    private String staffname;
    private String filepath;
    private String regStaffName;
    private String regDate;

    public String getId() {
        return id;
    }

    public String getExcDesc() {
        return excDesc;
    }

    public String getComprate() {
        return comprate;
    }

    public String getIfend() {
        return ifend;
    }

    public String getStaffname() {
        return staffname;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public String getRegDate() {
        return regDate;
    }
}
