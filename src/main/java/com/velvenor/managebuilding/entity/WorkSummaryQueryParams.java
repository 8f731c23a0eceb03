/*
 * Holds the filters for a work summary query: project name, status code and name, and a
 * submit-date range. Every value is stored exactly as given.
 */
package com.velvenor.managebuilding.entity;

public class WorkSummaryQueryParams extends BaseParams {
    private String projectName;// 工程名称
    private String summaryStatusName;// 汇报状态名称
    private String summaryStatusCode;// 汇报状态编码
    private String beginSubmitDate;// 汇报时间（起始）
    private String endSubmitDate;// 汇报时间（结束）

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSummaryStatusName() {
        return summaryStatusName;
    }

    public void setSummaryStatusName(String summaryStatusName) {
        this.summaryStatusName = summaryStatusName;
    }

    public String getSummaryStatusCode() {
        return summaryStatusCode;
    }

    /**
     * Independent of summaryStatusName; setting the code leaves the name unchanged.
     */
    public void setSummaryStatusCode(String summaryStatusCode) {
        this.summaryStatusCode = summaryStatusCode;
    }

    public String getBeginSubmitDate() {
        return beginSubmitDate;
    }

    /**
     * Stored as text, with no date parsing and no check that it comes before endSubmitDate.
     */
    public void setBeginSubmitDate(String beginSubmitDate) {
        this.beginSubmitDate = beginSubmitDate;
    }

    public String getEndSubmitDate() {
        return endSubmitDate;
    }

    public void setEndSubmitDate(String endSubmitDate) {
        this.endSubmitDate = endSubmitDate;
    }
}
