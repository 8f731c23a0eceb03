package com.velvenor.managebuilding.entity;

/**
 * Opens the project sign-in list: the job numbers whose records are listed, the project, and where
 * it was opened from (typeFrom 1 the sign-in pager, 2 the attendance summary, which lists sign-ins
 * only).
 */
public class ProjectSignParams extends BaseParams {
    private String jobNos;
    private String projectId;
    private int typeFrom;

    public String getJobNos() {
        return jobNos;
    }

    public void setJobNos(String jobNos) {
        this.jobNos = jobNos;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getTypeFrom() {
        return typeFrom;
    }

    public void setTypeFrom(int typeFrom) {
        this.typeFrom = typeFrom;
    }
}
