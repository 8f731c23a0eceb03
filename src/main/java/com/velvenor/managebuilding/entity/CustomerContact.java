/*
 * Holds one customer contact record as plain fields with getters and setters and no logic beyond
 * storing values. Instances are what CustomerContactOriginal collects in its rows list.
 * Serializable works because every field is a String, an Integer or a HashMap of strings, all of
 * which are serializable themselves. Values with no field of their own can be kept by name in
 * additionalProperties.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A customer contact object
 */
public class CustomerContact implements Serializable {
    /**
     * Record identifier; nothing here generates it, only setId assigns it.
     */
    private String id;

    private String customerName;
    private String remark;
    private String customerNeedId;
    /**
     * Status and contact mode each come as a raw value and a separate Text value; neither of a
     * pair is derived from the other here, so both must be set.
     */
    private String customerStatus;
    private String customerStatusText;
    private String contactTime;
    private String contactMode;
    private String contactModeText;
    /**
     * customerNamesPhone and customerPhone are independent strings; setting one does not fill the
     * other.
     */
    private String customerNamesPhone;
    private String customerPhone;
    /**
     * Staff names and codes are kept as two separate strings; this class does not split them or
     * check that they line up.
     */
    private String joinStaffNames;
    private String joinStaffCodes;
    private String salesId;
    private String salesName;
    private String needDesc;
    private String commDesc;
    /**
     * Kept as text, so no number parsing or rounding happens here.
     */
    private String fundEstimate;
    /**
     * Outgoing and incoming documents each come as a name, a document value and a path, all held
     * independently.
     */
    private String toCustomerDocname;
    private String toCustomerDoc;
    private String toCustomerPath;
    private String fromCustomerDocname;
    private String fromCustomerDoc;
    private String fromCustomerPath;
    private String otherDesc;
    /**
     * The four appFile strings are stored as given; any list encoding inside them is not
     * interpreted by this class.
     */
    private String appFileUploadPaths;
    private String appFileSavePaths;
    private String appFileNames;
    private String appFiles;
    /**
     * Audit times and users are plain strings; no date format is enforced.
     */
    private String createtime;
    private String updatetime;
    private String createBy;
    private String updateBy;
    private String memberCode;
    /**
     * Boxed Integer, so it is null until set and callers unboxing it must check.
     */
    private Integer orderNo;
    private String regDate;
    private String regStaffId;
    private String regStaffName;

    /**
     * Starts as an empty HashMap and no setter replaces it, so getAdditionalProperties never
     * returns null.
     */
    private Map<String, String> additionalProperties = new HashMap<>();

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setJoinStaffCodes(String joinStaffCodes) {
        this.joinStaffCodes = joinStaffCodes;
    }

    public void setJoinStaffNames(String joinStaffNames) {
        this.joinStaffNames = joinStaffNames;
    }

    public String getAppFileUploadPaths() {
        return appFileUploadPaths;
    }

    public void setAppFileUploadPaths(String appFileUploadPaths) {
        this.appFileUploadPaths = appFileUploadPaths;
    }

    public String getAppFileSavePaths() {
        return appFileSavePaths;
    }

    public void setAppFileSavePaths(String appFileSavePaths) {
        this.appFileSavePaths = appFileSavePaths;
    }

    public String getAppFileNames() {
        return appFileNames;
    }

    public void setAppFileNames(String appFileNames) {
        this.appFileNames = appFileNames;
    }

    public String getAppFiles() {
        return appFiles;
    }

    public void setAppFiles(String appFiles) {
        this.appFiles = appFiles;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCustomerStatusText() {
        return customerStatusText;
    }

    public void setCustomerStatusText(String customerStatusText) {
        this.customerStatusText = customerStatusText;
    }

    public String getContactModeText() {
        return contactModeText;
    }

    public void setContactModeText(String contactModeText) {
        this.contactModeText = contactModeText;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemark() {
        return remark;
    }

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

    public String getCustomerNeedId() {
        return customerNeedId;
    }

    public void setCustomerNeedId(String customerNeedId) {
        this.customerNeedId = customerNeedId;
    }

    public String getContactTime() {
        return contactTime;
    }

    public void setContactTime(String contactTime) {
        this.contactTime = contactTime;
    }

    public String getContactMode() {
        return contactMode;
    }

    public void setContactMode(String contactMode) {
        this.contactMode = contactMode;
    }

    public String getCustomerNamesPhone() {
        return customerNamesPhone;
    }

    public void setCustomerNamesPhone(String customerNamesPhone) {
        this.customerNamesPhone = customerNamesPhone;
    }

    public String getSalesId() {
        return salesId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getNeedDesc() {
        return needDesc;
    }

    public void setNeedDesc(String needDesc) {
        this.needDesc = needDesc;
    }

    public String getCommDesc() {
        return commDesc;
    }

    public void setCommDesc(String commDesc) {
        this.commDesc = commDesc;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getFundEstimate() {
        return fundEstimate;
    }

    public void setFundEstimate(String fundEstimate) {
        this.fundEstimate = fundEstimate;
    }

    public String getToCustomerDocname() {
        return toCustomerDocname;
    }

    public void setToCustomerDocname(String toCustomerDocname) {
        this.toCustomerDocname = toCustomerDocname;
    }

    public String getToCustomerDoc() {
        return toCustomerDoc;
    }

    public void setToCustomerDoc(String toCustomerDoc) {
        this.toCustomerDoc = toCustomerDoc;
    }

    public String getToCustomerPath() {
        return toCustomerPath;
    }

    public void setToCustomerPath(String toCustomerPath) {
        this.toCustomerPath = toCustomerPath;
    }

    public String getFromCustomerDocname() {
        return fromCustomerDocname;
    }

    public void setFromCustomerDocname(String fromCustomerDocname) {
        this.fromCustomerDocname = fromCustomerDocname;
    }

    public String getFromCustomerDoc() {
        return fromCustomerDoc;
    }

    public void setFromCustomerDoc(String fromCustomerDoc) {
        this.fromCustomerDoc = fromCustomerDoc;
    }

    public String getFromCustomerPath() {
        return fromCustomerPath;
    }

    public void setFromCustomerPath(String fromCustomerPath) {
        this.fromCustomerPath = fromCustomerPath;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller are seen by this object.
     */
    public Map<String, String> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * Adds or replaces one entry: a second call with the same name overwrites the first value, and
     * HashMap accepts null names and values.
     */
    public void setAdditionalProperty(String name, String value) {
        additionalProperties.put(name, value);
    }

    public String getJoinStaffNames() {
        return joinStaffNames;
    }

    public String getJoinStaffCodes() {
        return joinStaffCodes;
    }
}
