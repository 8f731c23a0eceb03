/*
 * Carries one schedule plan as read from the server, with every value, the times and completion
 * rate included, kept as a String. It has getters but no setters or constructor, so its fields can
 * only be filled reflectively, as by a JSON mapper or Java deserialization, and any field absent
 * from the source stays null.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A schedule plan (planManage): title, times, content, executor, collaborators, project,
 * visibility, attachment, completion rate and finished flag.
 */
public class PlanManage implements Serializable {
    private String id;
    private String plantitle;
    /**
     * Start and end times are held as the server's text; nothing here parses or orders them, so a
     * caller that compares them must parse both first.
     */
    private String planStartTime;
    private String planEndTime;
    private String planContentDesc;
    private String excname;
    private String excjobno;
    private String excdeptjobno;
    private String excdeptname;
    private String corname;
    private String corjobno;
    private String projectname;
    private String taskvisibility;
    private String filepath;
    /**
     * comprate is text too, so any arithmetic on the rate needs a parse that copes with null or
     * non-numeric values.
     */
    private String comprate;
    private String ifend;
    private String regStaffName;
    private String regDate;

    public String getId() {
        return id;
    }

    public String getPlantitle() {
        return plantitle;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public String getPlanContentDesc() {
        return planContentDesc;
    }

    public String getExcname() {
        return excname;
    }

    public String getExcjobno() {
        return excjobno;
    }

    public String getExcdeptjobno() {
        return excdeptjobno;
    }

    public String getExcdeptname() {
        return excdeptname;
    }

    public String getCorname() {
        return corname;
    }

    public String getCorjobno() {
        return corjobno;
    }

    public String getProjectname() {
        return projectname;
    }

    public String getTaskvisibility() {
        return taskvisibility;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getComprate() {
        return comprate;
    }

    public String getIfend() {
        return ifend;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public String getRegDate() {
        return regDate;
    }
}
