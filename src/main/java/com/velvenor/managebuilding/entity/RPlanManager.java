/*
 * Holds one plan record with its registration, scheduling, execution, cooperation, evaluation and
 * project details, almost all as plain strings with get/set pairs. Most fields feed equals,
 * hashCode and toString, which all build from the same field list through the Commons Lang
 * builders. A few derived helpers turn the stored codes and display names into a one-character
 * kind label, a colour resource, and evaluate or delete permissions. Two static factories build
 * fresh option lists that pair Chinese labels with the status constants declared at the top. No
 * method depends on another being called first; each reads the fields as they stand.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 计划管理
 */
public class RPlanManager extends BaseModel {
    /**
     * Task-collection filter values that getTaskCollectStatus pairs with labels. FINISHED has the
     * same text as the literal "finished" that isCanDeleteDistribute tests against planStatus, so
     * changing one without the other makes the filter and the delete check disagree.
     */
    public static final String UN_EXECUTE = "unExecute";
    public static final String IN_EXECUTE = "inExecute";
    public static final String FINISHED = "finished";
    public static final String OTHER = "other";
    public static final String ALL= "all";

    /**
     * Approval-flow values that getPlanApproveStatus pairs with its three labels; they are
     * separate from the execution statuses above and are not read by any other method here.
     */
    public static final String CHECKING = "checking";
    public static final String PUBLISH = "publish";
    public static final String BACKNEW = "backnew";

    /**
     * First field fed to equals, hashCode and toString, but equality still compares every listed
     * field, so two records with the same id and one differing remark are unequal.
     */
    protected String id;//主键
    protected Long orderNo;//序号
    protected String remark;//备注
    protected String regStaffId;//登记人id
    protected String regStaffName;//登记人名
    protected String regDate;//登记日期
    protected String planAppKind;//计划提报类型
    protected String planAppdeptCode;//计划提报高单位编码
    protected String planAppdeptName;//计划提报高单位名称
    protected String planKindCode;//计划种类编码
    protected String planKindName;//计划种类名称
    /**
     * Read by getPlanKindColor: a trimmed "Temp" selects R.color.temp, and "Week", any other text
     * or no value all fall through to R.color.year.
     */
    protected String planKindType; //计划分类（Week:周计划，Temp:临时计划）
    /**
     * Display name read by getPlanKindSummary; only its first character is shown, except that
     * "临时计划" maps to "日".
     */
    protected String planKindTypeName; //计划分类
    protected String planTimeDesc;//计划时间点
    protected String planRangeStart;//计划范围开始
    protected String planRangeEnd;//计划范围结束
    protected String planContentDesc;//计划内容描述
    protected String planEstsTime;//计划估计开始时间
    protected String planEsteTime;//计划估计结束时间
    protected String planActsTime;//计划实际开始时间
    protected String planActeTime;//计划实际结束时间
    /**
     * Status code tested by isCanDeleteDistribute against "finishing", "finished" and
     * "overfinished"; any other value, including one of the filter constants other than FINISHED,
     * permits deletion.
     */
    protected String planStatus;//计划状态
    /**
     * isCanEvaluate checks this display name, not the planStatus code, so the name must read
     * exactly "已完成" for evaluation to be offered.
     */
    protected String planStatusName;//计划状态
    protected String resultDesc;//执行结果汇总
    /**
     * Boxed so it can be absent; EqualsBuilder compares it by value, so two records both holding
     * null scores count as equal on this field.
     */
    protected Float resultScore;//计划执行得分
    protected String resultDescEvalu;//计划执行评价
    protected String excDeptCode;//计划执行部门编码
    protected String excDeptName;//计划执行部门名称
    /**
     * Stored and compared as one joined string; nothing here splits it, so "a,b" and "b,a" make
     * two records unequal in equals.
     */
    protected String coopDeptCodes;//协作部门编码(多个逗号隔开)
    protected String coopDeptNames;//协作部门名称(多个逗号隔开)
    protected String excManId;//计划执行人id
    protected String excManName;//计划执行人姓名
    protected String coopManIds;//协办人id(多个逗号隔开)
    protected String coopManNames;//协办人姓名(多个逗号隔开)
    protected String excTime;//计划执行时间
    protected String planSkindCode;//计划表示种类编码
    protected String planSkindName;//计划表示种类名称
    protected String palnSourceDesc;//计划来源描述
    protected String planSourceId;//计划来源编码
    protected String planReasonCom;//计划原因说明
    protected String memberCode;//计划编制人
    protected String planDeptCode;//计划编制部门编码
    protected String planDeptName;//计划编制部门名称
    protected String planExcDesc;//计划执行说明描述
    /**
     * isCanEvaluate accepts only "noeval" or "backeval" here, in any letter case; a null status
     * makes equalsIgnoreCase return false, so evaluation is refused.
     */
    protected String evaStatus;//计划评定状态
    protected String evaStatusName;//计划评定状态
    /**
     * isCanEvaluate compares the caller's username with this id, trimmed and ignoring case, so the
     * value must hold the same login text the caller passes.
     */
    protected String taskManId;//任务下达人ID
    protected String taskManName;//任务下达人姓名
    /**
     * Written by both setCoopUserId and setCoopgetCoopUserId; whichever runs last decides the
     * value.
     */
    protected String coopUserId;//配合人ID
    protected String coopStaffCode;//配合人人员编码
    protected String coopStaffName;//配合人名称
    protected String coopOrgCode;//配合人高单位编码
    protected String coopOrgName;//配合人高单位名称
    /**
     * Part of equals, hashCode and toString, unlike workTimeNum further down.
     */
    protected Float workTime;//工作天数

