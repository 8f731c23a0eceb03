/*
 * Carries one work distribution task record as a plain mutable bean: plan type, departments,
 * planned and actual times, status and evaluation, executors and collaborators, project, and
 * document data. Every accessor reads or writes its field directly, with no conversion, trimming
 * or validation. Many fields are typed Object, so they hold whatever value the caller supplied,
 * and readers must check and cast them. Code fields and their matching name fields are set
 * independently, and the two primitive fields default to zero.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

/**
 * Declares no equals, hashCode or toString of its own, so those come from BaseModel or Object.
 */
public class WorkDistribute extends BaseModel {
    /**
     * createBy  创建人列
     */
    private Object createBy;
    /**
     * createtime  创建日期列
     */
    private Object createtime;
    /**
     * updatetime  更新日期列
     */
    private Object updatetime;
    /**
     * updateBy  更新人列
     */
    private Object updateBy;

    /**
     * id  ID列
     */
    private String id;
    /**
     * orderNo  排序号列
     */
    private int orderNo;
    /**
     * remark  备注说明列
     */
    private String remark;
    /**
     * regStaffId  登记人（用户ID）列
     */
    private String regStaffId;
    /**
     * regStaffName  登记人名称列
     */
    private String regStaffName;
    /**
     * regDate  登记日期列
     */
    private String regDate;

    /**
     * planAppKind  计划类型列
     */
    private String planAppKind;
    /**
     * planAppdeptCode  立项部门代码列
     */
    private String planAppdeptCode;
    /**
     * planAppdeptName  立项部门名称列
     */
    private String planAppdeptName;
    /**
     * planKindType  自派工和阶段类型列
     */
    private String planKindType;
    /**
     * planTimeDesc  计划时间描述列
     */
    private String planTimeDesc;
    /**
     * planRangeStart  开始范围期间(从)列
     */
    private Object planRangeStart;
    /**
     * planRangeEnd  开始范围期间(至)列
     */
    private Object planRangeEnd;

    /**
     * planKindCode  工作分类代码列
     */
    private String planKindCode;
    /**
     * planKindName  工作分类名称列
     */
    private String planKindName;
    /**
     * planContentDesc  计划内容描列
     */
    private String planContentDesc;
    /**
    planEstsTime  预计开始时间列
     */
    private Object planEstsTime;

    /**
     * planEsteTime  预计结束时间列
     */
    private String planEsteTime;
    /**
     * planStagecompleteTime 阶段计划完成时间列
     */
    private Object planStagecompleteTime;
    /**
     * planActsTime  实际开始时间列
     */
    private Object planActsTime;

    /**
     * planActeTime  实际结束时间列
     */
    private Object planActeTime;
    /**
     * planStatus  任务状态列
     */
    private String planStatus;
    /**
     * resultDesc  工作结果列
     */
    private Object resultDesc;

    /**
     * resultScore  评价比分列
     */
    private Object resultScore;
    /**
     * resultDescEvalu  评价结果说明列
     */
    private Object resultDescEvalu;
    /**
     * excDeptCode  执行部门代码列
     */
    private String excDeptCode;
    /**
     * excDeptName  执行部门名称列
     */
    private String excDeptName;
    /**
     * coopDeptCodes  协作部门代码列
     */
    private Object coopDeptCodes;
    /**
     * coopDeptNames  协作部门名称列
     */
    private Object coopDeptNames;
    /**
     * excManId  执行负责人ID列
     */
    private String excManId;
    /**
     * excManName  执行负责人名称列
     */
    private String excManName;
    /**
     * coopManIds  协作人ID列
     */
    private String coopManIds;
    /**
     * coopManNames  协作人名称列
     */
    private String coopManNames;
    /**
    excTime  执行时间列
     */
    private Object excTime;

    /**
     * planSkindCode  安排类型代码列
     */
    private String planSkindCode;
    /**
     * planSkindName  安排类型名称列
     */
    private String planSkindName;
    /**
     * palnSourceDesc  计划来源描述列
     */
    private String palnSourceDesc;
    /**
     * planSourceId  计划来源ID列
     */
    private String planSourceId;
    /**
     * planReasonCom  计划没有完成原因列
     */
    private Object planReasonCom;
    /**
     * memberCode  工程公司列
     */
    private String memberCode;
    /**
     * planDeptCode  发起部门列
     */
    private String planDeptCode;
    /**
     * planDeptName  发起部门名称
     */
    private String planDeptName;
    /**
     * planExcDesc  执行要求说明列
     */
    private Object planExcDesc;

