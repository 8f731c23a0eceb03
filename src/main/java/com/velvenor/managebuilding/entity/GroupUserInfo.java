package com.velvenor.managebuilding.entity;

/**
 * One member of a chat group, from the GETGROUPUSERS reply (a JSON array in extradata).
 */
public class GroupUserInfo {
    private String userName;
    private String userAccount;

    public String getUserName() {
        return userName;
    }

    public String getUserAccount() {
        return userAccount;
    }
}
