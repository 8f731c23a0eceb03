/*
 * Holds one quality check record as a mutable bean: who registered and who performed the check,
 * when, a level, the customer's evaluation and two document fields, docBlob and docPath. Every
 * field, orderNo included, is a String stored as given with no parsing. Unlike the other entities
 * here, this class defines no equals, hashCode or toString of its own, so those come from
 * BaseModel or Object. Two records with the same id are therefore equal only if the inherited
 * equals says so.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

public class QualityInspetion extends BaseModel {
    protected String id;

    /**
     * A String here, while ProjectStageEvents keeps orderNo as a Long, so values copied between
     * the two need converting.
     */
    protected String orderNo;

    protected String remark;

    protected String regStaffId;

    protected String regStaffName;

    protected String regDate;

    protected String memberCode;

    protected String customerEvaluation;

    protected String level;

    /**
     * Kept as a String, so sorting or comparing dates depends on the format callers use.
     */
    protected String checkDate;

    /**
     * Nothing here encodes or decodes it, and it is set independently of docPath.
     */
    protected String docBlob;

    protected String docPath;

    protected String checkStaffName;

    protected String mainId;
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }

    public String getRegStaffId() {
        return this.regStaffId;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public String getRegStaffName() {
        return this.regStaffName;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegDate() {
        return this.regDate;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    public void setCustomerEvaluation(String customerEvaluation) {
        this.customerEvaluation = customerEvaluation;
    }

    public String getCustomerEvaluation() {
        return this.customerEvaluation;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return this.level;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getCheckDate() {
        return this.checkDate;
    }

    public void setDocBlob(String docBlob) {
        this.docBlob = docBlob;
    }

    public String getDocBlob() {
        return this.docBlob;
    }

    public void setDocPath(String docPath) {
        this.docPath = docPath;
    }

    public String getDocPath() {
        return this.docPath;
    }

    public void setCheckStaffName(String checkStaffName) {
        this.checkStaffName = checkStaffName;
    }

    public String getCheckStaffName() {
        return this.checkStaffName;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getMainId() {
        return this.mainId;
    }

}
