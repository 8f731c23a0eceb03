/*
 * Carries the filters for a project search as optional String fields on top of BaseParams, so a
 * caller sets only the criteria it needs and leaves the rest null.
 */
package com.velvenor.managebuilding.entity;

/**
 * Extends BaseParams as a raw type, with no type argument, unlike ProjectRecruitmentPublishParams,
 * so BaseParams' generic members are seen here with erased types.
 */
public class ProjectQueryParams extends BaseParams {
    /**
     * beginContactTime and endContactTime form a range as two independent strings; nothing here
     * checks that the begin value comes before the end value or that either has a date format.
     */
    private String beginContactTime;
    private String endContactTime;
    private String partaName;
    private String projectName;
    /**
     * Code and name pairs (kind, customer, pm, state) are stored separately: setting a code never
     * fills in its name, and the reverse is also true.
     */
    private String projectKindCode;
    private String projectKindName;
    /**
     * Kept as text, so a year such as "2020" is not validated or parsed here.
     */
    private String signYear;
    /**
     * The registration-date range follows the same rule as the contact-time range: two unchecked
     * strings.
     */
    private String beginregDate;
    private String endregDate;
    private String customerId;
    private String customerName;
    private String pmId;
    private String pmName;
    private String bidCode;
    /**
     * The sign-date range is also two unchecked strings.
     */
    private String beginprojectSignDate;
    private String endprojectSignDate;
    private String projectState;
    private String projectStateName;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getBeginContactTime() {
        return beginContactTime;
    }

    public void setBeginContactTime(String beginContactTime) {
        this.beginContactTime = beginContactTime;
    }

    public String getEndContactTime() {
        return endContactTime;
    }

    public void setEndContactTime(String endContactTime) {
        this.endContactTime = endContactTime;
    }

    public String getPartaName() {
        return partaName;
    }

    public void setPartaName(String partaName) {
        this.partaName = partaName;
    }

    public String getProjectKindCode() {
        return projectKindCode;
    }

    public void setProjectKindCode(String projectKindCode) {
        this.projectKindCode = projectKindCode;
    }

    public String getProjectKindName() {
        return projectKindName;
    }

    public void setProjectKindName(String projectKindName) {
        this.projectKindName = projectKindName;
    }

    public String getSignYear() {
        return signYear;
    }

    public void setSignYear(String signYear) {
        this.signYear = signYear;
    }

    public String getBeginregDate() {
        return beginregDate;
    }

    public void setBeginregDate(String beginregDate) {
        this.beginregDate = beginregDate;
    }

    public String getEndregDate() {
        return endregDate;
    }

    public void setEndregDate(String endregDate) {
        this.endregDate = endregDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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

    public String getBidCode() {
        return bidCode;
    }

    public void setBidCode(String bidCode) {
        this.bidCode = bidCode;
    }

    public String getBeginprojectSignDate() {
        return beginprojectSignDate;
    }

    public void setBeginprojectSignDate(String beginprojectSignDate) {
        this.beginprojectSignDate = beginprojectSignDate;
    }

    public String getEndprojectSignDate() {
        return endprojectSignDate;
    }

    public void setEndprojectSignDate(String endprojectSignDate) {
        this.endprojectSignDate = endprojectSignDate;
    }

    /**
     * Returns the code only; the matching name comes from getProjectStateName.
     */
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
}
