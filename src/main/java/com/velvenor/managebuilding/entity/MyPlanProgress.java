package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A progress report on one of my plans: description, completion rate, finished flag, date.
 */
public class MyPlanProgress implements Serializable {
    private String id;
    private String excDesc;
    private String comprate;
    private String ifend;
    private String regDate;

    public String getId() {
        return id;
    }

    public String getExcDesc() {
        return excDesc;
    }

    public String getComprate() {
        return comprate;
    }

    public String getIfend() {
        return ifend;
    }

    public String getRegDate() {
        return regDate;
    }
}
