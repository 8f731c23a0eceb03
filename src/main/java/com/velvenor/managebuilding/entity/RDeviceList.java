/*
 * Holds one device record as a flat bean covering registration, classification, position,
 * manufacture, checking, responsible organization, location, run state, subsidy and dealer data.
 * Every field except deposit and loadAmount is a String, including dates, coordinates, counts and
 * flags, so any parsing or format check is left to callers. Accessors store and return values
 * unchanged, with no trimming or validation, so null and padded text pass straight through. The
 * class only carries state and needs no particular order of calls.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

/**
 * Fields are protected, so subclasses and same-package code can read them directly and bypass the
 * accessors; since the accessors add no logic, both routes see the same values.
 */
public class RDeviceList extends BaseModel {
    /**
     * The record key is a plain String that nothing here generates or checks for null or
     * uniqueness, so a new instance has a null id until setId is called.
     */
    protected String id;

    protected String orderNo;

    protected String remark;

    protected String regStaffId;

    protected String regStaffName;

    /**
     * Dates such as regDate, deviceMadeDate, serviceDate, checkDate, subsidyDate and
     * lastOnlinetime are plain Strings with no enforced format, so comparing or sorting them is
     * correct only if every writer uses the same layout.
     */
    protected String regDate;

    protected String memberCode;

    protected String deviceName;

    protected String deviceKindCode;

    protected String deviceKindName;

    protected String positionId;

    protected String positionName;

    protected String plantId;

    protected String plantName;

    protected String deviceType;

    protected String deviceMadeFac;

    protected String deviceMadeDate;

    protected String deviceMadeNo;

    protected String deviceIdentNo;

    protected String assetIdentNo;

    protected String serviceDate;

    protected String plantAssorgName;

    protected String plantAssorgCode;

    protected String dataStatus;

    protected String checkStaffId;

    protected String checkStaffName;

    protected String checkDate;

    protected String centOrDist;

    protected String respOrgCode;

    protected String respOrgName;

    protected String mainDevId;

    /**
     * Coordinates are Strings, so a value like "116.4" must be parsed by the caller before any
     * arithmetic; blank or malformed text is stored as is and fails only at that later parse.
     */
    protected String longitude;

    protected String latitude;

    protected String altitude;

    protected String lastOnlinetime;

    protected String workWidth;

    /**
     * subsidyAmount is a String while deposit and loadAmount are Double, so code that adds money
     * fields together must convert this one first.
     */
    protected String subsidyAmount;

    protected String subsidyRemark;

    protected String terminalRunState;

    protected String runState;

    /**
     * This flag is a String rather than a boolean, and its accepted values are not defined here,
     * so comparisons must match whatever encoding the data source uses.
     */
    protected String ifOnline;

    protected String maxWorkSpeed;

    protected String workMonths;

    protected String workHours;

    protected String ifNoFly;

    protected String subsidyDate;

    /**
     * picture and picturePath are set independently and neither is derived from the other, so
     * callers that read both must fill both.
     */
    protected String picture;

    /**
     * 设备指挥状态名字
     */
    protected String runStateName;

    protected String picturePath;

    protected String exitCode;

    protected String ifIndealer;

    protected String dealerContractId;

    /**
     * Boxed Double, so an absent amount stays null; unboxing it, as in double d = getDeposit(),
     * throws NullPointerException when it is unset.
     */
    protected Double deposit;

    protected Double loadAmount;

    protected String deviceQrcodePath;

    /**
     * Returns runStateName exactly as set. It is not computed from runState, so changing runState
     * leaves this name stale until setRunStateName is also called.
     */
    public String getRunStateName() {
        return runStateName;
    }

    public void setRunStateName(String runStateName) {
        this.runStateName = runStateName;
    }

    /**
     * Read accessor for ifOnline, and isIfOnline returns the same field. Because the type is
     * String, JavaBeans introspection treats only this get form as the property getter, since the
     * is prefix applies only to boolean properties.
     */
    public String getIfOnline() {
        return ifOnline;
    }

    public String getDeviceQrcodePath() {
        return deviceQrcodePath;
    }

    public void setDeviceQrcodePath(String deviceQrcodePath) {
        this.deviceQrcodePath = deviceQrcodePath;
    }

    public String getExitCode() {
        return exitCode;
    }

    public void setExitCode(String exitCode) {
        this.exitCode = exitCode;
    }

    /**
     * May return null when no amount was set, with the same unboxing rule as deposit.
     */
    public Double getLoadAmount() {
        return loadAmount;
    }

    public void setLoadAmount(Double loadAmount) {
        this.loadAmount = loadAmount;
    }

    public Double getDeposit() {
        return deposit;
    }

