package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Work row of a field work record.
 */
public class LocaleWorkQueryCountSub implements Serializable {
    private String workStaffName;
    private String deviceCode;
    private String workDesc;
    private String id;
    private String deviceNo;
    private String workMuch;
    private String workMunit;
    private String workStaffCode;

    public String getWorkStaffName() {
        return workStaffName;
    }

    public void setWorkStaffName(String workStaffName) {
        this.workStaffName = workStaffName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getWorkMuch() {
        return workMuch;
    }

    public void setWorkMuch(String workMuch) {
        this.workMuch = workMuch;
    }

    public String getWorkMunit() {
        return workMunit;
    }

    public void setWorkMunit(String workMunit) {
        this.workMunit = workMunit;
    }

    public String getWorkStaffCode() {
        return workStaffCode;
    }

    public void setWorkStaffCode(String workStaffCode) {
        this.workStaffCode = workStaffCode;
    }
}
