/*
 * Carries the six filter values of a product sales search, together with constants that name the
 * table-qualified columns matching those filters. Each field pairs with one constant by meaning,
 * for example month with MONTH and saleman with SALEMAN, but the class itself never reads the
 * constants. The class does no trimming or defaulting, so a missing filter is simply whatever the
 * caller passed, often null.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

public class ProductSearchContent implements Serializable {
    /**
     * Each constant is a column reference prefixed with the alias s, so a query that uses them
     * needs its table aliased as s.
     */
    public static final String MONTH = "s.in_month";
    public static final String MARKET = "s.marketend";
    public static final String CUSTOMER = "s.customer";
    /**
     * SALEMAN points at the REG_STAFF_NAME column and, unlike the other constants, is written in
     * upper case.
     */
    public static final String SALEMAN = "s.REG_STAFF_NAME";
    public static final String PRODUCT_TYPE = "s.product_kind";
    public static final String PRODUCT = "s.product";

    private String month; //月份
    private String market; //市场终端
    private String customer; //客户
    private String saleman; //业务员
    private String productType; //产品类别
    private String product; //产品

    public ProductSearchContent(String month, String market, String customer, String saleman, String productType, String product) {
        this.month = month;
        this.market = market;
        this.customer = customer;
        this.saleman = saleman;
        this.productType = productType;
        this.product = product;
    }

    /**
     * Leaves every filter null until the setters fill them.
     */
    public ProductSearchContent() {
    }

    /**
     * This five-argument form has no market parameter, so market stays null and a search built
     * this way carries no market value.
     */
    public ProductSearchContent(String month, String customer, String saleman, String productType, String product) {
        this.month = month;
        this.customer = customer;
        this.saleman = saleman;
        this.productType = productType;
        this.product = product;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getSaleman() {
        return saleman;
    }

    public void setSaleman(String saleman) {
        this.saleman = saleman;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * String concatenation turns a null field into the text null inside the quotes, so an unset
     * filter prints as month='null', the same as a filter whose value is that word.
     */
    @Override
    public String toString() {
        return "ProductSearchContent{" +
                "month='" + month + '\'' +
                ", market='" + market + '\'' +
                ", customer='" + customer + '\'' +
                ", saleman='" + saleman + '\'' +
                ", productType='" + productType + '\'' +
                ", product='" + product + '\'' +
                '}';
    }
}
