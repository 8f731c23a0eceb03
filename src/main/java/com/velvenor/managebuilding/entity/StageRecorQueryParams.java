package com.velvenor.managebuilding.entity;

/**
 * Filters of the engineering log summary: the project's name and the span of log dates (beiginDate
 * to endDate, yyyy-MM-dd).
 */
public class StageRecorQueryParams extends BaseParams {
    private String projectName;
    private String beiginDate;
    private String endDate;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getBeiginDate() {
        return beiginDate;
    }

    public void setBeiginDate(String beiginDate) {
        this.beiginDate = beiginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
