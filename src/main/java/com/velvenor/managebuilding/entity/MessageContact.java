package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A contact of the message screens: its id, name and department.
 */
public class MessageContact implements Serializable {
    private String name;
    private String id;
    private String deptName;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getDeptName() {
        return deptName;
    }
}