    protected String rateCurrent;//完成进度
    protected String projectId;//所属工程
    protected String projectName;//所属工程
    /**
     * Not included in equals, hashCode or toString, so two records differing only here compare
     * equal.
     */
    protected String planStagecompleteTime;//计划分期完成时间

    public String getPlanStagecompleteTime() {
        return planStagecompleteTime;
    }

    public void setPlanStagecompleteTime(String planStagecompleteTime) {
        this.planStagecompleteTime = planStagecompleteTime;
    }

    /**
     * Kept as a String and left out of toString, equals and hashCode, so document content never
     * enlarges the log text and never affects equality.
     */
    protected String docBlob;//文档二进制流
    protected String docPath;//文档路径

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
     * Excluded from equals, hashCode and toString; only its accessors touch it.
     */
    protected Float workTimeNum;

    /**
     * Also excluded from the equality and string builders, like the other fields declared among
     * the accessors.
     */
    protected String completeDate;//完成时间

    /**
     * Primitive, so it starts at 0.0 and can never hold null; the Double accessors below box and
     * unbox around it, and equals compares it as a double.
     */
    protected double planHours;  //计划工时

    /**
     * With a primitive double argument Java picks this overload over setPlanHours(Double), which
     * avoids the unboxing step.
     */
    public void setPlanHours(double planHours) {
        this.planHours = planHours;
    }

    public String getRateCurrent() {
        return rateCurrent;
    }

    public void setRateCurrent(String rateCurrent) {
        this.rateCurrent = rateCurrent;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getId() {
        return id;
    }
    public void setResultStaffId(String resultStaffId) {
        // Writes a field declared just below; Java methods may refer to fields declared later in
        // the class body.
        this.resultStaffId = resultStaffId;
    }

    /**
     * 确认人id
     * @return String
     */
    public String getResultStaffId() {
        return resultStaffId;
    }
    /**
     * Confirmer id; it and the confirmer name and date that follow are absent from equals,
     * hashCode and toString.
     */
    protected String resultStaffId;//确认人id
    public void setResultStaffName(String resultStaffName) {
        this.resultStaffName = resultStaffName;
    }
    /**
     * 确认人姓名
     * @return String
     */
    public String getResultStaffName() {
        return resultStaffName;
    }
    protected String resultStaffName;//确认人姓名
    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }
    /**
     * 确认时间
     * @return String
     */
    public String getResultDate() {
        return resultDate;
    }
    protected String resultDate;//确认时间


    /**
     * 配合人id
     * @param coopUserId
     */
    public void setCoopUserId(String coopUserId) {
        // Same target as setCoopgetCoopUserId further down; both assign coopUserId directly.
        this.coopUserId = coopUserId;
    }

