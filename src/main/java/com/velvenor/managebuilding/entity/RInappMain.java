/*
 * Flat record of one inbound bill, built up through setters and read back through getters, with no
 * logic between them. Most facts come in pairs: a code with its display name (kind, status,
 * department, material kind), or an id with a name (applicant, supplier, storage, registering
 * staff). The two halves of a pair are set separately, and nothing keeps them consistent. Every
 * field is a String except runId, which is a boxed Long. Because none is transient, serialization
 * carries all of them.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * An inbound bill (wholesale in, small-purchase in, order back): bill number, kind, status,
 * applicant, supplier, storage, material kind, inspection and handling, registration.
 */
public class RInappMain implements Serializable {
    /**
     * Identifier of the bill itself; minbillno beside it holds the bill number as a separate
     * value.
     */
    private String id;
    private String minbillno;
    /**
     * Code and name of the bill kind; callers that branch on the kind should test the code, since
     * the name is only display text.
     */
    private String minkindCode;
    private String minkindName;
    /**
     * The bill's status as a code and a name, both stored unchanged and never derived from each
     * other.
     */
    private String minbillStatusCode;
    private String minbillStatusName;
    /**
     * Dates here and below are plain Strings with no parsing, so whatever format the producer used
     * is what a reader gets back.
     */
    private String minappDate;
    /**
     * Applicant as an id, a name and a department code/name pair; all four are independent fields.
     */
    private String minappmanId;
    private String minappmanName;
    private String minappmanDeptCode;
    private String minappmanDeptName;
    /**
     * Stored and returned as given, with no check on its content.
     */
    private String minCom;
    /**
     * Supplier and storage are each an id/name pair; changing one half leaves the other untouched.
     */
    private String msupplyId;
    private String msupplyName;
    private String storageId;
    private String storageName;
    /**
     * Material kind as a code and a name, following the same pattern as the bill kind.
     */
    private String materialKindCode;
    private String materialKindName;
    /**
     * Another id/name pair with its own date; each of the three can be null independently.
     */
    private String mquamanId;
    private String mquamanName;
    private String mquaDate;
    /**
     * Only a name and a date are held here, with no matching id field.
     */
    private String mindealmanName;
    private String mindealDate;
    /**
     * Invoice number and remark are free text passed through unchanged.
     */
    private String invoiceNo;
    private String remark;
    /**
     * Registering staff as an id/name pair, plus the registration date.
     */
    private String regStaffId;
    private String regStaffName;
    private String regDate;
    /**
     * Boxed Long, so it stays null until set; code that unboxes it to a long before it is set
     * throws NullPointerException.
     */
    private Long runId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMinbillno() {
        return minbillno;
    }

    public void setMinbillno(String minbillno) {
        this.minbillno = minbillno;
    }

    public String getMinkindCode() {
        return minkindCode;
    }

    public void setMinkindCode(String minkindCode) {
        this.minkindCode = minkindCode;
    }

    public String getMinkindName() {
        return minkindName;
    }

    public void setMinkindName(String minkindName) {
        this.minkindName = minkindName;
    }

    public String getMinbillStatusCode() {
        return minbillStatusCode;
    }

    public void setMinbillStatusCode(String minbillStatusCode) {
        this.minbillStatusCode = minbillStatusCode;
    }

    public String getMinbillStatusName() {
        return minbillStatusName;
    }

    public void setMinbillStatusName(String minbillStatusName) {
        this.minbillStatusName = minbillStatusName;
    }

    public String getMinappDate() {
        return minappDate;
    }

    public void setMinappDate(String minappDate) {
        this.minappDate = minappDate;
    }

    public String getMinappmanId() {
        return minappmanId;
    }

    public void setMinappmanId(String minappmanId) {
        this.minappmanId = minappmanId;
    }

    public String getMinappmanName() {
        return minappmanName;
    }

    public void setMinappmanName(String minappmanName) {
        this.minappmanName = minappmanName;
    }

    public String getMinappmanDeptCode() {
        return minappmanDeptCode;
    }

    public void setMinappmanDeptCode(String minappmanDeptCode) {
        this.minappmanDeptCode = minappmanDeptCode;
    }

    public String getMinappmanDeptName() {
        return minappmanDeptName;
    }

    public void setMinappmanDeptName(String minappmanDeptName) {
        this.minappmanDeptName = minappmanDeptName;
    }

    public String getMinCom() {
        return minCom;
    }

    public void setMinCom(String minCom) {
        this.minCom = minCom;
    }

    public String getMsupplyId() {
        return msupplyId;
    }

    public void setMsupplyId(String msupplyId) {
        this.msupplyId = msupplyId;
    }

    public String getMsupplyName() {
        return msupplyName;
    }

    public void setMsupplyName(String msupplyName) {
        this.msupplyName = msupplyName;
    }

    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getMaterialKindCode() {
        return materialKindCode;
    }

    public void setMaterialKindCode(String materialKindCode) {
        this.materialKindCode = materialKindCode;
    }

    public String getMaterialKindName() {
        return materialKindName;
    }

    public void setMaterialKindName(String materialKindName) {
        this.materialKindName = materialKindName;
    }

    public String getMquamanId() {
        return mquamanId;
    }

    public void setMquamanId(String mquamanId) {
        this.mquamanId = mquamanId;
    }

    public String getMquamanName() {
        return mquamanName;
    }

    public void setMquamanName(String mquamanName) {
        this.mquamanName = mquamanName;
    }

    public String getMquaDate() {
        return mquaDate;
    }

    public void setMquaDate(String mquaDate) {
        this.mquaDate = mquaDate;
    }

    public String getMindealmanName() {
        return mindealmanName;
    }

    public void setMindealmanName(String mindealmanName) {
        this.mindealmanName = mindealmanName;
    }

    public String getMindealDate() {
        return mindealDate;
    }

    public void setMindealDate(String mindealDate) {
        this.mindealDate = mindealDate;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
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

    /**
     * Returns null when runId was never set.
     */
    public Long getRunId() {
        return runId;
    }

    public void setRunId(Long runId) {
        this.runId = runId;
    }
}
