/*
 * Carries the filter chosen for the product actual sales list. The empty constructor gives an
 * instance with every field null, while the full one sets all eight at once, and the setters then
 * change single fields. Each pick keeps a name and an id side by side.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Filter of the product actual sales list: month range (yyyy-MM), salesman, customer and
 * product (names shown, ids sent).
 */
public class ProductSalesSearchContent implements Serializable {
    /**
     * The months are plain text; nothing here checks their format or that startDate is not after
     * endDate.
     */
    private String startDate;
    private String endDate;
    private String salePersonName;
    private String salePersonId;
    private String customerName;
    private String customerId;
    private String productName;
    private String productId;

    /**
     * Leaves all eight fields null; each stays null until its setter is called.
     */
    public ProductSalesSearchContent() {
    }

    /**
     * Arguments run start month, end month, then name before id for salesman, customer and
     * product; all are Strings, so a swapped pair still compiles.
     */
    public ProductSalesSearchContent(String startDate, String endDate, String salePersonName, String salePersonId,
                                     String customerName, String customerId, String productName, String productId) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.salePersonName = salePersonName;
        this.salePersonId = salePersonId;
        this.customerName = customerName;
        this.customerId = customerId;
        this.productName = productName;
        this.productId = productId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSalePersonName() {
        return salePersonName;
    }

    public void setSalePersonName(String salePersonName) {
        this.salePersonName = salePersonName;
    }

    public String getSalePersonId() {
        return salePersonId;
    }

    public void setSalePersonId(String salePersonId) {
        this.salePersonId = salePersonId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
