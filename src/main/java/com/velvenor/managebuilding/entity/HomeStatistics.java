/*
 * BaseModel carrying three long counts for the home statistics. Each value is only stored and
 * returned, never computed here.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

//统计信息
public class HomeStatistics extends BaseModel {
    /**
     * Primitive longs default to 0, so an unset count reads as 0 rather than null.
     */
    private long project;//工程总数
    private long person;//项目经理数
    private long job;//在岗数

    public long getProject() {
        return project;
    }

    public void setProject(long project) {
        this.project = project;
    }

    public long getPerson() {
        return person;
    }

    public void setPerson(long person) {
        this.person = person;
    }

    public long getJob() {
        return job;
    }

    public void setJob(long job) {
        this.job = job;
    }
}
