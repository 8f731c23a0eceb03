/*
 * Records one check as nine strings, each with a plain getter and setter. Nothing is validated or
 * derived, so a maintainer must not assume any field is set. The class keeps no link to a person
 * or project beyond the text names it stores.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One sign-in or sign-out on a project site (attendanceCheckProject): who (name), on which
 * project, when (date, checkTime), which way (checkType "in" or "out"), where, the remark and the
 * photo.
 */
public class attendanceCheckProject implements Serializable {
    private String id;
    private String name;
    private String projectName;
    /**
     * date and checkTime are stored apart as text, so combining or sorting them needs parsing by
     * the caller.
     */
    private String date;
    private String checkTime;
    /**
     * checkType is a free string; the class does not restrict it to "in" or "out", so readers
     * should handle other values and null.
     */
    private String checkType;
    private String location;
    private String remark;
    /**
     * photoPath holds a path string, not image data.
     */
    private String photoPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
