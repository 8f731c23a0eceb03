package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A calendar mark of the schedule: code is the day (yyyy-MM-dd), name what is marked on it.
 */
public class PlanManageMark implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
