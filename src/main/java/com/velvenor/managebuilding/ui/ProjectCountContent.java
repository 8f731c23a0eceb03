/*
 * Holds the seven column names of a project count query as strings, one per column that can be
 * grouped and shown, with a getter and setter for each. Implementing Serializable lets a filled
 * instance be put into an Intent or Bundle as a serializable extra.
 */
package com.velvenor.managebuilding.ui;

import java.io.Serializable;

/**
 * The columns the project count groups and shows: each holds its column's name in the query (for
 * example "PROJECT_KIND_NAME" or "pm_name"), or is empty when the column is not chosen.
 */
public class ProjectCountContent implements Serializable {
    /**
     * A field holds the column's name in the query when that column is chosen, and is empty when
     * it is not.
     */
    private String projectKindName;
    private String stages;
    private String partaName;
    private String pmName;
    private String requireDate;
    private String projectSignDate;
    private String ifAcceptance;

    /**
     * All seven arguments are strings in the same order as the fields, so swapping two of them
     * still compiles and silently fills the wrong column.
     */
    public ProjectCountContent(String projectKindName, String stages, String partaName, String pmName, String requireDate, String projectSignDate, String ifAcceptance) {
        this.projectKindName = projectKindName;
        this.stages = stages;
        this.partaName = partaName;
        this.pmName = pmName;
        this.requireDate = requireDate;
        this.projectSignDate = projectSignDate;
        this.ifAcceptance = ifAcceptance;
    }

    /**
     * The getters return the stored strings as they are, including null when null was passed in.
     */
    public String getProjectKindName() {
        return projectKindName;
    }

    /**
     * The setters replace a single column name and do not check it, so the other six keep their
     * values.
     */
    public void setProjectKindName(String projectKindName) {
        this.projectKindName = projectKindName;
    }

    public String getStages() {
        return stages;
    }

    public void setStages(String stages) {
        this.stages = stages;
    }

    public String getPartaName() {
        return partaName;
    }

    public void setPartaName(String partaName) {
        this.partaName = partaName;
    }

    public String getPmName() {
        return pmName;
    }

    public void setPmName(String pmName) {
        this.pmName = pmName;
    }

    public String getRequireDate() {
        return requireDate;
    }

    public void setRequireDate(String requireDate) {
        this.requireDate = requireDate;
    }

    public String getProjectSignDate() {
        return projectSignDate;
    }

    public void setProjectSignDate(String projectSignDate) {
        this.projectSignDate = projectSignDate;
    }

    public String getIfAcceptance() {
        return ifAcceptance;
    }

    public void setIfAcceptance(String ifAcceptance) {
        this.ifAcceptance = ifAcceptance;
    }
}