    /**
     * evaStatus  评价状态列
     */
    private String evaStatus;
    /**
     * taskManId  承办人ID列
     */
    private String taskManId;
    /**
     * taskManName  承办人列
     */
    private String taskManName;
    /**
     * coopUserId  协作负责人（用户ID）列
     */
    private Object coopUserId;
    /**
     * coopStaffCode  协作负责人(员工代码)列
     */
    private Object coopStaffCode;
    /**
     * coopStaffName  协作负责人（人员编号）列
     */
    private Object coopStaffName;
    /**
     * coopOrgCode  协作部门代码列
     */
    private Object coopOrgCode;
    /**
     * coopOrgName  协作部门名称列
     */
    private Object coopOrgName;
    /**
     * resultStaffId  结果评价人员ID列
     */
    private Object resultStaffId;
    /**
     * resultStaffName  结果评价人员编号列
     */
    private Object resultStaffName;
    /**
     * resultDate  评价日期列
     */
    private Object resultDate;
    /**
    workTime  预计工作时间列
     */
    private Object workTime;

    /**
     * planKindTypeName   任务类型
     */
    private String planKindTypeName;

    /**
     * planStatusName  任务状态名称
     */
    private String planStatusName;

    /**
     * evaStatusName  评价状态名称
     */
    private String evaStatusName;
    /**
     * projectId 项目ID
     */
    private Object projectId;
    /**
     * projectName 项目名称
     */
    private Object projectName;
    /**
     * 实际工时
     */
    private Object workTimeNum;
    /**
     * 实际完成时间
     */
    private Object completeDate;

    /**
     * 文档
     */
    private String docBlob;
    /**
     * Stored beside docBlob with no link between them, so setting one leaves the other unchanged.
     */
    private String docPath;
    /**
     * planHours  计划工时列
     */

    private double planHours;

