/*
 * Holds one enterprise record: its name, id, contact, phone, e-mail, region name and code, bank
 * text and customer type. Only the name, id and customerType can be set through methods; the other
 * fields are read-only here.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * An enterprise (customer or provider) record.
 */
public class EnterpriseList implements Serializable {
    private String enterpriseName;
    private String id;
    private String contactName;
    private String linkPhone;
    private String regionName;
    /**
     * Bank information is a single string and is not split up.
     */
    private String accBankInfo;
    private String linkmanEmail;
    private String regionCode;
    private String customerType;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getAccBankInfo() {
        return accBankInfo;
    }

    public String getLinkmanEmail() {
        return linkmanEmail;
    }

    /**
     * The getter is spelled getregionCode, with a lower-case r, and callers must use that exact
     * name.
     */
    public String getregionCode() {
        return regionCode;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }
}
