/*
 * Serializable bean for one worker-and-project total. Every field is a String with a plain getter
 * and setter, and none of them is checked or converted.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Attendance of one worker on one project over a period (getProjectAttendGather): attendCard is
 * the number of days with a sign-in.
 */
public class rSignInStaffProject implements Serializable {
    /**
     * staffId and projectId together identify the row; the two names are only for display.
     */
    private String staffId;
    private String staffName;
    private String projectId;
    private String projectName;
    /**
     * A count kept as text, for example "12", so it must be parsed before any sum or comparison.
     */
    private String attendCard;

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

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAttendCard() {
        return attendCard;
    }

    public void setAttendCard(String attendCard) {
        this.attendCard = attendCard;
    }
}
