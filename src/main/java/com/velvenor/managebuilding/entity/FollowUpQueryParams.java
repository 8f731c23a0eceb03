/*
 * Adds a begin and an end staff date to BaseParams for the follow-up query.
 */
package com.velvenor.managebuilding.entity;

/**
 * Query of the follow-up list: staff date range as yyyy-MM-dd text.
 */
public class FollowUpQueryParams extends BaseParams {
    /**
     * Both bounds are plain strings; nothing checks their format, that they are set, or that the
     * begin date is not after the end date.
     */
    private String beginstaffDate;
    private String endstaffDate;

    public String getBeginstaffDate() {
        return beginstaffDate;
    }

    public void setBeginstaffDate(String beginstaffDate) {
        this.beginstaffDate = beginstaffDate;
    }

    public String getEndstaffDate() {
        return endstaffDate;
    }

    public void setEndstaffDate(String endstaffDate) {
        this.endstaffDate = endstaffDate;
    }
}
