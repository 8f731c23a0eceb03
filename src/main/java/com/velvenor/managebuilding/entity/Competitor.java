/*
 * Stores one competitor row as plain strings with a getter and a setter per field, so callers can
 * fill or edit each part. It has no checks: bidPrice is text, mainId is not verified, and empty or
 * missing values stay null.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One competitor of a project (project/competitor): the rival, its products and services, its
 * strengths and weaknesses, its bid price and a classic case; mainId is the project record it
 * belongs to.
 */
public class Competitor implements Serializable {
    private String id;
    /**
     * Stored as given, with no check that the record exists; a row built with the implicit
     * no-argument constructor has it null until setMainId is called.
     */
    private String mainId;
    private String rivalName;
    private String productsServices;
    private String advantage;
    private String inferiority;
    /**
     * Price kept as text in whatever form it was given; callers that compare or sum bids must
     * parse it and handle null or non-numeric values.
     */
    private String bidPrice;
    private String classicCase;
    /**
     * The register fields are settable like the rest, and nothing in this class fills them
     * automatically.
     */
    private String regStaffId;
    private String regStaffName;
    private String regDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getRivalName() {
        return rivalName;
    }

    public void setRivalName(String rivalName) {
        this.rivalName = rivalName;
    }

    public String getProductsServices() {
        return productsServices;
    }

    public void setProductsServices(String productsServices) {
        this.productsServices = productsServices;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getInferiority() {
        return inferiority;
    }

    public void setInferiority(String inferiority) {
        this.inferiority = inferiority;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getClassicCase() {
        return classicCase;
    }

    public void setClassicCase(String classicCase) {
        this.classicCase = classicCase;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }
}
