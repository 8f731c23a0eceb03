/*
 * Carries the filter of the receivable and payable lists and their summary as plain strings with
 * paired getters and setters. Because it is Serializable, the whole filter can be put into an
 * Intent or Bundle extra and read back on the other screen. Nothing here parses, validates or
 * links any two fields, so each field holds exactly what was last set.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * The filter of the receivable/payable lists and of their summary, handed between the lists and
 * their search screens: contract sign dates, customer, contract code, the settled (haspay),
 * unsettled (notPay) and partly paid (partPay) flags ("T" or empty), and the summary's group-by
 * columns (contractDeliveryTime, customer, countType).
 */
public class ShouldGgatherPay implements Serializable {
    /**
     * The sign-date span is text, not Date, so its format is whatever the caller writes; nothing
     * here orders the two ends.
     */
    private String stratTime;
    private String endTime;
    /**
     * partId and partName are independent; changing the customer means setting both, or the id and
     * shown name drift apart.
     */
    private String partId;
    private String partName;
    private String contractCode;
    /**
     * The three settlement flags are separate strings, so more than one can be set at once;
     * nothing here makes them exclusive.
     */
    private String haspay;
    private String notPay;
    private String partPay;
    /**
     * These three group-by fields are read only by the summary query and carry no meaning for the
     * plain lists.
     */
    private String contractDeliveryTime;
    private String customer;
    private String countType;

    public String getStratTime() {
        return stratTime;
    }

    public void setStratTime(String stratTime) {
        this.stratTime = stratTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getHaspay() {
        return haspay;
    }

    public void setHaspay(String haspay) {
        this.haspay = haspay;
    }

    public String getNotPay() {
        return notPay;
    }

    public void setNotPay(String notPay) {
        this.notPay = notPay;
    }

    public String getPartPay() {
        return partPay;
    }

    public void setPartPay(String partPay) {
        this.partPay = partPay;
    }

    public String getContractDeliveryTime() {
        return contractDeliveryTime;
    }

    public void setContractDeliveryTime(String contractDeliveryTime) {
        this.contractDeliveryTime = contractDeliveryTime;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getCountType() {
        return countType;
    }

    /**
     * The setter of countType is named setConutType, so callers must use that name.
     */
    public void setConutType(String countType) {
        this.countType = countType;
    }
}
