/*
 * Holds one deal step of a customer problem as String fields with getters and setters. The record
 * is serializable as a whole since each field is a String. No value is computed or checked here.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One deal record of a customer problem (complaint).
 */
public class CustomerProblemDeal implements Serializable {
    private String id;
    private String dealDesc;
    private String dealManId;
    private String dealManName;
    private String dealTime;
    /**
     * ifEnd is text, not a boolean; this class gives it no meaning and accepts any value, so
     * readers must compare the text themselves.
     */
    private String ifEnd;
    /**
     * dealHours and the three cost fields are numbers held as text, and no arithmetic happens
     * here. A caller adding them must parse each one: Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on non-numeric text.
     */
    private String dealHours;
    private String laborCosts;
    private String fittingCosts;
    /**
     * Stored, not derived. With laborCosts "120" and fittingCosts "30", getTotalCosts() still
     * returns null until setTotalCosts is called; it never becomes "150" on its own.
     */
    private String totalCosts;
    private String remark;
    private String dataStatus;
    /**
     * submitTime, dealTime and regDate are separate date texts, with no order or format check
     * between them.
     */
    private String submitTime;
    private String regStaffName;
    private String regDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDealDesc() {
        return dealDesc;
    }

    public void setDealDesc(String dealDesc) {
        this.dealDesc = dealDesc;
    }

    public String getDealManId() {
        return dealManId;
    }

    public void setDealManId(String dealManId) {
        this.dealManId = dealManId;
    }

    public String getDealManName() {
        return dealManName;
    }

    public void setDealManName(String dealManName) {
        this.dealManName = dealManName;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getIfEnd() {
        return ifEnd;
    }

    public void setIfEnd(String ifEnd) {
        this.ifEnd = ifEnd;
    }

    public String getDealHours() {
        return dealHours;
    }

    public void setDealHours(String dealHours) {
        this.dealHours = dealHours;
    }

    public String getLaborCosts() {
        return laborCosts;
    }

    public void setLaborCosts(String laborCosts) {
        this.laborCosts = laborCosts;
    }

    public String getFittingCosts() {
        return fittingCosts;
    }

    public void setFittingCosts(String fittingCosts) {
        this.fittingCosts = fittingCosts;
    }

    public String getTotalCosts() {
        return totalCosts;
    }

    public void setTotalCosts(String totalCosts) {
        this.totalCosts = totalCosts;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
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
