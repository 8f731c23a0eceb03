/*
 * Holds the three scores of one service evaluation as text, each with a plain getter and setter.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Evaluation of an order-taking service: scores for work quality, attitude and creditworthiness.
 */
public class EvaluateLog implements Serializable {
    /**
     * The scores are Strings, so this class does no parsing, range checks or averaging; that is
     * left to readers.
     */
    private String attitude;
    private String creditworthiness;
    private String workQuality;

    public String getAttitude() {
        return attitude;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public String getCreditworthiness() {
        return creditworthiness;
    }

    public void setCreditworthiness(String creditworthiness) {
        this.creditworthiness = creditworthiness;
    }

    public String getWorkQuality() {
        return workQuality;
    }

    public void setWorkQuality(String workQuality) {
        this.workQuality = workQuality;
    }
}
