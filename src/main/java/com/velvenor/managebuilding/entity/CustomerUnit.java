package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A customer (unit) of the customer pick list: id and name.
 */
public class CustomerUnit implements Serializable {
    private String id;
    private String customerName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
