package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A product of the product pick list.
 */
public class Product implements Serializable {
    private String productName;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
