/*
 * Holds one customer need record as plain text and number fields, with no logic beyond reading and
 * writing them. Most fields have a public getter and setter, but six have a getter only. The class
 * never derives one field from another, so each code and its matching text (status, info source,
 * type, district, joined staff) is set and read on its own.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A customer need (sales lead) record.
 */
public class CustomerNeed implements Serializable {
    /**
     * No field has an initializer, so each starts as null until its setter is called or the field
     * is written directly. Every field is a String or a Double, both serializable, so the default
     * serialized form covers the whole record. No serialVersionUID is declared, so the JVM derives
     * one from the class shape; adding, removing or retyping a field makes instances serialized
     * before the change unreadable.
     */
    private String needProductDesc;
    /**
     * Date text is kept exactly as given; nothing here parses it or checks its format, so an
     * ill-formed value passes through unchanged.
     */
    private String nearContactDate;
    private String id;
    private String customerName;
    private String customerPropertyCode;
    private String customerId;
    private String customerStatusText;
    private String customerInfoFromText;
    /**
     * Held as a String, unlike the Double export fields, and with a getter only: no setter exists,
     * so only code that writes the field itself can give it a value.
     */
    private String fundEstimate;
    private String nearCustomerName;
    private String nearCustomerPhone;
    private String salesName;
    /**
     * Held as one String; this class does no splitting or joining, so any separator between
     * entries is up to the code that builds or reads it.
     */
    private String appFileSavePaths;
    private String customerTypeCode;
    /**
     * joinStaffNames and joinStaffCodes are separate fields, and setting one never updates the
     * other, so a caller changing the staff must set both to keep them in step.
     */
    private String joinStaffNames;
    /**
     * customerStatus and customerStatusText, like customerInfoFrom and customerInfoFromText and
     * customerTypeCode and customerTypeName, pair a value with its text, and nothing links the
     * two.
     */
    private String customerStatus;
    private String customerInfoFrom;
    private String salesId;
    private String findDate;
    private String belongDistrict;
    private String customerTypeName;
    /**
     * Getter only, like times, nearContactName, nearCommDesc and remark: with no setter, these
     * receive a value only through direct writing of the field.
     */
    private String regStaffId;
    private String times;
    private String nearContactName;
    private String joinStaffCodes;
    /**
     * Boxed Double, so null means no value. Unboxing a null, as in getExportSum() + 1, throws
     * NullPointerException, so callers doing arithmetic must check first. The same holds for
     * exportPrice and exportMarketCost, and exportSum is never computed from them here.
     */
    private Double exportSum;
    private Double exportPrice;
    private Double exportMarketCost;
    private String nearCommDesc;
    private String remark;
    /**
     * Text, not a date type; no age or range check is made.
     */
    private String birthDate;
    private String customerKindCode;
    /**
     * districtCode and districtDesc form a pair set independently, and belongDistrict is a third,
     * separate field; nothing here keeps the three consistent.
     */
    private String districtCode;
    private String districtDesc;

    public String getNeedProductDesc() {
        return needProductDesc;
    }

    public void setNeedProductDesc(String needProductDesc) {
        this.needProductDesc = needProductDesc;
    }

    public String getNearContactDate() {
        return nearContactDate;
    }

    public void setNearContactDate(String nearContactDate) {
        this.nearContactDate = nearContactDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPropertyCode() {
        return customerPropertyCode;
    }

    public void setCustomerPropertyCode(String customerPropertyCode) {
        this.customerPropertyCode = customerPropertyCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerStatusText() {
        return customerStatusText;
    }

    public void setCustomerStatusText(String customerStatusText) {
        this.customerStatusText = customerStatusText;
    }

    public String getCustomerInfoFromText() {
        return customerInfoFromText;
    }

    public void setCustomerInfoFromText(String customerInfoFromText) {
        this.customerInfoFromText = customerInfoFromText;
    }

    public String getFundEstimate() {
        return fundEstimate;
    }

    public String getNearCustomerName() {
        return nearCustomerName;
    }

    public void setNearCustomerName(String nearCustomerName) {
        this.nearCustomerName = nearCustomerName;
    }

    public String getNearCustomerPhone() {
        return nearCustomerPhone;
    }

    public void setNearCustomerPhone(String nearCustomerPhone) {
        this.nearCustomerPhone = nearCustomerPhone;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getAppFileSavePaths() {
        return appFileSavePaths;
    }

    public void setAppFileSavePaths(String appFileSavePaths) {
        this.appFileSavePaths = appFileSavePaths;
    }

    public String getCustomerTypeCode() {
        return customerTypeCode;
    }

    public void setCustomerTypeCode(String customerTypeCode) {
        this.customerTypeCode = customerTypeCode;
    }

    public String getJoinStaffNames() {
        return joinStaffNames;
    }

    public void setJoinStaffNames(String joinStaffNames) {
        this.joinStaffNames = joinStaffNames;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getCustomerInfoFrom() {
        return customerInfoFrom;
    }

    public void setCustomerInfoFrom(String customerInfoFrom) {
        this.customerInfoFrom = customerInfoFrom;
    }

    public String getSalesId() {
        return salesId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public String getFindDate() {
        return findDate;
    }

    public void setFindDate(String findDate) {
        this.findDate = findDate;
    }

    public String getBelongDistrict() {
        return belongDistrict;
    }

    public void setBelongDistrict(String belongDistrict) {
        this.belongDistrict = belongDistrict;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        this.customerTypeName = customerTypeName;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public String getTimes() {
        return times;
    }

    public String getNearContactName() {
        return nearContactName;
    }

    public String getJoinStaffCodes() {
        return joinStaffCodes;
    }

    public void setJoinStaffCodes(String joinStaffCodes) {
        this.joinStaffCodes = joinStaffCodes;
    }

    public Double getExportSum() {
        return exportSum;
    }

    public void setExportSum(Double exportSum) {
        this.exportSum = exportSum;
    }

    public Double getExportPrice() {
        return exportPrice;
    }

    public void setExportPrice(Double exportPrice) {
        this.exportPrice = exportPrice;
    }

    public Double getExportMarketCost() {
        return exportMarketCost;
    }

    public void setExportMarketCost(Double exportMarketCost) {
        this.exportMarketCost = exportMarketCost;
    }

    public String getNearCommDesc() {
        return nearCommDesc;
    }

    public String getRemark() {
        return remark;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getCustomerKindCode() {
        return customerKindCode;
    }

    public void setCustomerKindCode(String customerKindCode) {
        this.customerKindCode = customerKindCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictDesc() {
        return districtDesc;
    }

    public void setDistrictDesc(String districtDesc) {
        this.districtDesc = districtDesc;
    }
}
