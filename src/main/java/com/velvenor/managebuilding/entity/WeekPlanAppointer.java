package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * The leader who assigns the week plan: name and job number.
 */
public class WeekPlanAppointer implements Serializable {
    private String name;
    private String jobno;

    public String getName() {
        return name;
    }

    public String getJobno() {
        return jobno;
    }
}
