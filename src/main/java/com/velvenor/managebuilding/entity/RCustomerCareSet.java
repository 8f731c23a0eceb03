/*
 * Holds one customer-care rule as a plain data object: which kind of care it is, who it targets,
 * the time it refers to, how many days ahead and how often to remind, the care text and how it is
 * sent, and its data and review state. Every accessor only reads or writes its field, with no
 * trimming, parsing or checking. Dates and times are kept as Strings, so their format is whatever
 * the caller supplies. The class overrides neither equals nor hashCode, so comparing two instances
 * falls back to BaseModel or Object.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

/**
 * Unlike the two contract types above, it has no toString or builder-based equality, so two rules
 * with identical field values are not made equal by anything in this class.
 */
public class RCustomerCareSet extends BaseModel {
    protected String id;// id
    protected Long orderNo;// 序号
    protected String remark;// 备注
    protected String regStaffId;// 登记人员代码
    protected String regStaffName;// 登记人员姓名
    /**
     * Unlike the Date fields of the contract types, this date is a String with no Gson date
     * adapter, so it is stored and serialised exactly as written.
     */
    protected String regDate;// 登记日期
    protected String memberCode;// 公司id
    protected String careTypeCode;// 关怀类型代码
    protected String careTypeName;// 关怀类型名称
    protected String tarGetName;// 发送对象姓名
    /**
     * Free text; nothing here checks it against correspondTimeType or turns it into a date.
     */
    protected String tarGetTime;// 关怀时间
    protected String correspondTimeType;// 关怀对应时间类型
    protected String correspondTimeName;// 客户对应时刻
    /**
     * Boxed Long, so null, meaning "not set", is kept apart from 0; any date arithmetic has to
     * handle null before unboxing.
     */
    protected Long aheadDay;// 提前天数
    /**
     * Stored independently of remindCycle; this class does not require a cycle length when the
     * flag is set, nor clear one when it is not.
     */
    protected String ifCycleRemind;// 周期提醒
    /**
     * No lower bound is enforced, so 0 or a negative number of days can be stored as it stands.
     */
    protected Long remindCycle;// 提醒周期（天）
    protected String careValue;// 关怀值
    protected String careText;// 关怀语
    protected String sendModel;// 发送方式
    protected String dataStatus;// 数据状态
    protected String checkStaffId;// 审核人编码
    protected String checkStaffName;// 审核人姓名
    protected String checkDate;// 审核日期
    /**
     * The only field without a description; its accessors at the end pass the value through
     * unchanged like the rest.
     */
    protected String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Long orderNo) {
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

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getCareTypeCode() {
        return careTypeCode;
    }

    public void setCareTypeCode(String careTypeCode) {
        this.careTypeCode = careTypeCode;
    }

    public String getCareTypeName() {
        return careTypeName;
    }

    public void setCareTypeName(String careTypeName) {
        this.careTypeName = careTypeName;
    }

    public String getTarGetName() {
        return tarGetName;
    }

    public void setTarGetName(String tarGetName) {
        this.tarGetName = tarGetName;
    }

    public String getTarGetTime() {
        return tarGetTime;
    }

    public void setTarGetTime(String tarGetTime) {
        this.tarGetTime = tarGetTime;
    }

    public String getCorrespondTimeType() {
        return correspondTimeType;
    }

    public void setCorrespondTimeType(String correspondTimeType) {
        this.correspondTimeType = correspondTimeType;
    }

    public String getCorrespondTimeName() {
        return correspondTimeName;
    }

    public void setCorrespondTimeName(String correspondTimeName) {
        this.correspondTimeName = correspondTimeName;
    }

    public Long getAheadDay() {
        return aheadDay;
    }

    public void setAheadDay(Long aheadDay) {
        this.aheadDay = aheadDay;
    }

    public String getIfCycleRemind() {
        return ifCycleRemind;
    }

    public void setIfCycleRemind(String ifCycleRemind) {
        this.ifCycleRemind = ifCycleRemind;
    }

    public Long getRemindCycle() {
        return remindCycle;
    }

    public void setRemindCycle(Long remindCycle) {
        this.remindCycle = remindCycle;
    }

    public String getCareValue() {
        return careValue;
    }

    public void setCareValue(String careValue) {
        this.careValue = careValue;
    }

    public String getCareText() {
        return careText;
    }

    public void setCareText(String careText) {
        this.careText = careText;
    }

    public String getSendModel() {
        return sendModel;
    }

    public void setSendModel(String sendModel) {
        this.sendModel = sendModel;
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

    public String getType()
    {
        return type;
    }

    /**
     * Plain assignment, so null and empty strings are kept as given.
     */
    public void setType(String type)
    {
        this.type = type;
    }
}
