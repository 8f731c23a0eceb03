/*
 * Holds one project record as a mutable bean: many protected fields, mostly strings, each read and
 * written through a plain getter and setter with no checks or conversion. The static getMenuCode
 * matches a type flag against the eight TYPE_ constants and returns a fixed integer code, or 0 for
 * anything else. equals, hashCode and toString are built with commons-lang builders over one
 * shared subset of fields, appended in the same order in all three. Two records therefore compare
 * equal and hash alike whenever that subset agrees, whatever the other fields hold.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 项目
 */
public class RProjectListMain extends BaseModel implements ProjectInterface {
    /**
     * These lowercase strings are the only flag values getMenuCode recognizes. Each is passed as
     * the first argument to MyStringUtil.equalsTrimmedIgnoreCase, so editing a constant changes
     * which caller flags reach which code. No other method in this class reads them.
     */
    public static final String TYPE_RECOMMEND = "recommend";//推荐地块
    public static final String TYPE_INVEST = "invest";//项目投资
    public static final String TYPE_COMMISSION = "commission";//招商委托
    public static final String TYPE_JOIN = "join";//招商加盟
    public static final String TYPE_BOARD = "board";//理事会
    public static final String TYPE_MANAGE = "manage";//管理事宜
    public static final String TYPE_JOB = "job";//项目负责人管理->岗位模式
    public static final String TYPE_DESIGN = "design";//项目负责人管理->设计任务书登记