    /**
     * Object-typed, so the creator may arrive as any type; nothing here converts it to an id or a
     * name.
     */
    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    /**
     * Returns the creation time exactly as set, whatever its runtime type; it is null until set.
     */
    public Object getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Object createtime) {
        this.createtime = createtime;
    }

    public Object getUpdatetime() {
        return updatetime;
    }

    /**
     * Overwrites the field with no ordering check against createtime, so an update time earlier
     * than the creation time is accepted.
     */
    public void setUpdatetime(Object updatetime) {
        this.updatetime = updatetime;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * A plain string key with no trimming, so " 7" and "7" stay distinct.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A primitive int, so an order number that was never set reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    public int getOrderNo() {
        return orderNo;
    }

    /**
     * Accepts negative values; any range limit has to be enforced by callers.
     */
    public void setOrderNo(int orderNo) {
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

    /**
     * The date is kept as a string with no format check.
     */
    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getPlanAppKind() {
        return planAppKind;
    }

    /**
     * Stores only the code; no display name is looked up here.
     */
    public void setPlanAppKind(String planAppKind) {
        this.planAppKind = planAppKind;
    }

    public String getPlanAppdeptCode() {
        return planAppdeptCode;
    }

    public void setPlanAppdeptCode(String planAppdeptCode) {
        this.planAppdeptCode = planAppdeptCode;
    }

    public String getPlanAppdeptName() {
        return planAppdeptName;
    }

    public void setPlanAppdeptName(String planAppdeptName) {
        this.planAppdeptName = planAppdeptName;
    }

    public String getPlanKindType() {
        return planKindType;
    }

    /**
     * Does not update planKindTypeName, so both must be set for the code and its name to agree.
     */
    public void setPlanKindType(String planKindType) {
        this.planKindType = planKindType;
    }

    public String getPlanTimeDesc() {
        return planTimeDesc;
    }

    public void setPlanTimeDesc(String planTimeDesc) {
        this.planTimeDesc = planTimeDesc;
    }

    public Object getPlanRangeStart() {
        return planRangeStart;
    }

    /**
     * Stored independently of planRangeEnd, with no check that the start comes before the end.
     */
    public void setPlanRangeStart(Object planRangeStart) {
        this.planRangeStart = planRangeStart;
    }

    public Object getPlanRangeEnd() {
        return planRangeEnd;
    }

    public void setPlanRangeEnd(Object planRangeEnd) {
        this.planRangeEnd = planRangeEnd;
    }

    public String getPlanKindCode() {
        return planKindCode;
    }

    public void setPlanKindCode(String planKindCode) {
        this.planKindCode = planKindCode;
    }

    public String getPlanKindName() {
        return planKindName;
    }

    public void setPlanKindName(String planKindName) {
        this.planKindName = planKindName;
    }

    public String getPlanContentDesc() {
        return planContentDesc;
    }

    public void setPlanContentDesc(String planContentDesc) {
        this.planContentDesc = planContentDesc;
    }

    /**
     * Returns the expected start as an untyped Object.
     */
    public Object getPlanEstsTime() {
        return planEstsTime;
    }

    public void setPlanEstsTime(Object planEstsTime) {
        this.planEstsTime = planEstsTime;
    }

    /**
     * Typed String, while the expected start is an Object, so code that pairs the two must convert
     * at least one of them.
     */
    public String getPlanEsteTime() {
        return planEsteTime;
    }

    public void setPlanEsteTime(String planEsteTime) {
        this.planEsteTime = planEsteTime;
    }

    /**
     * Independent of planActeTime and completeDate; setting one never fills in the others.
     */
    public Object getPlanStagecompleteTime() {
        return planStagecompleteTime;
    }

    public void setPlanStagecompleteTime(Object planStagecompleteTime) {
        this.planStagecompleteTime = planStagecompleteTime;
    }

    /**
     * Returns the actual start time as set, with no link to the expected start.
     */
    public Object getPlanActsTime() {
        return planActsTime;
    }

    public void setPlanActsTime(Object planActsTime) {
        this.planActsTime = planActsTime;
    }

    public Object getPlanActeTime() {
        return planActeTime;
    }

    public void setPlanActeTime(Object planActeTime) {
        this.planActeTime = planActeTime;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    /**
     * Leaves planStatusName unchanged, so set both to keep the code and its displayed name
     * consistent.
     */
    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public Object getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(Object resultDesc) {
        this.resultDesc = resultDesc;
    }

    /**
     * The score is untyped, so callers must check that it is numeric before doing arithmetic with
     * it.
     */
    public Object getResultScore() {
        return resultScore;
    }

    public void setResultScore(Object resultScore) {
        this.resultScore = resultScore;
    }

    public Object getResultDescEvalu() {
        return resultDescEvalu;
    }

    public void setResultDescEvalu(Object resultDescEvalu) {
        this.resultDescEvalu = resultDescEvalu;
    }

    public String getExcDeptCode() {
        return excDeptCode;
    }

    /**
     * Does not touch excDeptName; the department code and its name are kept separately.
     */
    public void setExcDeptCode(String excDeptCode) {
        this.excDeptCode = excDeptCode;
    }

    public String getExcDeptName() {
        return excDeptName;
    }

    public void setExcDeptName(String excDeptName) {
        this.excDeptName = excDeptName;
    }

    /**
     * No splitting or joining happens here, so the value keeps whatever shape it was set with.
     */
    public Object getCoopDeptCodes() {
        return coopDeptCodes;
    }

    public void setCoopDeptCodes(Object coopDeptCodes) {
        this.coopDeptCodes = coopDeptCodes;
    }

    public Object getCoopDeptNames() {
        return coopDeptNames;
    }

    public void setCoopDeptNames(Object coopDeptNames) {
        this.coopDeptNames = coopDeptNames;
    }

    public String getExcManId() {
        return excManId;
    }

    public void setExcManId(String excManId) {
        this.excManId = excManId;
    }

    public String getExcManName() {
        return excManName;
    }

    public void setExcManName(String excManName) {
        this.excManName = excManName;
    }

    /**
     * Kept as a single String with no splitting, and coopManNames is set separately, so nothing
     * keeps the ids and names aligned.
     */
    public String getCoopManIds() {
        return coopManIds;
    }

    public void setCoopManIds(String coopManIds) {
        this.coopManIds = coopManIds;
    }

    public String getCoopManNames() {
        return coopManNames;
    }

    public void setCoopManNames(String coopManNames) {
        this.coopManNames = coopManNames;
    }

    public Object getExcTime() {
        return excTime;
    }

    public void setExcTime(Object excTime) {
        this.excTime = excTime;
    }

    public String getPlanSkindCode() {
        return planSkindCode;
    }

    public void setPlanSkindCode(String planSkindCode) {
        this.planSkindCode = planSkindCode;
    }

    public String getPlanSkindName() {
        return planSkindName;
    }

    public void setPlanSkindName(String planSkindName) {
        this.planSkindName = planSkindName;
    }

    public String getPalnSourceDesc() {
        return palnSourceDesc;
    }

    /**
     * The JavaBeans property derived from this setter is palnSourceDesc, spelled the same way as
     * the field.
     */
    public void setPalnSourceDesc(String palnSourceDesc) {
        this.palnSourceDesc = palnSourceDesc;
    }

    public String getPlanSourceId() {
        return planSourceId;
    }

    public void setPlanSourceId(String planSourceId) {
        this.planSourceId = planSourceId;
    }

    public Object getPlanReasonCom() {
        return planReasonCom;
    }

    public void setPlanReasonCom(Object planReasonCom) {
        this.planReasonCom = planReasonCom;
    }

    public String getMemberCode() {
        return memberCode;
    }

    /**
     * Stored as given, with no trimming or format check.
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getPlanDeptCode() {
        return planDeptCode;
    }

    public void setPlanDeptCode(String planDeptCode) {
        this.planDeptCode = planDeptCode;
    }

    public String getPlanDeptName() {
        return planDeptName;
    }

    public void setPlanDeptName(String planDeptName) {
        this.planDeptName = planDeptName;
    }

    public Object getPlanExcDesc() {
        return planExcDesc;
    }

    public void setPlanExcDesc(Object planExcDesc) {
        this.planExcDesc = planExcDesc;
    }

    public String getEvaStatus() {
        return evaStatus;
    }

    /**
     * Leaves evaStatusName unchanged, so the evaluation code and its name must be set together.
     */
    public void setEvaStatus(String evaStatus) {
        this.evaStatus = evaStatus;
    }

    public String getTaskManId() {
        return taskManId;
    }

    public void setTaskManId(String taskManId) {
        this.taskManId = taskManId;
    }

    public String getTaskManName() {
        return taskManName;
    }

    public void setTaskManName(String taskManName) {
        this.taskManName = taskManName;
    }

    public Object getCoopUserId() {
        return coopUserId;
    }

    /**
     * Object-typed, so the collaborator id is stored with whatever type it arrives as.
     */
    public void setCoopUserId(Object coopUserId) {
        this.coopUserId = coopUserId;
    }

    public Object getCoopStaffCode() {
        return coopStaffCode;
    }

    public void setCoopStaffCode(Object coopStaffCode) {
        this.coopStaffCode = coopStaffCode;
    }

    public Object getCoopStaffName() {
        return coopStaffName;
    }

    public void setCoopStaffName(Object coopStaffName) {
        this.coopStaffName = coopStaffName;
    }

    public Object getCoopOrgCode() {
        return coopOrgCode;
    }

    public void setCoopOrgCode(Object coopOrgCode) {
        this.coopOrgCode = coopOrgCode;
    }

    public Object getCoopOrgName() {
        return coopOrgName;
    }

    public void setCoopOrgName(Object coopOrgName) {
        this.coopOrgName = coopOrgName;
    }

    public Object getResultStaffId() {
        return resultStaffId;
    }

    public void setResultStaffId(Object resultStaffId) {
        this.resultStaffId = resultStaffId;
    }

    public Object getResultStaffName() {
        return resultStaffName;
    }

    public void setResultStaffName(Object resultStaffName) {
        this.resultStaffName = resultStaffName;
    }

    public Object getResultDate() {
        return resultDate;
    }

    /**
     * Stored without any check against resultStaffId or resultScore.
     */
    public void setResultDate(Object resultDate) {
        this.resultDate = resultDate;
    }

    public Object getWorkTime() {
        return workTime;
    }

    /**
     * Holds the expected work time; the actual hours go into workTimeNum, and neither value is
     * derived from the other.
     */
    public void setWorkTime(Object workTime) {
        this.workTime = workTime;
    }

    public String getPlanKindTypeName() {
        return planKindTypeName;
    }

    public void setPlanKindTypeName(String planKindTypeName) {
        this.planKindTypeName = planKindTypeName;
    }

    public String getPlanStatusName() {
        return planStatusName;
    }

    /**
     * Sets only the display name; planStatus is not changed by this call.
     */
    public void setPlanStatusName(String planStatusName) {
        this.planStatusName = planStatusName;
    }

    public String getEvaStatusName() {
        return evaStatusName;
    }

    public void setEvaStatusName(String evaStatusName) {
        this.evaStatusName = evaStatusName;
    }

    public Object getProjectId() {
        return projectId;
    }

    /**
     * Untyped, so a numeric id and a text id are both accepted and stored unchanged.
     */
    public void setProjectId(Object projectId) {
        this.projectId = projectId;
    }

    public Object getProjectName() {
        return projectName;
    }

    public void setProjectName(Object projectName) {
        this.projectName = projectName;
    }

    public Object getWorkTimeNum() {
        return workTimeNum;
    }

    public void setWorkTimeNum(Object workTimeNum) {
        this.workTimeNum = workTimeNum;
    }

    public Object getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(Object completeDate) {
        this.completeDate = completeDate;
    }

    /**
     * Returns the document data as the same String reference that was set.
     */
    public String getDocBlob() {
        return docBlob;
    }

    public void setDocBlob(String docBlob) {
        this.docBlob = docBlob;
    }

    public String getDocPath() {
        return docPath;
    }

    public void setDocPath(String docPath) {
        this.docPath = docPath;
    }

    /**
     * A primitive double, so an unset value reads as 0.0; fractional hours such as 1.5 are kept
     * exactly.
     */
    public double getPlanHours() {
        return planHours;
    }

    /**
     * Stores negatives, NaN and infinities unchanged.
     */
    public void setPlanHours(double planHours) {
        this.planHours = planHours;
    }
}