    /**
     * 序号
     * @param orderNo
     */
    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public Long getOrderNo() {
        return orderNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * 登记人id
     * @param regStaffId
     */
    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }
    public String getRegStaffId() {
        return regStaffId;
    }

    /**
     * 登记人名
     * @param regStaffName
     */
    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }
    public String getRegStaffName() {
        return regStaffName;
    }

    /**
     * 登记日期
     * @param regDate
     */
    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }
    public String getRegDate() {
        return regDate;
    }
    /**
     * 计划提报类型
     * @param planAppKind
     */
    public void setPlanAppKind(String planAppKind) {
        this.planAppKind = planAppKind;
    }
    public String getPlanAppKind() {
        return planAppKind;
    }

    /**
     * 计划提报高单位编码
     * @param planAppdeptCode
     */
    public void setPlanAppdeptCode(String planAppdeptCode) {
        this.planAppdeptCode = planAppdeptCode;
    }

    /**
     * 计划提报高单位编码
     * @return String
     */
    public String getPlanAppdeptCode() {
        return planAppdeptCode;
    }
    /**
     * 计划提报高单位名称
     * @param planAppdeptName
     */
    public void setPlanAppdeptName(String planAppdeptName) {
        this.planAppdeptName = planAppdeptName;
    }
    public String getPlanAppdeptName() {
        return planAppdeptName;
    }

    public void setPlanKindType(String planKindType) {
        this.planKindType = planKindType;
    }
    public String getPlanKindType() {
        return planKindType;
    }

    /**
     * 计划时间点
     * @param planTimeDesc
     */
    public void setPlanTimeDesc(String planTimeDesc) {
        this.planTimeDesc = planTimeDesc;
    }
    public String getPlanTimeDesc() {
        return planTimeDesc;
    }

    /**
     * 计划范围开始
     * @param planRangeStart
     */
    public void setPlanRangeStart(String planRangeStart) {
        this.planRangeStart = planRangeStart;
    }
    public String getPlanRangeStart() {
        return planRangeStart;
    }

    /**
     * 计划范围结束
     * @param planRangeEnd
     */
    public void setPlanRangeEnd(String planRangeEnd) {
        this.planRangeEnd = planRangeEnd;
    }
    public String getPlanRangeEnd() {
        return planRangeEnd;
    }

    /**
     * 计划种类编码
     * @param planKindCode
     */
    public void setPlanKindCode(String planKindCode) {
        this.planKindCode = planKindCode;
    }
    public String getPlanKindCode() {
        return planKindCode;
    }

    /**
     * 计划种类名称
     * @param planKindName
     */
    public void setPlanKindName(String planKindName) {
        this.planKindName = planKindName;
    }
    public String getPlanKindName() {
        return planKindName;
    }

    /**
     * 计划内容描述
     * @param planContentDesc
     */
    public void setPlanContentDesc(String planContentDesc) {
        this.planContentDesc = planContentDesc;
    }
    public String getPlanContentDesc() {
        return planContentDesc;
    }

    /**
     * 计划估计开始时间
     * @param planEstsTime
     */
    public void setPlanEstsTime(String planEstsTime) {
        this.planEstsTime = planEstsTime;
    }
    public String getPlanEstsTime() {
        return planEstsTime;
    }

    /**
     * 计划估计结束时间
     * @param planEsteTime
     */
    public void setPlanEsteTime(String planEsteTime) {
        this.planEsteTime = planEsteTime;
    }
    public String getPlanEsteTime() {
        return planEsteTime;
    }

    /**
     * 计划实际开始时间
     * @param planActsTime
     */
    public void setPlanActsTime(String planActsTime) {
        this.planActsTime = planActsTime;
    }
    public String getPlanActsTime() {
        return planActsTime;
    }

    /**
     * 计划实际结束时间
     * @param planActeTime
     */
    public void setPlanActeTime(String planActeTime) {
        this.planActeTime = planActeTime;
    }
    public String getPlanActeTime() {
        return planActeTime;
    }

    /**
     * 计划状态
     * @param planStatus
     */
    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }
    public String getPlanStatus() {
        return planStatus;
    }

    /**
     * 执行结果汇总
     * @param resultDesc
     */
    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
    public String getResultDesc() {
        return resultDesc;
    }

    /**
     * 计划执行得分
     * @param resultScore
     */
    public void setResultScore(Float resultScore) {
        this.resultScore = resultScore;
    }
    public Float getResultScore() {
        return resultScore;
    }

    /**
     * 计划执行评价
     * @param resultDescEvalu
     */
    public void setResultDescEvalu(String resultDescEvalu) {
        this.resultDescEvalu = resultDescEvalu;
    }
    public String getResultDescEvalu() {
        return resultDescEvalu;
    }

    /**
     * 计划执行部门编码
     * @param excDeptCode
     */
    public void setExcDeptCode(String excDeptCode) {
        this.excDeptCode = excDeptCode;
    }
    public String getExcDeptCode() {
        return excDeptCode;
    }

    /**
     * 计划执行部门名称
     * @param excDeptName
     */
    public void setExcDeptName(String excDeptName) {
        this.excDeptName = excDeptName;
    }
    public String getExcDeptName() {
        return excDeptName;
    }

    /**
     * 协作部门编码
     * @param coopDeptCodes
     */
    public void setCoopDeptCodes(String coopDeptCodes) {
        this.coopDeptCodes = coopDeptCodes;
    }
    public String getCoopDeptCodes() {
        return coopDeptCodes;
    }

    /**
     * 协作部门名称
     * @param coopDeptNames
     */
    public void setCoopDeptNames(String coopDeptNames) {
        this.coopDeptNames = coopDeptNames;
    }
    public String getCoopDeptNames() {
        return coopDeptNames;
    }

    /**
     * 计划执行人id
     * @param excManId
     */
    public void setExcManId(String excManId) {
        this.excManId = excManId;
    }
    public String getExcManId() {
        return excManId;
    }

    /**
     * 计划执行人姓名
     * @param excManName
     */
    public void setExcManName(String excManName) {
        this.excManName = excManName;
    }
    public String getExcManName() {
        return excManName;
    }



    /**
     * 协办人ids
     * @param coopManIds
     */
    public void setCoopManIds(String coopManIds) {
        this.coopManIds = coopManIds;
    }
    public String getCoopManIds() {
        return coopManIds;
    }

    /**
     * 协办人name
     * @param coopManNames
     */
    public void setCoopManNames(String coopManNames) {
        this.coopManNames = coopManNames;
    }
    public String getCoopManNames() {
        return coopManNames;
    }

    /**
     * 计划执行时间
     * @param excTime
     */
    public void setExcTime(String excTime) {
        this.excTime = excTime;
    }
    public String getExcTime() {
        return excTime;
    }

    /**
     * 计划表示种类编码
     * @param planSkindCode
     */
    public void setPlanSkindCode(String planSkindCode) {
        this.planSkindCode = planSkindCode;
    }
    public String getPlanSkindCode() {
        return planSkindCode;
    }

    /**
     * 计划表示种类名称
     * @param planSkindName
     */
    public void setPlanSkindName(String planSkindName) {
        this.planSkindName = planSkindName;
    }
    public String getPlanSkindName() {
        return planSkindName;
    }

    /**
     * 计划来源描述
     * @param palnSourceDesc
     */
    public void setPalnSourceDesc(String palnSourceDesc) {
        this.palnSourceDesc = palnSourceDesc;
    }
    public String getPalnSourceDesc() {
        return palnSourceDesc;
    }

    /**
     * 计划来源编码
     * @param planSourceId
     */
    public void setPlanSourceId(String planSourceId) {
        this.planSourceId = planSourceId;
    }
    public String getPlanSourceId() {
        return planSourceId;
    }

    /**
     * 计划原因说明
     * @param planReasonCom
     */
    public void setPlanReasonCom(String planReasonCom) {
        this.planReasonCom = planReasonCom;
    }
    public String getPlanReasonCom() {
        return planReasonCom;
    }

    /**
     * 计划编制人
     * @param memberCode
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    public String getMemberCode() {
        return memberCode;
    }

    /**
     * 计划编制部门编码
     * @param planDeptCode
     */
    public void setPlanDeptCode(String planDeptCode) {
        this.planDeptCode = planDeptCode;
    }
    public String getPlanDeptCode() {
        return planDeptCode;
    }

    /**
     * 计划编制部门名称
     * @param planDeptName
     */
    public void setPlanDeptName(String planDeptName) {
        this.planDeptName = planDeptName;
    }
    public String getPlanDeptName() {
        return planDeptName;
    }

    /**
     * 计划执行说明描述
     * @param planExcDesc
     */
    public void setPlanExcDesc(String planExcDesc) {
        this.planExcDesc = planExcDesc;
    }
    public String getPlanExcDesc() {
        return planExcDesc;
    }

    /**
     * 计划评定状态
     * @param evaStatus
     */
    public void setEvaStatus(String evaStatus) {
        this.evaStatus = evaStatus;
    }
    public String getEvaStatus() {
        return evaStatus;
    }

    /**
     * 任务下达人id
     * @param taskManId
     */
    public void setTaskManId(String taskManId) {
        this.taskManId = taskManId;
    }
    public String getTaskManId() {
        return taskManId;
    }

    /**
     * 任务下达人姓名
     * @param taskManName
     */
    public void setTaskManName(String taskManName) {
        this.taskManName = taskManName;
    }
    public String getTaskManName() {
        return taskManName;
    }

    /**
     * 配合人id
     * @param coopUserId
     */
    public void setCoopgetCoopUserId(String coopUserId) {
        // Second writer of coopUserId, identical in effect to setCoopUserId.
        this.coopUserId = coopUserId;
    }
    public String getCoopUserId() {
        return coopUserId;
    }

    /**
     * 配合人人员编码
     * @param coopStaffCode
     */
    public void setCoopStaffCode(String coopStaffCode) {
        this.coopStaffCode = coopStaffCode;
    }
    public String getCoopStaffCode() {
        return coopStaffCode;
    }

    /**
     * 配合人名称
     * @param coopStaffName
     */
    public void setCoopStaffName(String coopStaffName) {
        this.coopStaffName = coopStaffName;
    }
    public String getCoopStaffName() {
        return coopStaffName;
    }

    /**
     * 配合人高单位编码
     * @param coopOrgCode
     */
    public void setCoopOrgCode(String coopOrgCode) {
        this.coopOrgCode = coopOrgCode;
    }
    public String getCoopOrgCode() {
        return coopOrgCode;
    }

    /**
     * 配合人高单位名称
     * @param coopOrgName
     */
    public void setCoopOrgName(String coopOrgName) {
        this.coopOrgName = coopOrgName;
    }
    public String getCoopOrgName() {
        return coopOrgName;
    }

    /**
     * 工作天数
     * @param workTime
     */
    public void setWorkTime(Float workTime) {
        this.workTime = workTime;
    }
    public Float getWorkTime() {
        return workTime;
    }

    public void setPlanKindTypeName(String planKindTypeName) {
        this.planKindTypeName = planKindTypeName;
    }
    public String getPlanKindTypeName() {
        return planKindTypeName;
    }

    public void setPlanStatusName(String planStatusName) {
        this.planStatusName = planStatusName;
    }
    public String getPlanStatusName() {
        return planStatusName;
    }

    public void setEvaStatusName(String evaStatusName) {
        this.evaStatusName = evaStatusName;
    }
    public String getEvaStatusName() {
        return evaStatusName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
    public String getProjectId() {
        return projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
    public String getProjectName() {
        return projectName;
    }

    public Float getWorkTimeNum() {
        return workTimeNum;
    }

    public void setWorkTimeNum(Float workTimeNum) {
        this.workTimeNum = workTimeNum;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setPlanHours(Double planHours) {
        // Auto-unboxing into the primitive field means passing null throws NullPointerException
        // here.
        this.planHours = planHours;
    }

    public Double getPlanHours() {
        // Boxes the primitive field, so the result is never null; an untouched record yields 0.0.
        return planHours;
    }




    /**
     * instanceof makes a null argument return false and lets subclass instances compare equal on
     * these fields; BaseModel fields are not consulted, since super.equals is not called. Fields
     * such as planStagecompleteTime, docBlob, docPath, workTimeNum, completeDate, rateCurrent and
     * the confirmer fields are left out, so any field added to this list must also go into
     * hashCode to keep equal records hashing alike.
     */
    @Override public boolean equals(Object obj) {
        if (!(obj instanceof RPlanManager)) {
            return false;
        } else {
            // The cast cannot fail because the instanceof check above has already excluded other
            // types and null.
            RPlanManager rhs = (RPlanManager) obj;
            return new EqualsBuilder()
                            .append(id, rhs.id)
                            .append(orderNo, rhs.orderNo)
                            .append(remark, rhs.remark)
                            .append(regStaffId, rhs.regStaffId)
                            .append(regStaffName, rhs.regStaffName)
                            .append(regDate, rhs.regDate)
                            .append(planAppKind, rhs.planAppKind)
                            .append(planAppdeptCode, rhs.planAppdeptCode)
                            .append(planAppdeptName, rhs.planAppdeptName)
                            .append(planKindType, rhs.planKindType)
                            .append(planTimeDesc, rhs.planTimeDesc)
                            .append(planRangeStart, rhs.planRangeStart)
                            .append(planRangeEnd, rhs.planRangeEnd)
                            .append(planKindCode, rhs.planKindCode)
                            .append(planKindName, rhs.planKindName)
                            .append(planContentDesc, rhs.planContentDesc)
                            .append(planEstsTime, rhs.planEstsTime)
                            .append(planEsteTime, rhs.planEsteTime)
                            .append(planActsTime, rhs.planActsTime)
                            .append(planActeTime, rhs.planActeTime)
                            .append(planStatus, rhs.planStatus)
                            .append(resultDesc, rhs.resultDesc)
                            .append(resultScore, rhs.resultScore)
                            .append(resultDescEvalu, rhs.resultDescEvalu)
                            .append(excDeptCode, rhs.excDeptCode)
                            .append(excDeptName, rhs.excDeptName)
                            .append(coopDeptCodes, rhs.coopDeptCodes)
                            .append(coopDeptNames, rhs.coopDeptNames)
                            .append(excManId, rhs.excManId)
                            .append(excManName, rhs.excManName)
                            .append(coopManIds, rhs.coopManIds)
                            .append(coopManNames, rhs.coopManNames)
                            .append(excTime, rhs.excTime)
                            .append(planSkindCode, rhs.planSkindCode)
                            .append(planSkindName, rhs.planSkindName)
                            .append(palnSourceDesc, rhs.palnSourceDesc)
                            .append(planSourceId, rhs.planSourceId)
                            .append(planReasonCom, rhs.planReasonCom)
                            .append(memberCode, rhs.memberCode)
                            .append(planDeptCode, rhs.planDeptCode)
                            .append(planDeptName, rhs.planDeptName)
                            .append(planExcDesc, rhs.planExcDesc)
                            .append(evaStatus, rhs.evaStatus)
                            .append(taskManId, rhs.taskManId)
                            .append(taskManName, rhs.taskManName)
                            .append(coopUserId, rhs.coopUserId)
                            .append(coopStaffCode, rhs.coopStaffCode)
                            .append(coopStaffName, rhs.coopStaffName)
                            .append(coopOrgCode, rhs.coopOrgCode)
                            .append(coopOrgName, rhs.coopOrgName)
                            .append(workTime, rhs.workTime)
                            .append(planKindTypeName, rhs.planKindTypeName)
                            .append(planStatusName, rhs.planStatusName)
                            .append(evaStatusName, rhs.evaStatusName)
                            .append(projectId, rhs.projectId)
                            .append(projectName, rhs.projectName)
                            .append(planHours, rhs.planHours)
                            .isEquals();
        }
    }

    /**
     * Appends the same fields in the same order as equals, which keeps equal records at equal hash
     * codes; Commons Lang requires both seeds to be odd and rejects even ones with
     * IllegalArgumentException, and changing them changes every hash value produced.
     */
    @Override public int hashCode() {
        return new HashCodeBuilder(-82280557, -700257973)
                        .append(id)
                        .append(orderNo)
                        .append(remark)
                        .append(regStaffId)
                        .append(regStaffName)
                        .append(regDate)
                        .append(planAppKind)
                        .append(planAppdeptCode)
                        .append(planAppdeptName)
                        .append(planKindType)
                        .append(planTimeDesc)
                        .append(planRangeStart)
                        .append(planRangeEnd)
                        .append(planKindCode)
                        .append(planKindName)
                        .append(planContentDesc)
                        .append(planEstsTime)
                        .append(planEsteTime)
                        .append(planActsTime)
                        .append(planActeTime)
                        .append(planStatus)
                        .append(resultDesc)
                        .append(resultScore)
                        .append(resultDescEvalu)
                        .append(excDeptCode)
                        .append(excDeptName)
                        .append(coopDeptCodes)
                        .append(coopDeptNames)
                        .append(excManId)
                        .append(excManName)
                        .append(coopManIds)
                        .append(coopManNames)
                        .append(excTime)
                        .append(planSkindCode)
                        .append(planSkindName)
                        .append(palnSourceDesc)
                        .append(planSourceId)
                        .append(planReasonCom)
                        .append(memberCode)
                        .append(planDeptCode)
                        .append(planDeptName)
                        .append(planExcDesc)
                        .append(evaStatus)
                        .append(taskManId)
                        .append(taskManName)
                        .append(coopUserId)
                        .append(coopStaffCode)
                        .append(coopStaffName)
                        .append(coopOrgCode)
                        .append(coopOrgName)
                        .append(workTime)
                        .append(planKindTypeName)
                        .append(planStatusName)
                        .append(evaStatusName)
                        .append(projectId)
                        .append(projectName)
                        .append(planHours)
                        .toHashCode();
    }

    /**
     * Uses the builder's default style with field names as labels; it lists the same fields as
     * equals, so the excluded ones, including docBlob, never show up in the output.
     */
    @Override public String toString() {
        return new ToStringBuilder(this)
                        .append("id", id)
                        .append("orderNo", orderNo)
                        .append("remark", remark)
                        .append("regStaffId", regStaffId)
                        .append("regStaffName", regStaffName)
                        .append("regDate", regDate)
                        .append("planAppKind", planAppKind)
                        .append("planAppdeptCode", planAppdeptCode)
                        .append("planAppdeptName", planAppdeptName)
                        .append("planKindType", planKindType)
                        .append("planTimeDesc", planTimeDesc)
                        .append("planRangeStart", planRangeStart)
                        .append("planRangeEnd", planRangeEnd)
                        .append("planKindCode", planKindCode)
                        .append("planKindName", planKindName)
                        .append("planContentDesc", planContentDesc)
                        .append("planEstsTime", planEstsTime)
                        .append("planEsteTime", planEsteTime)
                        .append("planActsTime", planActsTime)
                        .append("planActeTime", planActeTime)
                        .append("planStatus", planStatus)
                        .append("resultDesc", resultDesc)
                        .append("resultScore", resultScore)
                        .append("resultDescEvalu", resultDescEvalu)
                        .append("excDeptCode", excDeptCode)
                        .append("excDeptName", excDeptName)
                        .append("coopDeptCodes", coopDeptCodes)
                        .append("coopDeptNames", coopDeptNames)
                        .append("excManId", excManId)
                        .append("excManName", excManName)
                        .append("coopManIds", coopManIds)
                        .append("coopManNames", coopManNames)
                        .append("excTime", excTime)
                        .append("planSkindCode", planSkindCode)
                        .append("planSkindName", planSkindName)
                        .append("palnSourceDesc", palnSourceDesc)
                        .append("planSourceId", planSourceId)
                        .append("planReasonCom", planReasonCom)
                        .append("memberCode", memberCode)
                        .append("planDeptCode", planDeptCode)
                        .append("planDeptName", planDeptName)
                        .append("planExcDesc", planExcDesc)
                        .append("evaStatus", evaStatus)
                        .append("taskManId", taskManId)
                        .append("taskManName", taskManName)
                        .append("coopUserId", coopUserId)
                        .append("coopStaffCode", coopStaffCode)
                        .append("coopStaffName", coopStaffName)
                        .append("coopOrgCode", coopOrgCode)
                        .append("coopOrgName", coopOrgName)
                        .append("workTime", workTime)
                        .append("planKindTypeName", planKindTypeName)
                        .append("planStatusName", planStatusName)
                        .append("evaStatusName", evaStatusName)
                        .append("projectId", projectId)
                        .append("projectName", projectName)
                        .append("planHours", planHours)
                        .toString();
    }

    /**
     * Returns a one-character badge for the plan kind name: "无" when the name is blank, "日" for a
     * temporary plan, otherwise the first character, so "周计划" gives "周".
     */
    public String getPlanKindSummary() {
        String result;
        // The blank case returns at once, so safeSubstring below is only reached with a name that
        // has some text.
        if (MyStringUtil.isBlank(planKindTypeName)) {
            result = "无";
            return result;
        }

        // The comparison trims first, so " 临时计划 " also maps to "日" rather than to its first
        // character.
        if (MyStringUtil.equalsTrimmed(planKindTypeName, "临时计划")) {
            result = "日";
        } else {
            // Takes characters 0 to 1 through the helper rather than String.substring, leaving
            // short-input handling to MyStringUtil.
            result = MyStringUtil.safeSubstring(planKindTypeName, 0, 1);
        }

        return result;
    }

    /**
     * Picks a colour resource id from the plan kind code rather than from the display name used by
     * getPlanKindSummary.
     */
    public int getPlanKindColor() {
        int result;

        if (MyStringUtil.equalsTrimmed(planKindType,"Temp")) {
            result = R.color.temp;
        } else if (MyStringUtil.equalsTrimmed(planKindType,"Week")){
            // "Week" and the final else both give R.color.year, so only a trimmed "Temp" produces
            // a different colour.
            result = R.color.year;
        } else {
            result = R.color.year;
        }

        return result;
    }

    /**
     * True only when all hold: username has text, evaStatus is "noeval" or "backeval" ignoring
     * case, planStatusName is "已完成", and username matches taskManId after trimming and ignoring
     * case. Example: username "Zhang", taskManId " zhang ", evaStatus "NOEVAL", planStatusName
     * "已完成" gives true; the same with evaStatus "evaled" gives false.
     */
    public boolean isCanEvaluate(String username) {
        boolean result;
        // Rejecting an empty username first keeps a record with no taskManId from being matched by
        // an empty caller name.
        if (MyStringUtil.isEmptyOrNullText(username)) {
            result = false;
            return result;
        }
        // The status literals sit on the left of equalsIgnoreCase, so null evaStatus or
        // planStatusName yields false instead of throwing.
        result = ("noeval".equalsIgnoreCase(evaStatus) || "backeval".equalsIgnoreCase(evaStatus)) &&
                "已完成".equalsIgnoreCase(planStatusName) &&
                MyStringUtil.equalsTrimmedIgnoreCase(username, taskManId);
        return result;
    }

    /**
     * Allows deleting or redistributing a plan unless its status code is one of the three
     * finishing or finished codes.
     */
    public boolean isCanDeleteDistribute() {
        boolean result;
        // Each test is an exact match after trimming, in letter case as written, so "Finished"
        // would still count as deletable.
        result = !MyStringUtil.equalsTrimmed("finishing", planStatus) &&
                !MyStringUtil.equalsTrimmed("finished", planStatus) && !MyStringUtil.equalsTrimmed("overfinished", planStatus);
        return result;
    }

    /**
     * Builds a new list on every call in display order: not executed, executing, finished, other,
     * all; callers may change the returned list without affecting later calls.
     */
    public static ArrayList<BaseSelectObject> getTaskCollectStatus() {
        ArrayList<BaseSelectObject>  result = new ArrayList<>();
        result.add(new BaseSelectObject("未执行", UN_EXECUTE));
        result.add(new BaseSelectObject("执行中", IN_EXECUTE));
        result.add(new BaseSelectObject("已完成", FINISHED));
        result.add(new BaseSelectObject("其他", OTHER));
        result.add(new BaseSelectObject("全部", ALL));
        return result;
    }

    /**
     * Also returns a new list each call, in the order checking, publish, back-to-draft, each label
     * paired with its approval constant.
     */
    public static ArrayList<BaseSelectObject> getPlanApproveStatus() {
        ArrayList<BaseSelectObject> result = new ArrayList<>();
        result.add(new BaseSelectObject("待审核",CHECKING));
        result.add(new BaseSelectObject("审核发布",PUBLISH));
        result.add(new BaseSelectObject("退回编制",BACKNEW));
        return result;
    }
}
