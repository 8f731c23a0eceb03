/*
 * Extends BaseParams without a type argument and adds two dates plus an area code and name, each
 * with a plain getter and setter.
 */
package com.velvenor.managebuilding.entity;

import java.util.Date;

/**
 * Filter of the investment and recruitment lists: a date range and an area (code sent, name shown).
 */
public class ProjectInvestQueryParams extends BaseParams {
    /**
     * The Date fields are stored and returned as the same objects, so changing a Date after
     * setting or getting it changes this filter too.
     */
    private Date startTime;
    private Date endTime;
    private String areaCode;
    private String areaName;

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
