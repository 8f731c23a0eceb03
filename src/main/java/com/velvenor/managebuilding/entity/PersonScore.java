package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Search criteria of the score lists (date range and record status), returned as a result extra.
 */
public class PersonScore implements Serializable {
    private String startDate;
    private String endDate;
    private String dataStatus;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }
}