    public void setDeposit(Double deposit) {
        this.deposit = deposit;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getIfIndealer() {
        return ifIndealer;
    }

    public void setIfIndealer(String ifIndealer) {
        this.ifIndealer = ifIndealer;
    }

    public String getDealerContractId() {
        return dealerContractId;
    }

    public void setDealerContractId(String dealerContractId) {
        this.dealerContractId = dealerContractId;
    }

    public String getIfNoFly() {
        return ifNoFly;
    }

    public void setIfNoFly(String ifNoFly) {
        this.ifNoFly = ifNoFly;
    }

    public String getSubsidyDate() {
        return subsidyDate;
    }

    public void setSubsidyDate(String subsidyDate) {
        this.subsidyDate = subsidyDate;
    }

    public String getMaxWorkSpeed() {
        return maxWorkSpeed;
    }

    public void setMaxWorkSpeed(String maxWorkSpeed) {
        this.maxWorkSpeed = maxWorkSpeed;
    }

    public String getWorkMonths() {
        return workMonths;
    }

    public void setWorkMonths(String workMonths) {
        this.workMonths = workMonths;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    /**
     * Returns the same field as getIfOnline, so both reflect the last setIfOnline call.
     */
    public String isIfOnline() {
        return ifOnline;
    }

    public void setIfOnline(String ifOnline) {
        this.ifOnline = ifOnline;
    }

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

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getLastOnlinetime() {
        return lastOnlinetime;
    }

    public void setLastOnlinetime(String lastOnlinetime) {
        this.lastOnlinetime = lastOnlinetime;
    }

    public String getWorkWidth() {
        return workWidth;
    }

    public void setWorkWidth(String workWidth) {
        this.workWidth = workWidth;
    }

    public String getSubsidyAmount() {
        return subsidyAmount;
    }

    public void setSubsidyAmount(String subsidyAmount) {
        this.subsidyAmount = subsidyAmount;
    }

    public String getSubsidyRemark() {
        return subsidyRemark;
    }

    public void setSubsidyRemark(String subsidyRemark) {
        this.subsidyRemark = subsidyRemark;
    }

    public String getTerminalRunState() {
        return terminalRunState;
    }

    public void setTerminalRunState(String terminalRunState) {
        this.terminalRunState = terminalRunState;
    }

    public String getRunState() {
        return runState;
    }

    public void setRunState(String runState) {
        this.runState = runState;
    }

    public String getMainDevId() {
        return mainDevId;
    }

    public void setMainDevId(String mainDevId) {
        this.mainDevId = mainDevId;
    }


    /**
     * Returns the id unchanged. Unlike the distribution entities in this package, nothing trims
     * it, so " a" and "a" remain different ids.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the reference as given, including null or whitespace-padded text; every setter in
     * this class works the same way, with no validation.
     */
    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceKindCode() {
        return deviceKindCode;
    }

    public void setDeviceKindCode(String deviceKindCode) {
        this.deviceKindCode = deviceKindCode;
    }

    public String getDeviceKindName() {
        return deviceKindName;
    }

    public void setDeviceKindName(String deviceKindName) {
        this.deviceKindName = deviceKindName;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceMadeFac() {
        return deviceMadeFac;
    }

    public void setDeviceMadeFac(String deviceMadeFac) {
        this.deviceMadeFac = deviceMadeFac;
    }

    public String getDeviceMadeDate() {
        return deviceMadeDate;
    }

    public void setDeviceMadeDate(String deviceMadeDate) {
        this.deviceMadeDate = deviceMadeDate;
    }

    public String getDeviceMadeNo() {
        return deviceMadeNo;
    }

    public void setDeviceMadeNo(String deviceMadeNo) {
        this.deviceMadeNo = deviceMadeNo;
    }

    public String getDeviceIdentNo() {
        return deviceIdentNo;
    }

    public void setDeviceIdentNo(String deviceIdentNo) {
        this.deviceIdentNo = deviceIdentNo;
    }

    public String getAssetIdentNo() {
        return assetIdentNo;
    }

    public void setAssetIdentNo(String assetIdentNo) {
        this.assetIdentNo = assetIdentNo;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getPlantAssorgName() {
        return plantAssorgName;
    }

    public void setPlantAssorgName(String plantAssorgName) {
        this.plantAssorgName = plantAssorgName;
    }

    public String getPlantAssorgCode() {
        return plantAssorgCode;
    }

    public void setPlantAssorgCode(String plantAssorgCode) {
        this.plantAssorgCode = plantAssorgCode;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getCheckStaffId() {
        return checkStaffId;
    }

    public void setCheckStaffId(String checkStaffId) {
        this.checkStaffId = checkStaffId;
    }

    public String getCheckStaffName() {
        return checkStaffName;
    }

    public void setCheckStaffName(String checkStaffName) {
        this.checkStaffName = checkStaffName;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    /**
     * Returns the raw stored code; its allowed values are not checked anywhere in this class.
     */
    public String getCentOrDist() {
        return centOrDist;
    }

    public void setCentOrDist(String centOrDist) {
        this.centOrDist = centOrDist;
    }

    public String getRespOrgCode() {
        return respOrgCode;
    }

    public void setRespOrgCode(String respOrgCode) {
        this.respOrgCode = respOrgCode;
    }

    public String getRespOrgName() {
        return respOrgName;
    }

    public void setRespOrgName(String respOrgName) {
        this.respOrgName = respOrgName;
    }

}
