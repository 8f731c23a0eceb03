/*
 * Plain holder for one offline punch: eight String fields with getters and setters and no checks,
 * so position, time and type are kept exactly as the caller sets them.
 */
package com.velvenor.managebuilding.entity;

/**
 * One punch recorded while offline, sent in the JSON list of save_offLineAndriod.
 */
public class AtttendanceOutline {
    /**
     * Coordinates are text, so their precision and format are whatever the caller wrote; nothing
     * converts them to numbers.
     */
    private String longitude;
    private String latitude;
    private String attendIdentifyNumber;
    private String wifiInfo;
    private String remark;
    private String checkType;
    private String outId;
    /**
     * checkTime is a String as well; its format is fixed by the caller, not here.
     */
    private String checkTime;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAttendIdentifyNumber() {
        return attendIdentifyNumber;
    }

    public void setAttendIdentifyNumber(String attendIdentifyNumber) {
        this.attendIdentifyNumber = attendIdentifyNumber;
    }

    public String getWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(String wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public String getCheckTime() {
        return checkTime;
    }

    /**
     * Overwrites any earlier value; null is accepted.
     */
    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }
}
