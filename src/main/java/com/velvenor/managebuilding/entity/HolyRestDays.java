/*
 * BaseModel holding two strings, rest days and wage days, which the accessors store and return
 * unchanged with no parsing.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

public class HolyRestDays extends BaseModel {

    private String restDays;
    private String wageDays;

    public String getRestDays() {
        return restDays;
    }

    public void setRestDays(String restDays) {
        this.restDays = restDays;
    }

    public String getWageDays() {
        return wageDays;
    }

    public void setWageDays(String wageDays) {
        this.wageDays = wageDays;
    }
}
