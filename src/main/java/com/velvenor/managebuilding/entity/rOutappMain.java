/*
 * Holds one outbound bill as a flat set of fields: mostly strings, plus a Double sumPrice and a
 * Long runId. Header fields such as moutbillStatus, the customer, storage, material kind,
 * moutappman and registration fields have getters and setters. Others, among them the delivery and
 * invoice text fields, the tSelfinfo and dSelfinfo groups, moutCom, the deal fields and runId,
 * have getters only and are filled by field-based mapping. No value is derived from another, so
 * each pair such as sumPrice and sumPriceString must be kept consistent by whoever sets them.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * An outbound (sales out) bill.
 */
public class rOutappMain implements Serializable {
    /**
     * moutbillStatus is a string status; the class neither lists nor checks its allowed values.
     */
    private String moutbillStatus;
    /**
     * id and moutbillNo are separate strings, and neither is derived from the other.
     */
    private String id;
    private String mcustomerName;
    private String moutbillNo;
    /**
     * materialKindName and materialKindCode are set independently, as are storageName and
     * storageId; nothing keeps each name matched to its code.
     */
    private String materialKindName;
    private String moutCom;
    /**
     * moutappmanName and moutappmanId are set independently, and nothing matches the name to the
     * id.
     */
    private String moutappmanName;
    private String moutappDate;
    private String storageId;
    private String materialKindCode;
    private String storageName;
    /**
     * sSelfinfo1 to sSelfinfo5 are five numbered string slots. Under JavaBeans naming,
     * getSSelfinfo1 yields property SSelfinfo1 rather than sSelfinfo1, so a mapper working through
     * accessors and one working through fields see different names.
     */
    private String sSelfinfo1;
    private String sSelfinfo2;
    private String sSelfinfo3;
    private String sSelfinfo4;
    private String sSelfinfo5;
    private String moutappmanId;
    private String moutkindCode;
    private String invoiceTypeName;
    /**
     * fSelfinfo1 has the same accessor naming as the sSelfinfo fields, so the same property-name
     * split applies; fpSelfinfo1 keeps its lowercase name because its second letter is lowercase.
     */
    private String fSelfinfo1;
    private String regStaffName;
    private String regDate;
    private String fpSelfinfo1;
    /**
     * sumPrice is a boxed Double, so it can be null, and unboxing it into a double then throws
     * NullPointerException.
     */
    private Double sumPrice;
    private String regStaffId;
    /**
     * mcustomerId, mcustomerName and memberCode are separate settable strings with no link kept
     * between them.
     */
    private String mcustomerId;
    private String memberCode;
    /**
     * sumPriceString is a separate text form of the total and is not computed from sumPrice;
     * setting one leaves the other unchanged.
     */
    private String sumPriceString;
    /**
     * isOutAll is text rather than a boolean, so callers compare string values.
     */
    private String isOutAll;
    private String customerPhone;
    private String mcustomerDeptName;
    private String deliveryDate;
    private String invoiceDesc;
    private String invoiceNo;
    private String deliveryAddress;
    private String remark;
    /**
     * tSelfinfo1 to tSelfinfo5 have getters only, and their accessors also give bean property
     * names with a capital first letter, as with sSelfinfo1.
     */
    private String tSelfinfo1;
    private String tSelfinfo2;
    private String tSelfinfo3;
    private String tSelfinfo4;
    private String tSelfinfo5;
    /**
     * dSelfinfo1 to dSelfinfo3 follow the same pattern, with three slots and no setters.
     */
    private String dSelfinfo1;
    private String dSelfinfo2;
    private String dSelfinfo3;
    /**
     * moutdealmanName and moutdealDate have no setters, so only mapping fills them.
     */
    private String moutdealmanName;
    private String moutdealDate;
    /**
     * invoiceType and invoiceTypeName are separate and both settable, and nothing keeps them in
     * step.
     */
    private String invoiceType;
    /**
     * runId is a boxed Long with a getter only; it stays null when the data carries none, and
     * unboxing that null throws NullPointerException.
     */
    private Long runId;

    public String getMoutbillStatus() {
        return moutbillStatus;
    }

