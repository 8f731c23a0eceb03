package com.velvenor.managebuilding.entity;

/**
 * Opens the retrieve password screen with the account typed on the login screen.
 */
public class RetrievePasswordParams extends BaseParams {
    private String accout;

    public String getAccout() {
        return accout;
    }

    public void setAccout(String accout) {
        this.accout = accout;
    }
}
