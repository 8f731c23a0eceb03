package com.velvenor.managebuilding.entity;

/**
 * Name-card customer picker: the customer name to look for.
 */
public class CustomerListChooseNameCardParams extends BaseParams {
    private String customerName;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
