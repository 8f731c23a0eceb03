package com.velvenor.managebuilding.entity;

import java.util.Date;

/**
 * Launch params of the field work list: an optional date range, device code and plot (area), and
 * flags that hide the add and search actions.
 */
public class LocaleWorkQueryCountParams extends BaseParams {
    private Date startDate;
    private Date endDate;
    private String deviceCodeLike;
    private String areaId;
    private boolean forbiddenAdd;
    private boolean forbiddenSearch;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getDeviceCodeLike() {
        return deviceCodeLike;
    }

    public void setDeviceCodeLike(String deviceCodeLike) {
        this.deviceCodeLike = deviceCodeLike;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public boolean isForbiddenAdd() {
        return forbiddenAdd;
    }

    public void setForbiddenAdd(boolean forbiddenAdd) {
        this.forbiddenAdd = forbiddenAdd;
    }

    public boolean isForbiddenSearch() {
        return forbiddenSearch;
    }

    public void setForbiddenSearch(boolean forbiddenSearch) {
        this.forbiddenSearch = forbiddenSearch;
    }
}
