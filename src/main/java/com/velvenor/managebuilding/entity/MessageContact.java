package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A contact of the message screens: its id, name, job number and department.
 */
public class MessageContact implements Serializable {
    private String name;
    private String id;
    private String jobNo;
    private String deptName;
    private String deptCode;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeptCode() {
        return deptCode;
    }
}
