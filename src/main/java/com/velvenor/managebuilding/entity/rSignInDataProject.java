/*
 * Plain serializable bean for one daily attendance row. Every field is a String that is set and
 * read through its own setter and getter, with no checks or conversion.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One day of one worker on one project (rSignInDataProject): the first sign-in and last sign-out,
 * each with its time and place.
 */
public class rSignInDataProject implements Serializable {
    private String staffName;
    private String projectName;
    /**
     * Kept as text next to weekDay; nothing here makes the two agree.
     */
    private String recordDate;
    private String weekDay;
    /**
     * The sign-in and sign-out times are plain strings, so nothing checks that sign-in comes
     * before sign-out or that either one is present. A row with no sign-out keeps psignOutTime
     * null unless its setter is called.
     */
    private String psignInTime;
    private String psignInPlace;
    private String psignOutTime;
    private String psignOutPlace;

    /**
     * Being Serializable, a row can travel as is in Intent extras or Bundles. Each field is just
     * one value, so sorting or grouping by date has to read recordDate.
     */
    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getPsignInTime() {
        return psignInTime;
    }

    public void setPsignInTime(String psignInTime) {
        this.psignInTime = psignInTime;
    }

    public String getPsignInPlace() {
        return psignInPlace;
    }

    public void setPsignInPlace(String psignInPlace) {
        this.psignInPlace = psignInPlace;
    }

    public String getPsignOutTime() {
        return psignOutTime;
    }

    public void setPsignOutTime(String psignOutTime) {
        this.psignOutTime = psignOutTime;
    }

    public String getPsignOutPlace() {
        return psignOutPlace;
    }

    public void setPsignOutPlace(String psignOutPlace) {
        this.psignOutPlace = psignOutPlace;
    }
}
