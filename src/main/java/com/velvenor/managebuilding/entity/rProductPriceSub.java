package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A recorded sale price of a product for a customer.
 */
public class rProductPriceSub implements Serializable {
    private String id;
    private Double salePrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }
}
