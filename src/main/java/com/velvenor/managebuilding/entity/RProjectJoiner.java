/*
 * Holds one record that ties a member to a project. The record has posting details (work place,
 * times, contact, work content, amounts), application and approval details, and read and finish
 * flags. Every field is a String or a Double with a plain getter and setter, and no setter checks
 * or converts its input, so callers set the format of every date, count, amount and flag.
 * recordType chooses between the investment kind (TYPE_INVEST) and the recruitment kind
 * (TYPE_RECRUITMENT), and getRecordTypeName maps it to a Chinese display label. isEditable reads
 * ifFinish on each call to report whether the record may still be changed.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.utils.MyStringUtil;

import java.io.Serializable;

/**
 * Every field is a String or a Double, and both types are serializable, so default Java
 * serialization covers the whole object without custom code. The two derived values, the record
 * type label and the editable flag, have no backing field and are recomputed on each call.
 */
@SuppressWarnings("unused")
public class RProjectJoiner implements Serializable {
    //已读
    public static final String HAS_READ = "1";
    //投资加盟
    public static final String TYPE_INVEST = "TZJM";
    //劳务招聘
    public static final String TYPE_RECRUITMENT = "LWZP";

    /**
     * The salary class code and name are a code and display-name pair with separate setters. The
     * same holds for status/statusName and workType/workTypeName. Nothing keeps a pair in step, so
     * updating a code without its name leaves them inconsistent.
     */
    private String salaryClassCode;
    private String salaryClassName;

    private String juli;
    /**
     * The buy counts are kept as strings, so any bound check or arithmetic must parse them first.
     * A null or non-numeric value is stored without complaint.
     */
    private String minBuyCount;
    private String maxBuyCount;
    private String everyAddCount;

    /**
     * Dates and times in this class are plain strings that are never parsed, so their format is
     * whatever the caller stored.
     */
    private String beginWorkDate;
    private String requireDate;
    private String isForeman;

    private String processIds;
    protected String workPlaceCode;
    private String approverJobNos;
    private String approverNames;
    /**
     * ifRead is a free-form string flag. HAS_READ ("1") is the only read-state value this class
     * names, so compare against that constant rather than a repeated literal.
     */
    private String ifRead;
    /**
     * The applicant's amount is a String, while investmentAmounts and totalAmount are Double, so
     * comparing or summing them needs an explicit conversion.
     */
    private String applicantInvestmentAmounts;
    private String applicantTime;
    private String approver;
    private String approverOpinion;
    private String approverTime;
    private String instructions;

    protected String workType;
    protected String workTypeName;

    /**
     * recordType is meant to hold TYPE_INVEST or TYPE_RECRUITMENT. Only TYPE_INVEST is tested in
     * getRecordTypeName, so every other value shares the recruitment label.
     */
    protected String recordType;
    protected String id;//主键id
    protected String status;
    protected String statusName;
    protected Double orderNo;//顺序
    protected String remark;//备注
    protected String regStaffId;//登记人id
    protected String regStaffName;//登记人姓名
    protected String regDate;//登记日期
    protected String memberCode;//会员编码
    protected String jobRequirements;
    protected String priceDescription;
    protected String workPlace;
    protected String startTime;
    protected String endTime;
    protected String contactPerson;
    protected String contactPhone;
    protected String projectDescription;
    protected String workContent;
    protected String projectId;
    protected String projectName;
    /**
     * The Double fields stay null until set, so unboxing one into a primitive double without a
     * null check throws NullPointerException.
     */
    protected Double totalAmount;
    protected Double investmentAmounts;
    protected String shareProportion;
    protected String joiningInstructions;

    private String userAccountBalance;

    /**
     * ifFinish starts null and changes only through setIfFinish. isEditable reads it fresh on each
     * call, so changing it changes editability at once.
     */
    private String ifFinish;

    public String getSalaryClassCode() {
        return salaryClassCode;
    }

    public void setSalaryClassCode(String salaryClassCode) {
        this.salaryClassCode = salaryClassCode;
    }

    public String getSalaryClassName() {
        return salaryClassName;
    }

