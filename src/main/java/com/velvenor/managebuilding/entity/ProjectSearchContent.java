/*
 * Holds the filter set shared by the project query and project count lists. Its one constructor
 * takes all eleven values and there is no empty one, so every instance starts fully specified,
 * with null allowed for any value; setters then change single fields. Customer, state, manager and
 * kind each keep a code or id beside a shown name.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Filters of the project query and count lists: customer, project state, the span of start dates,
 * project name, project manager and project kind.
 */
public class ProjectSearchContent implements Serializable {
    private String customerId;
    private String customerName;
    private String projectState;
    private String projectStateName;
    /**
     * The start-date bounds are plain text; nothing here parses them or checks that the begin is
     * not after the end.
     */
    private String startDateBegin;
    private String startDateEnd;
    private String projectName;
    private String pmId;
    private String pmName;
    private String projectKindName;
    private String projectKindCode;

    /**
     * Watch the order: customer, state and manager pass the id or code before the name, but
     * project kind passes the name before the code; as all eleven are Strings, a mix-up still
     * compiles and sends a name where a code belongs.
     */
    public ProjectSearchContent(String customerId, String customerName, String projectState, String projectStateName, String startDateBegin, String startDateEnd, String projectName, String pmId, String pmName, String projectKindName, String projectKindCode) {
        this.customerId = customerId;
        this.customerName = customerName;
        this.projectState = projectState;
        this.projectStateName = projectStateName;
        this.startDateBegin = startDateBegin;
        this.startDateEnd = startDateEnd;
        this.projectName = projectName;
        this.pmId = pmId;
        this.pmName = pmName;
        this.projectKindName = projectKindName;
        this.projectKindCode = projectKindCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * As with the other pairs, setting an id or code does not touch its name, so update both
     * together.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getProjectState() {
        return projectState;
    }

    public void setProjectState(String projectState) {
        this.projectState = projectState;
    }

    public String getProjectStateName() {
        return projectStateName;
    }

    public void setProjectStateName(String projectStateName) {
        this.projectStateName = projectStateName;
    }

    public String getStartDateBegin() {
        return startDateBegin;
    }

    public void setStartDateBegin(String startDateBegin) {
        this.startDateBegin = startDateBegin;
    }

    public String getStartDateEnd() {
        return startDateEnd;
    }

    public void setStartDateEnd(String startDateEnd) {
        this.startDateEnd = startDateEnd;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPmName() {
        return pmName;
    }

    public void setPmName(String pmName) {
        this.pmName = pmName;
    }

    public String getProjectKindName() {
        return projectKindName;
    }

    public void setProjectKindName(String projectKindName) {
        this.projectKindName = projectKindName;
    }

    public String getProjectKindCode() {
        return projectKindCode;
    }

    public void setProjectKindCode(String projectKindCode) {
        this.projectKindCode = projectKindCode;
    }
}