    public void setMoutbillStatus(String moutbillStatus) {
        this.moutbillStatus = moutbillStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMcustomerName() {
        return mcustomerName;
    }

    public void setMcustomerName(String mcustomerName) {
        this.mcustomerName = mcustomerName;
    }

    public String getMoutbillNo() {
        return moutbillNo;
    }

    public void setMoutbillNo(String moutbillNo) {
        this.moutbillNo = moutbillNo;
    }

    public String getMaterialKindName() {
        return materialKindName;
    }

    public void setMaterialKindName(String materialKindName) {
        this.materialKindName = materialKindName;
    }

    public String getMoutCom() {
        return moutCom;
    }

    public String getMoutappmanName() {
        return moutappmanName;
    }

    public void setMoutappmanName(String moutappmanName) {
        this.moutappmanName = moutappmanName;
    }

    public String getMoutappDate() {
        return moutappDate;
    }

    public void setMoutappDate(String moutappDate) {
        this.moutappDate = moutappDate;
    }

    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public String getMaterialKindCode() {
        return materialKindCode;
    }

    public void setMaterialKindCode(String materialKindCode) {
        this.materialKindCode = materialKindCode;
    }

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getSSelfinfo1() {
        return sSelfinfo1;
    }

    public void setSSelfinfo1(String sSelfinfo1) {
        this.sSelfinfo1 = sSelfinfo1;
    }

    public String getSSelfinfo2() {
        return sSelfinfo2;
    }

    public void setSSelfinfo2(String sSelfinfo2) {
        this.sSelfinfo2 = sSelfinfo2;
    }

    public String getSSelfinfo3() {
        return sSelfinfo3;
    }

    public void setSSelfinfo3(String sSelfinfo3) {
        this.sSelfinfo3 = sSelfinfo3;
    }

    public String getSSelfinfo4() {
        return sSelfinfo4;
    }

    public void setSSelfinfo4(String sSelfinfo4) {
        this.sSelfinfo4 = sSelfinfo4;
    }

    public String getSSelfinfo5() {
        return sSelfinfo5;
    }

    public void setSSelfinfo5(String sSelfinfo5) {
        this.sSelfinfo5 = sSelfinfo5;
    }

    public String getMoutappmanId() {
        return moutappmanId;
    }

    public void setMoutappmanId(String moutappmanId) {
        this.moutappmanId = moutappmanId;
    }

    public String getMoutkindCode() {
        return moutkindCode;
    }

    public void setMoutkindCode(String moutkindCode) {
        this.moutkindCode = moutkindCode;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getFSelfinfo1() {
        return fSelfinfo1;
    }

    public void setFSelfinfo1(String fSelfinfo1) {
        this.fSelfinfo1 = fSelfinfo1;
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

    public String getFpSelfinfo1() {
        return fpSelfinfo1;
    }

    public void setFpSelfinfo1(String fpSelfinfo1) {
        this.fpSelfinfo1 = fpSelfinfo1;
    }

    /**
     * Returns the boxed value as stored, null included; no conversion from sumPriceString takes
     * place.
     */
    public Double getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(Double sumPrice) {
        this.sumPrice = sumPrice;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }

    public String getMcustomerId() {
        return mcustomerId;
    }

    public void setMcustomerId(String mcustomerId) {
        this.mcustomerId = mcustomerId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getSumPriceString() {
        return sumPriceString;
    }

    public void setSumPriceString(String sumPriceString) {
        this.sumPriceString = sumPriceString;
    }

    public String getIsOutAll() {
        return isOutAll;
    }

    public void setIsOutAll(String isOutAll) {
        this.isOutAll = isOutAll;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getMcustomerDeptName() {
        return mcustomerDeptName;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getInvoiceDesc() {
        return invoiceDesc;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getRemark() {
        return remark;
    }

    public String getTSelfinfo1() {
        return tSelfinfo1;
    }

    public String getTSelfinfo2() {
        return tSelfinfo2;
    }

    public String getTSelfinfo3() {
        return tSelfinfo3;
    }

    public String getTSelfinfo4() {
        return tSelfinfo4;
    }

    public String getTSelfinfo5() {
        return tSelfinfo5;
    }

    public String getDSelfinfo1() {
        return dSelfinfo1;
    }

    public String getDSelfinfo2() {
        return dSelfinfo2;
    }

    public String getDSelfinfo3() {
        return dSelfinfo3;
    }

    public String getMoutdealmanName() {
        return moutdealmanName;
    }

    public String getMoutdealDate() {
        return moutdealDate;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * Returns null rather than 0 when no run id was set.
     */
    public Long getRunId() {
        return runId;
    }
}
