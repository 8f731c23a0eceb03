package com.velvenor.managebuilding.entity;

/**
 * Launch params of the loss list: the contract whose losses are listed.
 */
public class LoseMultiSearchParams extends BaseParams {
    private String contactId;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }
}
