/*
 * Holds one equipment row of a lease order as text fields with getters and setters.
 * LeaseSubListOriginal and LeaseSubListDetailOriginal both wrap this type, so the list and detail
 * replies share one row shape.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Equipment row of a lease order.
 */
public class LeaseSubList implements Serializable {
    /**
     * leaseCostTotal and depositCostTotal are stored as sent. Nothing here multiplies leaseNum,
     * leaseDays or leaseCostLevel, so a screen that edits those must set the totals itself.
     */
    private String leaseCostTotal;
    private String deviceType;
    private String leaseNum;
    private String leaseDays;
    private String id;
    private String depositCostTotal;
    /**
     * mainId is kept apart from the row's own id, and nothing here checks either of them.
     */
    private String mainId;
    private String deviceParamRequire;
    private String leaseCostLevel;
    /**
     * depositStandard is stored beside depositCostTotal; the class does not derive one from the
     * other.
     */
    private String depositStandard;
    private String regStaffName;
    private String regDate;

    public String getLeaseCostTotal() {
        return leaseCostTotal;
    }

    public void setLeaseCostTotal(String leaseCostTotal) {
        this.leaseCostTotal = leaseCostTotal;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getLeaseNum() {
        return leaseNum;
    }

    public void setLeaseNum(String leaseNum) {
        this.leaseNum = leaseNum;
    }

    public String getLeaseDays() {
        return leaseDays;
    }

    public void setLeaseDays(String leaseDays) {
        this.leaseDays = leaseDays;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepositCostTotal() {
        return depositCostTotal;
    }

    public void setDepositCostTotal(String depositCostTotal) {
        this.depositCostTotal = depositCostTotal;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getDeviceParamRequire() {
        return deviceParamRequire;
    }

    public void setDeviceParamRequire(String deviceParamRequire) {
        this.deviceParamRequire = deviceParamRequire;
    }

    public String getLeaseCostLevel() {
        return leaseCostLevel;
    }

    public void setLeaseCostLevel(String leaseCostLevel) {
        this.leaseCostLevel = leaseCostLevel;
    }

    public String getDepositStandard() {
        return depositStandard;
    }

    public void setDepositStandard(String depositStandard) {
        this.depositStandard = depositStandard;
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
