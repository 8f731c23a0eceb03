/*
 * Holds one friend-search hit as four text fields, levelItem, account, fullname and jobNo, each
 * with a plain getter and setter and null until set.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * User found by the friend search of the agricultural forum.
 */
public class MySeachFriend implements Serializable {
    private String levelItem;
    private String account;
    private String fullname;
    /**
     * Named jobNo here but toAddJobno and myjobno in MyFriend, so turning a hit into a MyFriend
     * means copying the value across by hand.
     */
    private String jobNo;

    public String getLevelItem() {
        return levelItem;
    }

    public void setLevelItem(String levelItem) {
        this.levelItem = levelItem;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }
}