    public void setSalaryClassName(String salaryClassName) {
        this.salaryClassName = salaryClassName;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getMinBuyCount() {
        return minBuyCount;
    }

    public void setMinBuyCount(String minBuyCount) {
        this.minBuyCount = minBuyCount;
    }

    public String getMaxBuyCount() {
        return maxBuyCount;
    }

    public void setMaxBuyCount(String maxBuyCount) {
        this.maxBuyCount = maxBuyCount;
    }

    public String getEveryAddCount() {
        return everyAddCount;
    }

    public void setEveryAddCount(String everyAddCount) {
        this.everyAddCount = everyAddCount;
    }

    public String getBeginWorkDate() {
        return beginWorkDate;
    }

    public void setBeginWorkDate(String beginWorkDate) {
        this.beginWorkDate = beginWorkDate;
    }

    public String getRequireDate() {
        return requireDate;
    }

    public void setRequireDate(String requireDate) {
        this.requireDate = requireDate;
    }

    public String getIsForeman() {
        return isForeman;
    }

    public void setIsForeman(String isForeman) {
        this.isForeman = isForeman;
    }

    public String getProcessIds() {
        return processIds;
    }

    public void setProcessIds(String processIds) {
        this.processIds = processIds;
    }

    public String getWorkPlaceCode() {
        return workPlaceCode;
    }

    public void setWorkPlaceCode(String workPlaceCode) {
        this.workPlaceCode = workPlaceCode;
    }

    public String getApproverJobNos() {
        return approverJobNos;
    }

    public void setApproverJobNos(String approverJobNos) {
        this.approverJobNos = approverJobNos;
    }

    public String getApproverNames() {
        return approverNames;
    }

    public void setApproverNames(String approverNames) {
        this.approverNames = approverNames;
    }

    public String getIfRead() {
        return ifRead;
    }

    public void setIfRead(String ifRead) {
        this.ifRead = ifRead;
    }

    public String getApplicantInvestmentAmounts() {
        return applicantInvestmentAmounts;
    }

    public void setApplicantInvestmentAmounts(String applicantInvestmentAmounts) {
        this.applicantInvestmentAmounts = applicantInvestmentAmounts;
    }

    public String getApplicantTime() {
        return applicantTime;
    }

    public void setApplicantTime(String applicantTime) {
        this.applicantTime = applicantTime;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getApproverOpinion() {
        return approverOpinion;
    }

    public void setApproverOpinion(String approverOpinion) {
        this.approverOpinion = approverOpinion;
    }

    public String getApproverTime() {
        return approverTime;
    }

    public void setApproverTime(String approverTime) {
        this.approverTime = approverTime;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Double getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Double orderNo) {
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

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getJobRequirements() {
        return jobRequirements;
    }

    public void setJobRequirements(String jobRequirements) {
        this.jobRequirements = jobRequirements;
    }

    public String getPriceDescription() {
        return priceDescription;
    }

    public void setPriceDescription(String priceDescription) {
        this.priceDescription = priceDescription;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getInvestmentAmounts() {
        return investmentAmounts;
    }

    public void setInvestmentAmounts(Double investmentAmounts) {
        this.investmentAmounts = investmentAmounts;
    }

    public String getShareProportion() {
        return shareProportion;
    }

    public void setShareProportion(String shareProportion) {
        this.shareProportion = shareProportion;
    }

    public String getJoiningInstructions() {
        return joiningInstructions;
    }

    public void setJoiningInstructions(String joiningInstructions) {
        this.joiningInstructions = joiningInstructions;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    /**
     * The label comes from a single comparison with TYPE_INVEST through
     * MyStringUtil.equalsTrimmedIgnoreCase. For example, "TZJM" gives "投资加盟", while "LWZP" or any
     * unknown code gives "劳务招聘". Adding a third record type therefore needs a new branch here, or
     * it will be shown with the recruitment label.
     */
    public String getRecordTypeName() {
        return MyStringUtil.equalsTrimmedIgnoreCase(TYPE_INVEST, recordType) ? "投资加盟" : "劳务招聘";
    }

    public String getUserAccountBalance() {
        return userAccountBalance;
    }

    public void setUserAccountBalance(String userAccountBalance) {
        this.userAccountBalance = userAccountBalance;
    }

    /**
     * This getter and getIfFinish return the same field under two spellings of the accessor name.
     * Callers may use either one, so a change to one must be mirrored in the other.
     */
    public String getifFinish() {
        return ifFinish;
    }

    public String getIfFinish() {
        return ifFinish;
    }

    public void setIfFinish(String ifFinish) {
        this.ifFinish = ifFinish;
    }

    /**
     * The record counts as editable when ifFinish passes MyStringUtil.isEmptyOrNullText or matches
     * "F" through MyStringUtil.equalsTrimmedIgnoreCase. For example, "F" gives true, while "T" or
     * any other value that neither helper accepts gives false, so the record is read-only.
     */
    public boolean isEditable() {
        return MyStringUtil.isEmptyOrNullText(ifFinish) || MyStringUtil.equalsTrimmedIgnoreCase("F", ifFinish);
    }
}
