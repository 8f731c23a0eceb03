/*
 * Serializable holder for attendance query criteria: name, job numbers, check type and a begin to
 * end check-time range. It is either built empty and filled through setters or built at once
 * through the five-argument constructor, and toString prints all five fields.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

public class AttendanceQueryContent implements Serializable {
    private String name; // 名字
    private String jobNos; // 工号
    private String checkType;
    private String begincheckTime; // 开始时间
    private String endcheckTime; // 结束时间

    /**
     * Leaves all five fields null until the setters fill them.
     */
    public AttendanceQueryContent(){}

    /**
     * Arguments map by position; beginCheckTime and endCheckTime land in begincheckTime and
     * endcheckTime, whose accessors keep that lower-case spelling.
     */
    public AttendanceQueryContent(String name, String jobNos, String checkType, String beginCheckTime, String endCheckTime) {
        this.name = name;
        this.jobNos = jobNos;
        this.checkType = checkType;
        this.begincheckTime = beginCheckTime;
        this.endcheckTime = endCheckTime;
    }

    @Override
    public String toString() {
        return "AttendanceQueryContent{" +
                "name='" + name + '\'' +
                ", jobNos='" + jobNos + '\'' +
                ", checkType='" + checkType + '\'' +
                ", begincheckTime='" + begincheckTime + '\'' +
                ", endcheckTime='" + endcheckTime + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJobNos() {
        return jobNos;
    }

    public void setJobNos(String jobNos) {
        this.jobNos = jobNos;
    }

    public String getEndcheckTime() {
        return endcheckTime;
    }

    public void setEndcheckTime(String endcheckTime) {
        this.endcheckTime = endcheckTime;
    }

    public String getBegincheckTime() {
        return begincheckTime;
    }

    public void setBegincheckTime(String begincheckTime) {
        this.begincheckTime = begincheckTime;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }
}
