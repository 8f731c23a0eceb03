package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A member sent in the CREATEGROUP request's userArr.
 */
public class UserArr implements Serializable {
    private String fullname;
    private String account;

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
