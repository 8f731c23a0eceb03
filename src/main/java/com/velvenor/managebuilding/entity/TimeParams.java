/*
 * Adds one Date to BaseParams; setDate stores the reference and returns this for chaining.
 */
package com.velvenor.managebuilding.entity;

import java.util.Date;

public class TimeParams extends BaseParams {
    private Date date;

    public Date getDate() {
        return this.date;
    }

    public TimeParams setDate(Date date) {
        this.date = date;
        return this;
    }
}
