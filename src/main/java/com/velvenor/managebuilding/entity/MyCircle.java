package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A circle (group) of the weibo screens.
 */
public class MyCircle implements Serializable {
    private String id;
    private String circlename;
    private String regStaffName;
    private String regDate;

    public String getId() {
        return id;
    }

    public String getCirclename() {
        return circlename;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public String getRegDate() {
        return regDate;
    }
}