    /**
     * Tests the flag against each TYPE_ constant in turn and returns the code of the first branch
     * that matches. For example, "invest" returns 3005, "board" returns 142 and "design" returns
     * 3047. How case, spacing and null input are treated is decided inside
     * MyStringUtil.equalsTrimmedIgnoreCase, not here. A new type needs both a constant and a
     * branch here, or its flag falls through to 0.
     */
    public static int getMenuCode(String projectTypeFlag) {
        if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_JOIN, projectTypeFlag)) {
            // Join is tested first. The eight constants are all different words, so the branch
            // order does not change which one a flag matches.
            return 3004;
        } else if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_INVEST, projectTypeFlag)) {
            return 3005;
        } else if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_COMMISSION, projectTypeFlag)) {
            return 3006;
        } else if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_RECOMMEND, projectTypeFlag)) {
            return 3012;
        } else if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_BOARD, projectTypeFlag)) {
            // Board is the one code here outside the 3000s. The number is returned as written, so
            // any change reaches every caller of getMenuCode.
            return 142;
        } else if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_MANAGE, projectTypeFlag)) {
            return 3033;
        } else if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_JOB, projectTypeFlag)) {
            return 3036;
        } else if (MyStringUtil.equalsTrimmedIgnoreCase(TYPE_DESIGN, projectTypeFlag)) {
            return 3047;
        }
        // Reached when no branch matched, so 0 is the only result that does not come from a
        // constant match; callers can test for it to detect an unrecognized flag.
        return 0;
    }

    /**
     * The acceptance date, staff id and staff name are separate strings, each set on its own.
     * Nothing in this class keeps them in step with each other or with ifAcceptance.
     */
    protected String acceptanceDate;//项目验收时间
    //验收人员ID in 验收信息以后
    protected String acceptanceStaffId;
    //验收人员姓名 in 验收信息以后
    protected String acceptanceStaffName;
    /**
     * File sub-records are held as a concrete ArrayList. No constructor creates one, so the field
     * is null until setAtlasList is called. It is left out of equals, hashCode and toString.
     */
    protected ArrayList<ProjectStageEventsFilesub> atlasList;
    /**
     * Like every date field in this class, this is a plain String. Nothing here parses it or
     * checks its format, so it holds whatever text the writer supplied.
     */
    protected String beginWorkDate;//开工时间
    /**
     * The stage owner fields, like stageCode, stageId and stageName below, are outside equals and
     * hashCode. Changing them never alters equality or the hash.
     */
    protected String chargeManId;//节点负责人id
    protected String chargeManName;//节点负责人

    /**
     * The review date, reviewer id and reviewer name all take part in equals, hashCode and
     * toString. Two records that differ only in who reviewed them are unequal.
     */
    protected String checkDate;//审核时间
    protected String checkStaffId;//审核人员ID
    protected String checkStaffName;//审核人员

    /**
     * The province, city and county codes and names, and districtDesc, are excluded from equals,
     * hashCode and toString. Two records that differ only in location compare equal.
     */
    protected String cityCode;
    protected String cityName;
    protected String closeSetdate;//关闭日期
    protected String closeSetmanId;//关闭人
    /**
     * A boxed Float, so it may be null, and reading it into a primitive float then throws
     * NullPointerException. Float keeps about seven significant digits, so 12345678.9 is stored as
     * 12345679. projectSumPrice, by contrast, is kept as a String. This field is not part of
     * equality.
     */
    protected Float contractAmount;//合同金额
    protected String countyCode;
    protected String countyName;
    /**
     * The reserved fields keep the lowercase letter after get and set in their accessors
     * (getdSelfinfo1, settSelfinfo1), matching the field names exactly. Renaming an accessor
     * changes the property name that reflection-based tools derive from it.
     */
    protected String dSelfinfo1;//date 预留字段1
    protected String dSelfinfo2;//date 预留字段2
    protected String dSelfinfo3;//date 预留字段3
    /**
     * Any string can be stored here. The states listed in the existing comment are not checked,
     * and nothing in this class enforces the order of moves between them. The field takes part in
     * equals, so a record's equality changes when its status changes.
     */
    protected String dataStatus;//状态 0，在录入之前，只有cm_memberId，1，保存草稿，2，提交审核，-1，提交审核后被退回
    protected String districtDesc;
    protected String dutyInfo;//工作内容
    /**
     * The evaluation text, the six evaluatIndicat fields, the six evaluatOverall fields and
     * ifEvaluate are all strings. None takes part in equals, hashCode or toString, so editing an
     * evaluation leaves a record's equality unchanged.
     */
    protected String evaluatContent;
    protected String evaluatIndicat;//自评指标
    protected String evaluatIndicat1;
    protected String evaluatIndicat2;
    protected String evaluatIndicat3;
    protected String evaluatIndicat4;
    protected String evaluatIndicat5;
    protected String evaluatIndicat6;
    /**
     * The overall indicators are stored as strings, not numbers, so any rate or figure in them
     * must be parsed by whoever reads it.
     */
    protected String evaluatOverall1;//总良率指标 工期
    protected String evaluatOverall2;//工程合格率
    protected String evaluatOverall3;//工程优良率
    protected String evaluatOverall4;//一次施工返检合格率
    protected String evaluatOverall5;//施工成本控制合格率
    protected String evaluatOverall6;//安全事故发生率
    protected String fSelfinfo1;//float 预留字段1
    protected String finishDate;//项目实际完成时间
    protected String fpSelfinfo1;//预留字段1
    /**
     * Returned by getId, which overrides a supertype method. The id is only one of many fields in
     * equals, so two objects with the same id but a different remark are not equal.
     */
    protected String id; //主键
    protected String ifAcceptance;//是否验收
    protected String ifBegin;//是否开始
    protected String ifClose;//是否关闭
    protected String ifEvaluate;
    /**
     * ifMainRec and mainprojectId are independent strings. Nothing here requires mainprojectId to
     * be empty when the record is itself a main project, or filled when it is not.
     */
    protected String ifMainRec;//是否主项目
    protected String mainprojectId;//主项目ID
    protected String memberCode;//所属部门或项目组Id
    protected String memberName;//所属部门或项目组
    protected String needProductDesc;
    protected String needProductId;
    /**
     * A boxed Long with no default, so it is null on a new object. It is the second field appended
     * in equals, hashCode and toString.
     */
    protected Long orderNo;//序号
    protected String orgunitCode;//采集人所属院区Id
    protected String orgunitName;//采集人所属院区
    /**
     * The party A and party B contact fields are all in equals, hashCode and toString. Updating a
     * phone number or email therefore changes both the hash and the printed form.
     */
    protected String partaEmail;//甲方email
    protected String partaId;//甲方ID
    protected String partaLinkId;//甲方联系人id
    protected String partaLinkName;//甲方联系人名
    protected String partaLinkPhone;//甲方联系电话
    protected String partaName;//甲方名称
    protected String partbDeptId;//乙方部门id
    protected String partbDeptName;//乙方部门
    protected String partbEmail;//乙方email
    protected String partbLinkId;//乙方联系人id
    protected String partbLinkName;//乙方联系人名
    protected String partbLinkPhone;//乙方联系电话
    protected String pmappDeptCode;//项目主管部门简码
    protected String pmappDeptName;//项目主管部门
    protected String pmappId;//项目主管部门领导id
    protected String pmappName;//项目主管部门领导名
    protected String pmDeptCode;//项目经理部门简码
    protected String pmDeptName;//项目经理部门
    protected String pmId;//项目经理id
    protected String pmName;//项目经理
    protected String principalCodes;//留边问题或漏洞id
    protected String principalNames;//留边问题或者漏洞描述
    protected String projectAddress;
    protected String projectCode;//项目编号
    /**
     * Holds a code as text and is compared as text in equals. The value "1" and a padded " 1" are
     * different, since EqualsBuilder uses String.equals.
     */
    protected String projectFlag;//1-学院招商，2-学院投资，3-院招企培，4-企招学院
    protected String projectKindCode;//项目类别id
    protected String projectKindName;//项目类别
    protected String projectLeaveDays;
    protected String projectName; //项目名称
    protected String projectPlanfee;
    protected String projectRealfee;
    protected String projectSignDate;//签约日期
    protected String projectStages;
    protected String projectSumPrice;//项目总价
    protected String provinceCode;
    protected String provinceName;
    /**
     * A boxed Integer, so it can be null. Unboxing it for arithmetic on a record where it was
     * never set throws NullPointerException.
     */
    protected Integer qualityDate;//保修期，月数
    protected String regDate; //登记时间
    protected String regStaffId;//登记人
    protected String regStaffName;//登记人名
    protected String relContractId;//关联合同ID
    protected String relContractName;//关联合同
    protected String remark;//备注
    protected String requireDate;//采集时间
    protected String result;
    /**
     * Starts at 0 rather than null, so getRunId returns 0 on a fresh object until setRunId is
     * called. setRunId(null) still stores null, so callers cannot rely on a non-null value.
     */
    protected Long runId = 0L;
    protected String sSelfinfo1;//预留字段1
    protected String sSelfinfo2;//预留字段2
    protected String sSelfinfo3;//预留字段3
    protected String sSelfinfo4;//预留字段4
    protected String sSelfinfo5;//预留字段5
    /**
     * Defaults to 0 in the same way as runId. Neither field is part of equals, hashCode or
     * toString.
     */
    protected Long defId = 0L;
    protected String sdefpropFlag;//项目来源:1：院内各部门上报,2:跟进项目转项目
    /**
     * stageId and stageCode are separate strings set independently. This class does not check that
     * they refer to the same stage.
     */
    protected String stageCode;//节点id
    protected String stageId;//项目节点表id
    protected String stageName;//节点名
    protected String stages;
    /**
     * storeId is one of the fields compared in equals, unlike the location and evaluation fields
     * around it.
     */
    protected String storeId;//孵化器ID
    protected String superUserJob;//用于关联上级岗位
    protected String taSelfinfo1;//text 预留字段1
    protected String taSelfinfo2;//text 预留字段2
    protected String taSelfinfo3;//text 预留字段3
    protected String tenderOffer;
    protected String title;
    protected String tSelfinfo1;//timestamp 预留字段1
    protected String tSelfinfo2;//timestamp 预留字段2
    protected String tSelfinfo3;//timestamp 预留字段3
    protected String tSelfinfo4;//timestamp 预留字段4
    protected String tSelfinfo5;//timestamp 预留字段5

    /**
     * Leaves every field at its Java default, which is null, except runId and defId, which start
     * at 0 from their initializers.
     */
    public RProjectListMain() {
    }

    /**
     * Sets only id and projectName. Every other field stays null, apart from runId and defId,
     * which are 0. Such an object equals another built with the same two values only while all
     * other compared fields on both are still null.
     */
    public RProjectListMain(String id, String projectName) {
        this.id = id;
        this.projectName = projectName;
    }

    public String getNeedProductId() {
        return needProductId;
    }

    public void setNeedProductId(String needProductId) {
        this.needProductId = needProductId;
    }

    public String getNeedProductDesc() {
        return needProductDesc;
    }

    public void setNeedProductDesc(String needProductDesc) {
        this.needProductDesc = needProductDesc;
    }

    public String getEvaluatIndicat() {
        return evaluatIndicat;
    }

    public void setEvaluatIndicat(String evaluatIndicat) {
        this.evaluatIndicat = evaluatIndicat;
    }

    public String getEvaluatOverall1() {
        return evaluatOverall1;
    }

    public void setEvaluatOverall1(String evaluatOverall1) {
        this.evaluatOverall1 = evaluatOverall1;
    }

    public String getEvaluatOverall2() {
        return evaluatOverall2;
    }

    public void setEvaluatOverall2(String evaluatOverall2) {
        this.evaluatOverall2 = evaluatOverall2;
    }

    public String getEvaluatOverall3() {
        return evaluatOverall3;
    }

    public void setEvaluatOverall3(String evaluatOverall3) {
        this.evaluatOverall3 = evaluatOverall3;
    }

    public String getEvaluatOverall4() {
        return evaluatOverall4;
    }

    public void setEvaluatOverall4(String evaluatOverall4) {
        this.evaluatOverall4 = evaluatOverall4;
    }

    public String getEvaluatOverall5() {
        return evaluatOverall5;
    }

    public void setEvaluatOverall5(String evaluatOverall5) {
        this.evaluatOverall5 = evaluatOverall5;
    }

    public String getEvaluatOverall6() {
        return evaluatOverall6;
    }

    public void setEvaluatOverall6(String evaluatOverall6) {
        this.evaluatOverall6 = evaluatOverall6;
    }

    public String getEvaluatContent() {
        return evaluatContent;
    }

    public void setEvaluatContent(String evaluatContent) {
        this.evaluatContent = evaluatContent;
    }

    public String getEvaluatIndicat1() {
        return evaluatIndicat1;
    }

    public void setEvaluatIndicat1(String evaluatIndicat1) {
        this.evaluatIndicat1 = evaluatIndicat1;
    }

    public String getEvaluatIndicat2() {
        return evaluatIndicat2;
    }

    public void setEvaluatIndicat2(String evaluatIndicat2) {
        this.evaluatIndicat2 = evaluatIndicat2;
    }

    public String getEvaluatIndicat3() {
        return evaluatIndicat3;
    }

    public void setEvaluatIndicat3(String evaluatIndicat3) {
        this.evaluatIndicat3 = evaluatIndicat3;
    }

    public String getEvaluatIndicat4() {
        return evaluatIndicat4;
    }

    public void setEvaluatIndicat4(String evaluatIndicat4) {
        this.evaluatIndicat4 = evaluatIndicat4;
    }

    public String getEvaluatIndicat5() {
        return evaluatIndicat5;
    }

    public void setEvaluatIndicat5(String evaluatIndicat5) {
        this.evaluatIndicat5 = evaluatIndicat5;
    }

    public String getEvaluatIndicat6() {
        return evaluatIndicat6;
    }

    public void setEvaluatIndicat6(String evaluatIndicat6) {
        this.evaluatIndicat6 = evaluatIndicat6;
    }

    public String getIfEvaluate() {
        return ifEvaluate;
    }

    public void setIfEvaluate(String ifEvaluate) {
        this.ifEvaluate = ifEvaluate;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that adds to or removes from it changes
     * this record's list directly.
     */
    public ArrayList<ProjectStageEventsFilesub> getAtlasList() {
        return atlasList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getAtlasList. Passing null clears the field.
     */
    public void setAtlasList(ArrayList<ProjectStageEventsFilesub> atlasList) {
        this.atlasList = atlasList;
    }

    /**
     * May return null, since the field is boxed and has no default.
     */
    public Float getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(Float contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getProjectSumPrice() {
        return projectSumPrice;
    }

    public void setProjectSumPrice(String projectSumPrice) {
        this.projectSumPrice = projectSumPrice;
    }

    /**
     * Returns the boxed value. A caller that unboxes it with no null check fails on records where
     * the warranty period was never set.
     */
    public Integer getQualityDate() {
        return qualityDate;
    }

    public void setQualityDate(Integer qualityDate) {
        this.qualityDate = qualityDate;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getTenderOffer() {
        return tenderOffer;
    }

    public void setTenderOffer(String tenderOffer) {
        this.tenderOffer = tenderOffer;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getIfBegin() {
        return ifBegin;
    }

    public void setIfBegin(String ifBegin) {
        this.ifBegin = ifBegin;
    }

    public String getBeginWorkDate() {
        return beginWorkDate;
    }

    public void setBeginWorkDate(String beginWorkDate) {
        this.beginWorkDate = beginWorkDate;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    /**
     * The getter name keeps a lowercase t after get, matching the field name tSelfinfo1 exactly,
     * so the derived property name keeps the lowercase t.
     */
    public String gettSelfinfo1() {
        return tSelfinfo1;
    }

    public void settSelfinfo1(String tSelfinfo1) {
        this.tSelfinfo1 = tSelfinfo1;
    }

    public String gettSelfinfo2() {
        return tSelfinfo2;
    }

    public void settSelfinfo2(String tSelfinfo2) {
        this.tSelfinfo2 = tSelfinfo2;
    }

    public String gettSelfinfo3() {
        return tSelfinfo3;
    }

    public void settSelfinfo3(String tSelfinfo3) {
        this.tSelfinfo3 = tSelfinfo3;
    }

    public String gettSelfinfo4() {
        return tSelfinfo4;
    }

    public void settSelfinfo4(String tSelfinfo4) {
        this.tSelfinfo4 = tSelfinfo4;
    }

    public String gettSelfinfo5() {
        return tSelfinfo5;
    }

    public void settSelfinfo5(String tSelfinfo5) {
        this.tSelfinfo5 = tSelfinfo5;
    }

    public String getdSelfinfo1() {
        return dSelfinfo1;
    }

    public void setdSelfinfo1(String dSelfinfo1) {
        this.dSelfinfo1 = dSelfinfo1;
    }

    public String getdSelfinfo2() {
        return dSelfinfo2;
    }

    public void setdSelfinfo2(String dSelfinfo2) {
        this.dSelfinfo2 = dSelfinfo2;
    }

    public String getdSelfinfo3() {
        return dSelfinfo3;
    }

    public void setdSelfinfo3(String dSelfinfo3) {
        this.dSelfinfo3 = dSelfinfo3;
    }

    public String getsSelfinfo1() {
        return sSelfinfo1;
    }

    public void setsSelfinfo1(String sSelfinfo1) {
        this.sSelfinfo1 = sSelfinfo1;
    }

    public String getsSelfinfo2() {
        return sSelfinfo2;
    }

    public void setsSelfinfo2(String sSelfinfo2) {
        this.sSelfinfo2 = sSelfinfo2;
    }

    public String getsSelfinfo3() {
        return sSelfinfo3;
    }

    public void setsSelfinfo3(String sSelfinfo3) {
        this.sSelfinfo3 = sSelfinfo3;
    }

    public String getsSelfinfo4() {
        return sSelfinfo4;
    }

    public void setsSelfinfo4(String sSelfinfo4) {
        this.sSelfinfo4 = sSelfinfo4;
    }

    public String getsSelfinfo5() {
        return sSelfinfo5;
    }

    public void setsSelfinfo5(String sSelfinfo5) {
        this.sSelfinfo5 = sSelfinfo5;
    }

    public String getTaSelfinfo1() {
        return taSelfinfo1;
    }

    public void setTaSelfinfo1(String taSelfinfo1) {
        this.taSelfinfo1 = taSelfinfo1;
    }

    public String getTaSelfinfo2() {
        return taSelfinfo2;
    }

    public void setTaSelfinfo2(String taSelfinfo2) {
        this.taSelfinfo2 = taSelfinfo2;
    }

    public String getTaSelfinfo3() {
        return taSelfinfo3;
    }

    public void setTaSelfinfo3(String taSelfinfo3) {
        this.taSelfinfo3 = taSelfinfo3;
    }

    public String getfSelfinfo1() {
        return fSelfinfo1;
    }

    public void setfSelfinfo1(String fSelfinfo1) {
        this.fSelfinfo1 = fSelfinfo1;
    }

    public String getFpSelfinfo1() {
        return fpSelfinfo1;
    }

    public void setFpSelfinfo1(String fpSelfinfo1) {
        this.fpSelfinfo1 = fpSelfinfo1;
    }

    /**
     * Stage fields are not in equals or hashCode. Setting them on an object already stored in a
     * HashSet leaves its bucket unchanged.
     */
    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }

    public String getStageCode() {
        return stageCode;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getStageName() {
        return stageName;
    }

    public void setChargeManId(String chargeManId) {
        this.chargeManId = chargeManId;
    }

    public String getChargeManId() {
        return chargeManId;
    }

    public void setChargeManName(String chargeManName) {
        this.chargeManName = chargeManName;
    }

    public String getChargeManName() {
        return chargeManName;
    }

    public void setProjectStages(String projectStages) {
        this.projectStages = projectStages;
    }

    public String getProjectStages() {
        return projectStages;
    }

    /**
     * projectLeaveDays is a String, so a day count stored here is not checked as a number.
     */
    public void setProjectLeaveDays(String projectLeaveDays) {
        this.projectLeaveDays = projectLeaveDays;
    }

    public String getProjectLeaveDays() {
        return projectLeaveDays;
    }

    public void setAcceptanceStaffId(String acceptanceStaffId) {
        this.acceptanceStaffId = acceptanceStaffId;
    }

    public String getAcceptanceStaffId() {
        return acceptanceStaffId;
    }

    public void setAcceptanceStaffName(String acceptanceStaffName) {
        this.acceptanceStaffName = acceptanceStaffName;
    }

    public String getAcceptanceStaffName() {
        return acceptanceStaffName;
    }

    /**
     * Stores the string as given. No check ties the date to acceptanceStaffId or ifAcceptance.
     */
    public void setAcceptanceDate(String acceptanceDate) {
        this.acceptanceDate = acceptanceDate;
    }

    public String getAcceptanceDate() {
        return acceptanceDate;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Compares the shared field subset with EqualsBuilder and ignores every other field, including
     * anything held by BaseModel, since super.equals is never called. The result must stay in step
     * with hashCode. Adding a field to one builder without the other breaks lookups in hash-based
     * collections.
     */
    @Override
    public boolean equals(Object obj) {
        // Starts false, so any object that fails the type test below is reported unequal.
        boolean equals = false;
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException. Instances of subclasses pass this test too.
        if (obj instanceof RProjectListMain) {
            RProjectListMain rhs = (RProjectListMain) obj;
            // EqualsBuilder compares each pair with equals. Two nulls count as equal, and a null
            // against a value counts as unequal. Once one pair differs, later appends do no
            // further comparison. For example, if id matches but remark differs, the result is
            // false no matter what the later fields hold.
            equals = new EqualsBuilder()
                    .append(this.id, rhs.id)
                    .append(this.orderNo, rhs.orderNo)
                    .append(this.remark, rhs.remark)
                    .append(this.regStaffId, rhs.regStaffId)
                    .append(this.regStaffName, rhs.regStaffName)
                    .append(this.regDate, rhs.regDate)
                    .append(this.projectName, rhs.projectName)
                    .append(this.ifMainRec, rhs.ifMainRec)
                    .append(this.mainprojectId, rhs.mainprojectId)
                    .append(this.partaId, rhs.partaId)
                    .append(this.partaName, rhs.partaName)
                    .append(this.projectKindCode, rhs.projectKindCode)
                    .append(this.partaLinkName, rhs.partaLinkName)
                    .append(this.partaLinkPhone, rhs.partaLinkPhone)
                    .append(this.partbDeptName, rhs.partbDeptName)
                    .append(this.partbLinkName, rhs.partbLinkName)
                    .append(this.partbLinkPhone, rhs.partbLinkPhone)
                    .append(this.requireDate, rhs.requireDate)
                    .append(this.ifAcceptance, rhs.ifAcceptance)
                    .append(this.dataStatus, rhs.dataStatus)
                    .append(this.checkStaffId, rhs.checkStaffId)
                    .append(this.checkStaffName, rhs.checkStaffName)
                    .append(this.checkDate, rhs.checkDate)
                    .append(this.pmId, rhs.pmId)
                    .append(this.pmName, rhs.pmName)
                    .append(this.pmDeptCode, rhs.pmDeptCode)
                    .append(this.pmDeptName, rhs.pmDeptName)
                    .append(this.pmappId, rhs.pmappId)
                    .append(this.pmappName, rhs.pmappName)
                    .append(this.pmappDeptCode, rhs.pmappDeptCode)
                    .append(this.pmappDeptName, rhs.pmappDeptName)
                    .append(this.memberCode, rhs.memberCode)
                    .append(this.sdefpropFlag, rhs.sdefpropFlag)
                    .append(this.finishDate, rhs.finishDate)
                    .append(this.principalCodes, rhs.principalCodes)
                    .append(this.principalNames, rhs.principalNames)
                    .append(this.memberName, rhs.memberName)
                    .append(this.orgunitCode, rhs.orgunitCode)
                    .append(this.orgunitName, rhs.orgunitName)
                    .append(this.partaLinkId, rhs.partaLinkId)
                    .append(this.partaEmail, rhs.partaEmail)
                    .append(this.partbDeptId, rhs.partbDeptId)
                    .append(this.partbLinkId, rhs.partbLinkId)
                    .append(this.partbEmail, rhs.partbEmail)
                    .append(this.projectKindName, rhs.projectKindName)
                    .append(this.projectCode, rhs.projectCode)
                    .append(this.dutyInfo, rhs.dutyInfo)
                    .append(this.projectPlanfee, rhs.projectPlanfee)
                    .append(this.projectRealfee, rhs.projectRealfee)
                    .append(this.ifClose, rhs.ifClose)
                    .append(this.closeSetmanId, rhs.closeSetmanId)
                    .append(this.closeSetdate, rhs.closeSetdate)
                    .append(this.projectSignDate, rhs.projectSignDate)
                    .append(this.relContractId, rhs.relContractId)
                    .append(this.relContractName, rhs.relContractName)
                    .append(this.projectFlag, rhs.projectFlag)
                    .append(this.ifBegin, rhs.ifBegin)
                    .append(this.storeId, rhs.storeId)
                    .append(this.tenderOffer, rhs.tenderOffer)
                    .append(this.needProductId, rhs.needProductId)
                    .append(this.needProductDesc, rhs.needProductDesc)
                    .append(this.acceptanceStaffId, rhs.acceptanceStaffId)
                    .append(this.acceptanceStaffName, rhs.acceptanceStaffName)
                    .append(this.acceptanceDate, rhs.acceptanceDate)

                    .isEquals();
        }
        // Holds the builder's result, or false when obj was null or not an RProjectListMain.
        return equals;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getCheckStaffId() {
        return checkStaffId;
    }

    public String getCheckStaffName() {
        return checkStaffName;
    }

    public String getCloseSetdate() {
        return closeSetdate;
    }

    public String getCloseSetmanId() {
        return closeSetmanId;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public Long getDefId() {
        return defId;
    }

    public String getDistrictDesc() {
        return districtDesc;
    }

    public String getDutyInfo() {
        return dutyInfo;
    }

    public String getFinishDate() {
        return finishDate;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getIfAcceptance() {
        return ifAcceptance;
    }

    public String getIfClose() {
        return ifClose;
    }

    public String getIfMainRec() {
        return ifMainRec;
    }

    public String getMainprojectId() {
        return mainprojectId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * May return null, since orderNo has no default.
     */
    public Long getOrderNo() {
        return orderNo;
    }

    public String getOrgunitCode() {
        return orgunitCode;
    }

    public String getOrgunitName() {
        return orgunitName;
    }

    public String getPartaEmail() {
        return partaEmail;
    }

    public String getPartaId() {
        return partaId;
    }

    public String getPartaLinkId() {
        return partaLinkId;
    }

    public String getPartaLinkName() {
        return partaLinkName;
    }

    public String getPartaLinkPhone() {
        return partaLinkPhone;
    }

    public String getPartaName() {
        return partaName;
    }

    public String getPartbDeptId() {
        return partbDeptId;
    }

    public String getPartbDeptName() {
        return partbDeptName;
    }

    public String getPartbEmail() {
        return partbEmail;
    }

    public String getPartbLinkId() {
        return partbLinkId;
    }

    public String getPartbLinkName() {
        return partbLinkName;
    }

    public String getPartbLinkPhone() {
        return partbLinkPhone;
    }

    public String getPmappDeptCode() {
        return pmappDeptCode;
    }

    public String getPmappDeptName() {
        return pmappDeptName;
    }

    public String getPmappId() {
        return pmappId;
    }

    public String getPmappName() {
        return pmappName;
    }

    public String getPmDeptCode() {
        return pmDeptCode;
    }

    public String getPmDeptName() {
        return pmDeptName;
    }

    public String getPmId() {
        return pmId;
    }

    public String getPmName() {
        return pmName;
    }

    public String getPrincipalCodes() {
        return principalCodes;
    }

    public String getPrincipalNames() {
        return principalNames;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectFlag() {
        return projectFlag;
    }

    public String getProjectKindCode() {
        return projectKindCode;
    }

    public String getProjectKindName() {
        return projectKindName;
    }

    @Override
    public String getProjectName() {
        return projectName;
    }

    public String getProjectPlanfee() {
        return projectPlanfee;
    }

    public String getProjectRealfee() {
        return projectRealfee;
    }

    public String getProjectSignDate() {
        return projectSignDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public String getRelContractId() {
        return relContractId;
    }

    public String getRelContractName() {
        return relContractName;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequireDate() {
        return requireDate;
    }

    /**
     * Returns 0 on a new object because of the field initializer, unless setRunId replaced it,
     * possibly with null.
     */
    public Long getRunId() {
        return runId;
    }

    public String getSdefpropFlag() {
        return sdefpropFlag;
    }

    public String getStages() {
        return stages;
    }

    public String getSuperUserJob() {
        return superUserJob;
    }

    /**
     * Both constructor arguments are odd, which HashCodeBuilder requires; an even or zero value
     * makes the constructor throw IllegalArgumentException. Each append sets total = total *
     * -700257973 + the field's hashCode, and a null field adds nothing beyond the multiplication.
     * Appends overflow freely in int arithmetic, which is expected and harmless here.
     */
    @Override
    public int hashCode() {
        // The fields and their order match equals exactly. Two objects that equals accepts always
        // get the same hash, while objects differing only in unlisted fields, such as cityName,
        // also share a hash.
        return new HashCodeBuilder(-82280557, -700257973)
                .append(this.id)
                .append(this.orderNo)
                .append(this.remark)
                .append(this.regStaffId)
                .append(this.regStaffName)
                .append(this.regDate)
                .append(this.projectName)
                .append(this.ifMainRec)
                .append(this.mainprojectId)
                .append(this.partaId)
                .append(this.partaName)
                .append(this.projectKindCode)
                .append(this.partaLinkName)
                .append(this.partaLinkPhone)
                .append(this.partbDeptName)
                .append(this.partbLinkName)
                .append(this.partbLinkPhone)
                .append(this.requireDate)
                .append(this.ifAcceptance)
                .append(this.dataStatus)
                .append(this.checkStaffId)
                .append(this.checkStaffName)
                .append(this.checkDate)
                .append(this.pmId)
                .append(this.pmName)
                .append(this.pmDeptCode)
                .append(this.pmDeptName)
                .append(this.pmappId)
                .append(this.pmappName)
                .append(this.pmappDeptCode)
                .append(this.pmappDeptName)
                .append(this.memberCode)
                .append(this.sdefpropFlag)
                .append(this.finishDate)
                .append(this.principalCodes)
                .append(this.principalNames)
                .append(this.memberName)
                .append(this.orgunitCode)
                .append(this.orgunitName)
                .append(this.partaLinkId)
                .append(this.partaEmail)
                .append(this.partbDeptId)
                .append(this.partbLinkId)
                .append(this.partbEmail)
                .append(this.projectKindName)
                .append(this.projectCode)
                .append(this.dutyInfo)
                .append(this.projectPlanfee)
                .append(this.projectRealfee)
                .append(this.ifClose)
                .append(this.closeSetmanId)
                .append(this.closeSetdate)
                .append(this.projectSignDate)
                .append(this.relContractId)
                .append(this.relContractName)
                .append(this.projectFlag)
                .append(this.ifBegin)
                .append(this.storeId)
                .append(this.tenderOffer)
                .append(this.needProductId)
                .append(this.needProductDesc)
                .append(this.acceptanceStaffId)
                .append(this.acceptanceStaffName)
                .append(this.acceptanceDate)

                .toHashCode();
    }

    /**
     * The review fields feed equals and hashCode. Changing one while the object is a key in a
     * HashMap or an element of a HashSet leaves it in the wrong bucket, so later lookups miss it.
     */
    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setCheckStaffId(String checkStaffId) {
        this.checkStaffId = checkStaffId;
    }

    public void setCheckStaffName(String checkStaffName) {
        this.checkStaffName = checkStaffName;
    }

    public void setCloseSetdate(String closeSetdate) {
        this.closeSetdate = closeSetdate;
    }

    public void setCloseSetmanId(String closeSetmanId) {
        this.closeSetmanId = closeSetmanId;
    }

    /**
     * Takes any string, including values outside the states documented on the field. dataStatus is
     * part of equality and the hash.
     */
    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    /**
     * Accepts null, which replaces the 0 default. getDefId then returns null.
     */
    public void setDefId(Long defId) {
        this.defId = defId;
    }

    public void setDistrictDesc(String districtDesc) {
        this.districtDesc = districtDesc;
    }

    public void setDutyInfo(String dutyInfo) {
        this.dutyInfo = dutyInfo;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    /**
     * id is the first field in hashCode. Changing it on an object already held in a hashed
     * collection makes that collection unable to find the object by its new state.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIfAcceptance(String ifAcceptance) {
        this.ifAcceptance = ifAcceptance;
    }

    public void setIfClose(String ifClose) {
        this.ifClose = ifClose;
    }

    public void setIfMainRec(String ifMainRec) {
        this.ifMainRec = ifMainRec;
    }

    public void setMainprojectId(String mainprojectId) {
        this.mainprojectId = mainprojectId;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * orderNo is compared in equals, so changing the sort position of an otherwise identical
     * record makes it unequal to its copy.
     */
    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrgunitCode(String orgunitCode) {
        this.orgunitCode = orgunitCode;
    }

    public void setOrgunitName(String orgunitName) {
        this.orgunitName = orgunitName;
    }

    public void setPartaEmail(String partaEmail) {
        this.partaEmail = partaEmail;
    }

    public void setPartaId(String partaId) {
        this.partaId = partaId;
    }

    public void setPartaLinkId(String partaLinkId) {
        this.partaLinkId = partaLinkId;
    }

    public void setPartaLinkName(String partaLinkName) {
        this.partaLinkName = partaLinkName;
    }

    public void setPartaLinkPhone(String partaLinkPhone) {
        this.partaLinkPhone = partaLinkPhone;
    }

    public void setPartaName(String partaName) {
        this.partaName = partaName;
    }

    public void setPartbDeptId(String partbDeptId) {
        this.partbDeptId = partbDeptId;
    }

    public void setPartbDeptName(String partbDeptName) {
        this.partbDeptName = partbDeptName;
    }

    public void setPartbEmail(String partbEmail) {
        this.partbEmail = partbEmail;
    }

    public void setPartbLinkId(String partbLinkId) {
        this.partbLinkId = partbLinkId;
    }

    public void setPartbLinkName(String partbLinkName) {
        this.partbLinkName = partbLinkName;
    }

    public void setPartbLinkPhone(String partbLinkPhone) {
        this.partbLinkPhone = partbLinkPhone;
    }

    public void setPmappDeptCode(String pmappDeptCode) {
        this.pmappDeptCode = pmappDeptCode;
    }

    public void setPmappDeptName(String pmappDeptName) {
        this.pmappDeptName = pmappDeptName;
    }

    public void setPmappId(String pmappId) {
        this.pmappId = pmappId;
    }

    public void setPmappName(String pmappName) {
        this.pmappName = pmappName;
    }

    public void setPmDeptCode(String pmDeptCode) {
        this.pmDeptCode = pmDeptCode;
    }

    public void setPmDeptName(String pmDeptName) {
        this.pmDeptName = pmDeptName;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public void setPmName(String pmName) {
        this.pmName = pmName;
    }

    public void setPrincipalCodes(String principalCodes) {
        this.principalCodes = principalCodes;
    }

    public void setPrincipalNames(String principalNames) {
        this.principalNames = principalNames;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * Stores the flag as text with no check against the values listed on the field. This flag is
     * not the value getMenuCode expects, which matches the lowercase TYPE_ words instead.
     */
    public void setProjectFlag(String projectFlag) {
        this.projectFlag = projectFlag;
    }

    public void setProjectKindCode(String projectKindCode) {
        this.projectKindCode = projectKindCode;
    }

    public void setProjectKindName(String projectKindName) {
        this.projectKindName = projectKindName;
    }

    /**
     * projectName is in equals and hashCode and is also read through the overridden
     * getProjectName, so changing it affects both equality and any supertype-based caller.
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectPlanfee(String projectPlanfee) {
        this.projectPlanfee = projectPlanfee;
    }

    public void setProjectRealfee(String projectRealfee) {
        this.projectRealfee = projectRealfee;
    }

    public void setProjectSignDate(String projectSignDate) {
        this.projectSignDate = projectSignDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public void setRelContractId(String relContractId) {
        this.relContractId = relContractId;
    }

    public void setRelContractName(String relContractName) {
        this.relContractName = relContractName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequireDate(String requireDate) {
        this.requireDate = requireDate;
    }

    /**
     * Accepts null, which replaces the 0 default, so getRunId can return null afterwards.
     */
    public void setRunId(Long runId) {
        this.runId = runId;
    }

    public void setSdefpropFlag(String sdefpropFlag) {
        this.sdefpropFlag = sdefpropFlag;
    }

    /**
     * stages is outside equals and hashCode, unlike most of the project fields around its setter.
     */
    public void setStages(String stages) {
        this.stages = stages;
    }

    /**
     * superUserJob is excluded from equality and from toString, so it never appears in printed
     * output.
     */
    public void setSuperUserJob(String superUserJob) {
        this.superUserJob = superUserJob;
    }

    /**
     * Uses ToStringBuilder's default style, which prints the class name, an identity hash and
     * name=value pairs in brackets, with null shown as <null>. Only the equality subset is
     * printed, in the same order as equals. A field outside that subset, such as cityName or
     * stageName, never appears in logs made from this string.
     */
    @Override
    public String toString() {
        // Each append names the field with a literal string. Renaming a field does not update
        // these labels, which then drift from the field names unless edited along with them.
        return new ToStringBuilder(this)
                .append("id", this.id)
                .append("orderNo", this.orderNo)
                .append("remark", this.remark)
                .append("regStaffId", this.regStaffId)
                .append("regStaffName", this.regStaffName)
                .append("regDate", this.regDate)
                .append("projectName", this.projectName)
                .append("ifMainRec", this.ifMainRec)
                .append("mainprojectId", this.mainprojectId)
                .append("partaId", this.partaId)
                .append("partaName", this.partaName)
                .append("projectKindCode", this.projectKindCode)
                .append("partaLinkName", this.partaLinkName)
                .append("partaLinkPhone", this.partaLinkPhone)
                .append("partbDeptName", this.partbDeptName)
                .append("partbLinkName", this.partbLinkName)
                .append("partbLinkPhone", this.partbLinkPhone)
                .append("requireDate", this.requireDate)
                .append("ifAcceptance", this.ifAcceptance)
                .append("dataStatus", this.dataStatus)
                .append("checkStaffId", this.checkStaffId)
                .append("checkStaffName", this.checkStaffName)
                .append("checkDate", this.checkDate)
                .append("pmId", this.pmId)
                .append("pmName", this.pmName)
                .append("pmDeptCode", this.pmDeptCode)
                .append("pmDeptName", this.pmDeptName)
                .append("pmappId", this.pmappId)
                .append("pmappName", this.pmappName)
                .append("pmappDeptCode", this.pmappDeptCode)
                .append("pmappDeptName", this.pmappDeptName)
                .append("memberCode", this.memberCode)
                .append("sdefpropFlag", this.sdefpropFlag)
                .append("finishDate", this.finishDate)
                .append("principalCodes", this.principalCodes)
                .append("principalNames", this.principalNames)
                .append("memberName", this.memberName)
                .append("orgunitCode", this.orgunitCode)
                .append("orgunitName", this.orgunitName)
                .append("partaLinkId", this.partaLinkId)
                .append("partaEmail", this.partaEmail)
                .append("partbDeptId", this.partbDeptId)
                .append("partbLinkId", this.partbLinkId)
                .append("partbEmail", this.partbEmail)
                .append("projectKindName", this.projectKindName)
                .append("projectCode", this.projectCode)
                .append("dutyInfo", this.dutyInfo)
                .append("projectPlanfee", this.projectPlanfee)
                .append("projectRealfee", this.projectRealfee)
                .append("ifClose", this.ifClose)
                .append("closeSetmanId", this.closeSetmanId)
                .append("closeSetdate", this.closeSetdate)
                .append("projectSignDate", this.projectSignDate)
                .append("relContractId", this.relContractId)
                .append("relContractName", this.relContractName)
                .append("projectFlag", this.projectFlag)
                .append("ifBegin", this.ifBegin)
                .append("storeId", this.storeId)
                .append("tenderOffer", this.tenderOffer)
                .append("needProductId", this.needProductId)
                .append("needProductDesc", this.needProductDesc)
                .append("acceptanceStaffId", this.acceptanceStaffId)
                .append("acceptanceStaffName", this.acceptanceStaffName)
                .append("acceptanceDate", this.acceptanceDate)
                .toString();
    }
}
