package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Grouping of the stock in/out summary: each field holds the columns to group by (applicant,
 * customer, material, storage), or is empty when that grouping is off.
 */
public class OrderCountQuery implements Serializable {
    private String appMan;
    private String customer;
    private String material;
    private String storage;

    public OrderCountQuery() {
    }

    public OrderCountQuery(String appMan, String customer, String material, String storage) {
        this.appMan = appMan;
        this.customer = customer;
        this.material = material;
        this.storage = storage;
    }

    public String getAppMan() {
        return appMan;
    }

    public void setAppMan(String appMan) {
        this.appMan = appMan;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }
}
