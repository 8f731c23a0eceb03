package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A member of a circle.
 */
public class MyCircleMembers implements Serializable {
    private String accountnumber;
    private String accountname;
    private String jobno;

    public String getAccountnumber() {
        return accountnumber;
    }

    public String getAccountname() {
        return accountname;
    }

    public String getJobno() {
        return jobno;
    }
}
