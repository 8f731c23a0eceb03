/*
 * Adds three string filters to BaseParams; the time bounds are plain text, so nothing here checks
 * their format or that beginTime comes before endTime.
 */
package com.velvenor.managebuilding.entity;

/**
 * Query of the training plans: time range and description.
 */
public class TrainingQueryParams extends BaseParams {
    /**
     * Both bounds are optional in this class, and either may stay null.
     */
    private String beginTime;
    private String endTime;
    private String trainDesc;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTrainDesc() {
        return trainDesc;
    }

    public void setTrainDesc(String trainDesc) {
        this.trainDesc = trainDesc;
    }
}
