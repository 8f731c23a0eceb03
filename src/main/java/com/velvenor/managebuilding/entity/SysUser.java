/*
 * Holds one staff member's record as a flat bean. Most fields are nullable and have plain get/set
 * pairs, grouped loosely into identity card, contract, wage, training, insurance, review and
 * attendance data. Only a few accessors do more than copy a value: setFullname trims, getIsExpired
 * replaces null with 0, and hashCode depends on the account alone. Static constants supply the
 * code values for lock, expiry, status, user source, search mode, user kind and identity card
 * status. Static builders return fresh BaseSelectObject option lists of (label, value) pairs for
 * pickers, and one of them reads its labels from an activity's string resources.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;

import java.util.ArrayList;

/**
 * Every object field starts as null except four. defId and runId start at 0L, and
 * signWageDataStatus starts at "new". fromType is a primitive short, so it starts at 0. The class
 * adds no state of its own to BaseModel beyond these fields.
 */
public class SysUser extends BaseModel{
    /**
     * The contract fields are kept as raw strings. Nothing here parses or checks a date or a year,
     * so whatever format the caller supplies is handed back unchanged.
     */
    protected String contractYear;
    protected String contractsignDate;
    protected String contractdueDate;
    /**用户身份证（正面）**/
    protected String idcardFront;
    /**用户身份证（正面）真实照片**/
    protected String idcardFrontReal;
    /**用户身份证（反面）**/
    protected String idcardBack;
    /**用户信息状态 new 新增，submit 提交 publish 合格**/
    protected String idcardDataStatus;
    /**邀请码**/
    protected String invitationCode;
    /**
     * This flag is a String, not a boolean, so any marker the caller stores comes back verbatim. A
     * field that was never set reads back as null rather than false.
     */
    protected String hasCredentials;
    /**支付宝账号**/
    protected String alipayAccount;
    /**微信账号**/
    protected String wechatAccount;
    /**是否加星为朋友**/
    protected String isFriend;
    /**审核根据是否合格**/
    protected String ifEvaluate;
    /**评价内容**/
    protected String evaluationContent;
    /**综合评分**/
    protected String evaluationScore;
    /**技能介绍**/
    protected String skillIntroduction;
    /**身份：员工** */
    protected String operatorIdentity;
    /**是否负责项目** */
    protected String businessProject;
    /**发票说明** */
    protected String invoiceDesc;
    /**
     * openId is stored and returned without any check, and no other member in this class reads it.
     */
    protected String openId;
    /**岗位种类** */
    protected String postKindCode;
    /**是否是领导** */
    protected String isLeader;
    /**身份证审核是否合格** */
    protected String ifCheck;
    /**
     * The reviewer id, name and date are three independent strings. No setter here updates them
     * together or ties them to ifCheck, so callers must keep them consistent.
     */
    protected String checkStaffId;
    protected String checkStaffName;
    protected String checkDate;
    /**用户所属机构ID** */
    protected String orgId;
    /**
     * jobNo is free text. Nothing here enforces uniqueness or a format.
     */
    protected String jobNo;
    /**
     * fromType is primitive while its accessors take and return Short. getFromType therefore never
     * returns null, and a fresh object reads 0, the same value as FROMTYPE_DB. setFromType unboxes
     * its argument, so it must be passed a non-null Short.
     */
    protected short fromType;
    protected String retype;
    protected String sex;
    protected String picture;
    protected String orgName;
    /**
     * userOrgId is a Long, while orgId above is a String. The two are separate fields and nothing
     * converts or syncs one into the other.
     */
    protected Long userOrgId;
    protected Long orderNo;
    /**
     * defId and runId default to 0L rather than null, so their getters return 0 until they are
     * set. Passing null to the setters is allowed and then makes the getters return null.
     */
    protected Long defId = 0L;
    protected Long runId = 0L;
    /**
     * userId is a boxed Long, so it reads null until setUserId is called.
     */
    protected Long userId;
    protected Long userSerialNum;
    protected String fullname;
    protected String account;
    protected String password;
    /**
     * isExpired, isLock and status are boxed Shorts that start as null. Only getIsExpired
     * substitutes a default; getIsLock and getStatus hand back null for an unset field.
     */
    protected Short isExpired;
    protected Short isLock;
    /**
     * createtime is kept as a string. No date type or format is imposed by this class.
     */
    protected String createtime;
    protected Short status;
    protected String email;
    protected String mobile;
    protected String nation;
    protected String maritalStatus;
    protected String registeredResidence;
    protected String demissionDate;
    /**
     * customProps is an opaque string. This class does not interpret its contents.
     */
    protected String customProps;
    protected String unvalidDate;
    protected String manageOrgCode;
    /**
     * These two fields are private, unlike most of their neighbours, so subclasses reach them only
     * through getOrgUnitName/getManageOrgName and the matching setters.
     */
    private String orgUnitName;
    private String manageOrgName;
    protected String orgunitCode;
    protected String joinInDate;
    /**
     * regularWage is a String, while wageCal and wageAct below are Doubles, so any arithmetic
     * needs the caller to parse this value first.
     */
    protected String regularWage;
    /**签约工资状态 new 新增，submit 提交 publish 合格,newback 退回**/
    protected String signWageDataStatus = "new";
    /**签约工资审核人id**/
    protected String signWageCheckStaffId;
    /**签约工资审核人名称**/
    protected String signWageCheckStaffName;
    /**签约工资审核日期**/
    protected String signWageCheckDate;
    /**基准**/
    protected String levelItem;
    /**
     * levelItemCode is stored next to levelItem, but nothing here keeps the two in step. Setting
     * one leaves the other untouched.
     */
    protected String levelItemCode;
    protected String workDate;
    protected String birthDate;
    protected String remark;
    protected String regDate;
    protected String regStaffName;
    protected String regStaffId;
    protected String deptCode;
    protected String deptName;
    protected String memberName;
    protected String memberCode;
    /**
     * cols is an opaque string that no member of this class reads.
     */
    protected String cols;
    // 信息卡
    private String employId;
    /**
     * The insurance, join-in and status fields of this group are private, so subclasses must use
     * the accessors. Each name/code pair, such as insurancePlace and insurancePlaceCode, is set
     * independently.
     */
    private String insuranceDate;
    private String insurancePlace;
    private String insurancePlaceCode;
    private String insuranceKind;
    private String joinInPlace;
    private String joinInPlaceCode;
    private String staffStatus;
    /**
     * dataStatus is one of several independent status strings, along with idcardDataStatus,
     * signWageDataStatus, recordDataStatus and attenddataStatus. Changing one never changes the
     * others.
     */
    private String dataStatus;
    // 薪酬信息
    protected Double wageCal;
    /**
     * wageCal and wageAct are Doubles, while the self-defined wage slots are Floats except slot 3.
     * Adding a Float slot to one of these widens it to double, so 0.1f + 0.0 gives
     * 0.10000000149011612, not 0.1.
     */
    protected Double wageAct;
    /**
     * The twenty self-defined wage slots are boxed and start as null. Unboxing an unset slot in
     * arithmetic, for example getWageSelfDefine1() + 1, throws a NullPointerException, so callers
     * should null-check first.
     */
    protected Float wageSelfDefine1;
    protected Float wageSelfDefine2;
    /**
     * Slot 3 is a Double, unlike the Float slots around it. Its getter and setter use Double as
     * well, so code that loops over the slots cannot treat them all as Float.
     */
    protected Double wageSelfDefine3;
    protected Float wageSelfDefine4;
    protected Float wageSelfDefine5;
    protected Float wageSelfDefine6;
    protected Float wageSelfDefine7;
    protected Float wageSelfDefine8;
    protected Float wageSelfDefine9;
    protected Float wageSelfDefine10;
    protected Float wageSelfDefine11;
    protected Float wageSelfDefine12;
    protected Float wageSelfDefine13;
    protected Float wageSelfDefine14;
    protected Float wageSelfDefine15;
    protected Float wageSelfDefine16;
    protected Float wageSelfDefine17;
    protected Float wageSelfDefine18;
    protected Float wageSelfDefine19;
    protected Float wageSelfDefine20;
    /**
     * The bank name, code and number are strings. Keeping the number as a String preserves leading
     * zeros that a numeric type would drop.
     */
    private String countBankName;
    private String countBankCode;
    private String countBankNumber;
    /**
     * The wage registrant's id, name and time are stored separately from the record and id card
     * reviewers. Nothing links them to the wage values above.
     */
    private String wageManName;
    private String wageManId;
    private String wageRegTime;
    // 培训教育
    private String academicCertname;
    /**
     * The training fields are independent strings. The certificate name and code are not checked
     * against each other.
     */
    private String academicCertcode;
    private String graduationSchool;
    private String majorName;
    private String graduationDate;
    private String keypositionName;
    private String keypositionCode;
    // 签约工资
    private String signWage;
    /**
     * graduationNumber sits under the signed-wage heading but is a separate string. Only
     * getGraduationNumber/setGraduationNumber touch it.
     */
    private String graduationNumber;
    /**电话识别码** */
    protected String phoneIdentifyNumber;
    /**合作单位名称**/
    private String cooperUnitName;

    /**合作单位编码**/
    private String cooperUnitCode;
    /**期限**/
    private String tenureCodeName;

    /**
     * The real-photo front image is held apart from idcardFront. Setting one leaves the other
     * unchanged.
     */
    public String getIdcardFrontReal() {
        return idcardFrontReal;
    }

    public void setIdcardFrontReal(String idcardFrontReal) {
        this.idcardFrontReal = idcardFrontReal;
    }

    /**
     * The values expected here are the ID_CARD_DATASTATUS_* constants further down. The setter
     * accepts any string, including null, without checking it against them.
     */
    public String getIdcardDataStatus() {
        return idcardDataStatus;
    }

    public void setIdcardDataStatus(String idcardDataStatus) {
        this.idcardDataStatus = idcardDataStatus;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    /**
     * This returns the stored string or null. There is no boolean conversion, so callers compare
     * the text themselves.
     */
    public String getHasCredentials() {
        return hasCredentials;
    }

    public void setHasCredentials(String hasCredentials) {
        this.hasCredentials = hasCredentials;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getWechatAccount() {
        return wechatAccount;
    }

    public void setWechatAccount(String wechatAccount) {
        this.wechatAccount = wechatAccount;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getIfEvaluate() {
        return ifEvaluate;
    }

    public void setIfEvaluate(String ifEvaluate) {
        this.ifEvaluate = ifEvaluate;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public String getEvaluationScore() {
        return evaluationScore;
    }

    public void setEvaluationScore(String evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

    public String getSkillIntroduction() {
        return skillIntroduction;
    }

    public void setSkillIntroduction(String skillIntroduction) {
        this.skillIntroduction = skillIntroduction;
    }

    public String getOperatorIdentity() {
        return operatorIdentity;
    }

    public void setOperatorIdentity(String operatorIdentity) {
        this.operatorIdentity = operatorIdentity;
    }

    public String getBusinessProject() {
        return businessProject;
    }

    public void setBusinessProject(String businessProject) {
        this.businessProject = businessProject;
    }

    public String getInvoiceDesc() {
        return invoiceDesc;
    }

    public void setInvoiceDesc(String invoiceDesc) {
        this.invoiceDesc = invoiceDesc;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPostKindCode() {
        return postKindCode;
    }

    public void setPostKindCode(String postKindCode) {
        this.postKindCode = postKindCode;
    }

    /**
     * isLeader is a String, so a test such as "1".equals(getIsLeader()) is how a caller would read
     * it. Null means the field was never set.
     */
    public String getIsLeader() {
        return isLeader;
    }

    public void setIsLeader(String isLeader) {
        this.isLeader = isLeader;
    }

    public String getIdcardFront() {
        return idcardFront;
    }

    public void setIdcardFront(String idcardFront) {
        this.idcardFront = idcardFront;
    }

    public String getIdcardBack() {
        return idcardBack;
    }

    public void setIdcardBack(String idcardBack) {
        this.idcardBack = idcardBack;
    }

    /**
     * ifCheck is returned as stored. This class draws no connection between it and the checkStaff
     * fields.
     */
    public String getIfCheck() {
        return ifCheck;
    }

    public void setIfCheck(String ifCheck) {
        this.ifCheck = ifCheck;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    /**
     * The primitive field is autoboxed on return. As a result, this getter yields 0 for a fresh
     * object, never null.
     */
    public Short getFromType() {
        return fromType;
    }

    /**
     * The Short argument is unboxed into the primitive field. A null argument therefore throws a
     * NullPointerException before anything is stored.
     */
    public void setFromType(Short fromType) {
        this.fromType = fromType;
    }

    public String getRetype() {
        return retype;
    }

    public void setRetype(String retype) {
        this.retype = retype;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * This returns the Long organisation id, which is separate from the String orgId returned by
     * getOrgId.
     */
    public Long getUserOrgId() {
        return userOrgId;
    }

    public void setUserOrgId(Long userOrgId) {
        this.userOrgId = userOrgId;
    }

    //关联系统参数设置的筛选人员参数
    public final static String SEARCH_BY_ROL = "1";
    /**
     * The search modes are the strings "1" to "4", not numbers. Compare them with equals against
     * values held as text.
     */
    public final static String SEARCH_BY_ORG = "2";
    public final static String SEARCH_BY_POS = "3";
    public final static String SEARCH_BY_ONL = "4";
    // 用户类
    public final static String KEY_POSITION_CODE_LABOR = "labor";
    /**
     * Of these three kinds, only labor and invest appear in getUserKindListWithoutCommon; common
     * is left out of that list.
     */
    public final static String KEY_POSITION_CODE_INVEST = "invest";
    public final static String KEY_POSITION_CODE_COMMON = "common";
    // 身份证信息状态
    public final static String ID_CARD_DATASTATUS_NEW = "new";
    /**
     * The same status words are listed in the comment on signWageDataStatus, whose default "new"
     * equals ID_CARD_DATASTATUS_NEW.
     */
    public final static String ID_CARD_DATASTATUS_SUBMIT = "submit";
    public final static String ID_CARD_DATASTATUS_PUBLISH ="publish";
    public final static String ID_CARD_DATASTATUS_NEWBACK ="newback";
    /**
     * 锁定状态常量值。
     */
    public final static Short UN_LOCKED = 0;
    /**
     * These Short constants come from autoboxing. A stored Short should be compared with equals,
     * because == only matches when both sides happen to come from Short's shared cache for values
     * between -128 and 127.
     */
    public final static Short LOCKED = 1;

    /**
     * 有效状态常量值。
     */
    public final static Short UN_EXPIRED = 0;
    /**
     * UN_EXPIRED is 0, the same value getIsExpired returns when isExpired is null.
     */
    public final static Short EXPIRED = 1;

    /**
     * 可用状态常量值。
     */
    public final static Short STATUS_OK = 1;
    /**
     * The three status values are 1 for usable, 0 for unusable and -1 for deleted. Only the
     * deleted value is negative.
     */
    public final static Short STATUS_NO = 0;
    public final static Short STATUS_Del = -1;

    /**
     * 用户来源常量值。
     */
    public final static Short FROMTYPE_DB = 0;
    /**
     * These source codes are 0, 1 and 2. Because fromType is a primitive defaulting to 0, a fresh
     * object already reports FROMTYPE_DB.
     */
    public final static Short FROMTYPE_AD = 1;
    public final static Short FROMTYPE_AD_SET = 2;


    /**
     * 用户主键。
     */
    public void setUserId(Long userId) {
        // setUserId stores the id as given. There is no null or range check.
        this.userId = userId;
    }

    /**
     * getUserId returns null until setUserId is called.
     */
    public Long getUserId() {
        return this.userId;
    }

    /**
     * 用户名称。
     */
    public void setFullname(String fullname) {
        // The name is trimmed on the way in, so "  abc  " is stored as "abc". A null name is
        // stored as null.
        this.fullname = fullname == null ? null : fullname.trim();
    }

    /**
     * getFullname returns the trimmed value stored by setFullname.
     */
    public String getFullname() {
        return this.fullname;
    }

    /**
     * 用户账号。
     */
    public void setAccount(String account) {
        // account is the only input to hashCode. Changing it while the object sits in a HashSet or
        // is a HashMap key moves it to a different bucket, and lookups then miss it.
        this.account = account;
    }

    public String getAccount() {
        return this.account;
    }

    /**
     * 用户密码。
     */
    public void setPassword(String password) {
        // The password is stored exactly as passed. This class performs no hashing or trimming.
        this.password = password;
    }

    public String getPassword() {
        return this.password;
    }


    /**
     * 是否已过期(0-未过期,1-已过期)。
     */
    public void setIsExpired(Short isExpired) {
        // A null argument is stored as null. The substitution of 0 happens only on read, in
        // getIsExpired.
        this.isExpired = isExpired;
    }

    public Short getIsExpired() {
        // A null field is reported as 0, parsed from the string "0" on each call. A fresh object
        // therefore returns 0, which equals UN_EXPIRED, while a field set to 1 returns 1.
        return isExpired == null ? Short.valueOf("0") : isExpired;
    }

    /**
     * 是否锁定(0-未锁,1-已锁定)。
     */
    public void setIsLock(Short isLock) {
        this.isLock = isLock;
    }

    public Short getIsLock() {
        // Unlike getIsExpired, this has no default, so an unset lock flag is returned as null.
        return this.isLock;
    }

    /**
     * 创建日期。
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    /**
     * 状态(0-无效,1-有效)。
     */
    public void setStatus(Short status) {
        this.status = status;
    }

    public Short getStatus() {
        // getStatus returns null for an unset status. Callers checking STATUS_OK must be ready for
        // that.
        return this.status;
    }

    /**
     * 用户的email。
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }

    /**
     * mobile。
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getRegisteredResidence() {
        return registeredResidence;
    }

    public void setRegisteredResidence(String registeredResidence) {
        this.registeredResidence = registeredResidence;
    }

    /**
     * The static getters return the same constant objects as the public fields, so either form can
     * be used.
     */
    public static String getSearchByRol() {
        return SEARCH_BY_ROL;
    }

    public static String getSearchByOrg() {
        return SEARCH_BY_ORG;
    }

    public static String getSearchByPos() {
        return SEARCH_BY_POS;
    }

    public static String getSearchByOnl() {
        return SEARCH_BY_ONL;
    }

    /**
     * UN_LOCKED and LOCKED are handed back as the same Short instances the constants hold.
     */
    public static Short getUnLocked() {
        return UN_LOCKED;
    }

    public static Short getLocked() {
        return LOCKED;
    }

    public static Short getUnExpired() {
        return UN_EXPIRED;
    }

    public static Short getExpired() {
        return EXPIRED;
    }

    /**
     * getStatusOk, getStatusNo and getStatusDel return 1, 0 and -1 respectively.
     */
    public static Short getStatusOk() {
        return STATUS_OK;
    }

    public static Short getStatusNo() {
        return STATUS_NO;
    }

    public static Short getStatusDel() {
        return STATUS_Del;
    }

    public String getDemissionDate() {
        return demissionDate;
    }

    public void setDemissionDate(String demissionDate) {
        this.demissionDate = demissionDate;
    }

    public String getContractYear() {
        return contractYear;
    }

    public void setContractYear(String contractYear) {
        this.contractYear = contractYear;
    }

    /**
     * orderNo is a boxed Long and reads null until it is set.
     */
    public Long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public String getContractsignDate() {
        return contractsignDate;
    }

    public void setContractsignDate(String contractsignDate) {
        this.contractsignDate = contractsignDate;
    }

    public String getContractdueDate() {
        return contractdueDate;
    }

    public void setContractdueDate(String contractdueDate) {
        this.contractdueDate = contractdueDate;
    }

    /**
     * This returns the raw customProps string, or null if it was never assigned.
     */
    public String getCustomProps() {
        return customProps;
    }

    /**
     * 失效日期
     */
    public void setUnvalidDate(String unvalidDate) {
        // The invalid date is stored as a string with no parsing or validation.
        this.unvalidDate = unvalidDate;
    }

    public String getUnvalidDate() {
        return unvalidDate;
    }

    public void setManageOrgCode(String manageOrgCode) {
        this.manageOrgCode = manageOrgCode;
    }

    /**
     * manageOrgCode is independent of manageOrgName. Updating one does not update the other.
     */
    public String getManageOrgCode() {
        return manageOrgCode;
    }

    public void setOrgunitCode(String orgunitCode) {
        this.orgunitCode = orgunitCode;
    }

    public String getOrgunitCode() {
        return orgunitCode;
    }

    public void setJoinInDate(String joinInDate) {
        this.joinInDate = joinInDate;
    }

    /**
     * joinInDate is returned as the same string that was stored.
     */
    public String getJoinInDate() {
        return joinInDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * remark is free text. It may be null or empty.
     */
    public String getRemark() {
        return remark;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    /**
     * This reads the private manageOrgName field.
     */
    public String getManageOrgName() {
        return manageOrgName;
    }

    public void setManageOrgName(String manageOrgName) {
        this.manageOrgName = manageOrgName;
    }

    public String getOrgUnitName() {
        return orgUnitName;
    }

    public void setOrgUnitName(String orgUnitName) {
        this.orgUnitName = orgUnitName;
    }

    /**
     * This returns cols unchanged.
     */
    public String getCols() {
        return cols;
    }

    public void setCols(String cols) {
        this.cols = cols;
    }

    /**
     * userSerialNum is a boxed Long, separate from userId and orderNo.
     */
    public Long getUserSerialNum() {
        return userSerialNum;
    }

    public void setUserSerialNum(Long userSerialNum) {
        this.userSerialNum = userSerialNum;
    }

    public String getGraduationNumber() {
        return graduationNumber;
    }

    public void setGraduationNumber(String graduationNumber) {
        this.graduationNumber = graduationNumber;
    }

    /**
     * getWageCal returns a Double, which is null when unset.
     */
    public Double getWageCal() {
        return wageCal;
    }

    public void setWageCal(Double wageCal) {
        this.wageCal = wageCal;
    }

    public Double getWageAct() {
        return wageAct;
    }

    public void setWageAct(Double wageAct) {
        this.wageAct = wageAct;
    }

    /**
     * The self-defined wage getters all return the boxed field directly, so an unset slot yields
     * null.
     */
    public Float getWageSelfDefine1() {
        return wageSelfDefine1;
    }

    public void setWageSelfDefine1(Float wageSelfDefine1) {
        this.wageSelfDefine1 = wageSelfDefine1;
    }

    public Float getWageSelfDefine2() {
        return wageSelfDefine2;
    }

    public void setWageSelfDefine2(Float wageSelfDefine2) {
        this.wageSelfDefine2 = wageSelfDefine2;
    }

    /**
     * Slot 3 returns a Double, while the other numbered slots return Float.
     */
    public Double getWageSelfDefine3() {
        return wageSelfDefine3;
    }

    public void setWageSelfDefine3(Double wageSelfDefine3) {
        this.wageSelfDefine3 = wageSelfDefine3;
    }

    /**
     * Slots 4 to 20 follow the same Float pattern as slots 1 and 2.
     */
    public Float getWageSelfDefine4() {
        return wageSelfDefine4;
    }

    public void setWageSelfDefine4(Float wageSelfDefine4) {
        this.wageSelfDefine4 = wageSelfDefine4;
    }

    public Float getWageSelfDefine5() {
        return wageSelfDefine5;
    }

    public void setWageSelfDefine5(Float wageSelfDefine5) {
        this.wageSelfDefine5 = wageSelfDefine5;
    }

    public Float getWageSelfDefine6() {
        return wageSelfDefine6;
    }

    public void setWageSelfDefine6(Float wageSelfDefine6) {
        this.wageSelfDefine6 = wageSelfDefine6;
    }

    public Float getWageSelfDefine7() {
        return wageSelfDefine7;
    }

    public void setWageSelfDefine7(Float wageSelfDefine7) {
        this.wageSelfDefine7 = wageSelfDefine7;
    }

    public Float getWageSelfDefine8() {
        return wageSelfDefine8;
    }

    public void setWageSelfDefine8(Float wageSelfDefine8) {
        this.wageSelfDefine8 = wageSelfDefine8;
    }

    public Float getWageSelfDefine9() {
        return wageSelfDefine9;
    }

    public void setWageSelfDefine9(Float wageSelfDefine9) {
        this.wageSelfDefine9 = wageSelfDefine9;
    }

    public Float getWageSelfDefine10() {
        return wageSelfDefine10;
    }

    public void setWageSelfDefine10(Float wageSelfDefine10) {
        this.wageSelfDefine10 = wageSelfDefine10;
    }

    public Float getWageSelfDefine11() {
        return wageSelfDefine11;
    }

    public void setWageSelfDefine11(Float wageSelfDefine11) {
        this.wageSelfDefine11 = wageSelfDefine11;
    }

    public Float getWageSelfDefine12() {
        return wageSelfDefine12;
    }

    public void setWageSelfDefine12(Float wageSelfDefine12) {
        this.wageSelfDefine12 = wageSelfDefine12;
    }

    public Float getWageSelfDefine13() {
        return wageSelfDefine13;
    }

    public void setWageSelfDefine13(Float wageSelfDefine13) {
        this.wageSelfDefine13 = wageSelfDefine13;
    }

    public Float getWageSelfDefine14() {
        return wageSelfDefine14;
    }

    public void setWageSelfDefine14(Float wageSelfDefine14) {
        this.wageSelfDefine14 = wageSelfDefine14;
    }

    public Float getWageSelfDefine15() {
        return wageSelfDefine15;
    }

    public void setWageSelfDefine15(Float wageSelfDefine15) {
        this.wageSelfDefine15 = wageSelfDefine15;
    }

    public Float getWageSelfDefine16() {
        return wageSelfDefine16;
    }

    public void setWageSelfDefine16(Float wageSelfDefine16) {
        this.wageSelfDefine16 = wageSelfDefine16;
    }

    public Float getWageSelfDefine17() {
        return wageSelfDefine17;
    }

    public void setWageSelfDefine17(Float wageSelfDefine17) {
        this.wageSelfDefine17 = wageSelfDefine17;
    }

    public Float getWageSelfDefine18() {
        return wageSelfDefine18;
    }

    public void setWageSelfDefine18(Float wageSelfDefine18) {
        this.wageSelfDefine18 = wageSelfDefine18;
    }

    public Float getWageSelfDefine19() {
        return wageSelfDefine19;
    }

    public void setWageSelfDefine19(Float wageSelfDefine19) {
        this.wageSelfDefine19 = wageSelfDefine19;
    }

    public Float getWageSelfDefine20() {
        return wageSelfDefine20;
    }

    public void setWageSelfDefine20(Float wageSelfDefine20) {
        this.wageSelfDefine20 = wageSelfDefine20;
    }

    /**
     * regularWage is returned as a string. Callers must parse it before doing any arithmetic.
     */
    public String getRegularWage() {
        return regularWage;
    }

    public void setRegularWage(String regularWage) {
        this.regularWage = regularWage;
    }

    public String getLevelItem() {
        return levelItem;
    }

    public void setLevelItem(String levelItem) {
        this.levelItem = levelItem;
    }

    public String getLevelItemCode() {
        return levelItemCode;
    }

    public void setLevelItemCode(String levelItemCode) {
        this.levelItemCode = levelItemCode;
    }

    /**
     * These fields are declared partway through the class. Java lets any method use a field
     * regardless of where it is declared, so their position has no effect.
     */
    protected String tripDate;
    private String idNumber;
    private String homeAddress;
    //紧急联系人
    private String emergencyContact;
    /**
     * emergencyCall is kept as a string, so any leading zeros or symbols in the number are kept.
     */
    private String emergencyCall;//紧急联系人电话
    private String relationDesc;

    public String getTripDate() {
        return tripDate;
    }

    public void setTripDate(String tripDate) {
        this.tripDate = tripDate;
    }

    /**
     * idNumber is a text field separate from the idcardFront and idcardBack image fields. Nothing
     * here cross-checks them.
     */
    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getEmergencyCall() {
        return emergencyCall;
    }

    public void setEmergencyCall(String emergencyCall) {
        this.emergencyCall = emergencyCall;
    }

    public String getRelationDesc() {
        return relationDesc;
    }

    public void setRelationDesc(String relationDesc) {
        this.relationDesc = relationDesc;
    }

    /**
     * The academic certificate name is stored apart from academicCertcode.
     */
    public String getAcademicCertname() {
        return academicCertname;
    }

    public void setAcademicCertname(String academicCertname) {
        this.academicCertname = academicCertname;
    }

    public String getAcademicCertcode() {
        return academicCertcode;
    }

    public void setAcademicCertcode(String academicCertcode) {
        this.academicCertcode = academicCertcode;
    }

    public String getGraduationSchool() {
        return graduationSchool;
    }

    public void setGraduationSchool(String graduationSchool) {
        this.graduationSchool = graduationSchool;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getGraduationDate() {
        return graduationDate;
    }

    public void setGraduationDate(String graduationDate) {
        this.graduationDate = graduationDate;
    }

    public String getKeypositionName() {
        return keypositionName;
    }

    public void setKeypositionName(String keypositionName) {
        this.keypositionName = keypositionName;
    }

    public String getKeypositionCode() {
        return keypositionCode;
    }

    public void setKeypositionCode(String keypositionCode) {
        this.keypositionCode = keypositionCode;
    }

    /**
     * signWage is a String, unlike the numeric wage fields.
     */
    public String getSignWage() {
        return signWage;
    }

    public void setSignWage(String signWage) {
        this.signWage = signWage;
    }

    /**
     * The bank name accessors read and write the private countBankName field.
     */
    public String getCountBankName() {
        return countBankName;
    }

    public void setCountBankName(String countBankName) {
        this.countBankName = countBankName;
    }

    public String getCountBankCode() {
        return countBankCode;
    }

    public void setCountBankCode(String countBankCode) {
        this.countBankCode = countBankCode;
    }

    public String getCountBankNumber() {
        return countBankNumber;
    }

    public void setCountBankNumber(String countBankNumber) {
        this.countBankNumber = countBankNumber;
    }

    public String getWageManName() {
        return wageManName;
    }

    public void setWageManName(String wageManName) {
        this.wageManName = wageManName;
    }

    public String getWageManId() {
        return wageManId;
    }

    public void setWageManId(String wageManId) {
        this.wageManId = wageManId;
    }

    public String getWageRegTime() {
        return wageRegTime;
    }

    public void setWageRegTime(String wageRegTime) {
        this.wageRegTime = wageRegTime;
    }

    /**
     * insurancePlace and insurancePlaceCode are separate fields, so setting the name does not set
     * the code.
     */
    public String getInsurancePlace() {
        return insurancePlace;
    }

    public void setInsurancePlace(String insurancePlace) {
        this.insurancePlace = insurancePlace;
    }

    public String getInsurancePlaceCode() {
        return insurancePlaceCode;
    }

    public void setInsurancePlaceCode(String insurancePlaceCode) {
        this.insurancePlaceCode = insurancePlaceCode;
    }

    public String getInsuranceKind() {
        return insuranceKind;
    }

    public void setInsuranceKind(String insuranceKind) {
        this.insuranceKind = insuranceKind;
    }

    public void setInsuranceDate(String insuranceDate) {
        this.insuranceDate = insuranceDate;
    }

    public String getInsuranceDate() {
        return insuranceDate;
    }

    public String getJoinInPlace() {
        return joinInPlace;
    }

    public void setJoinInPlace(String joinInPlace) {
        this.joinInPlace = joinInPlace;
    }

    public String getJoinInPlaceCode() {
        return joinInPlaceCode;
    }

    public void setJoinInPlaceCode(String joinInPlaceCode) {
        this.joinInPlaceCode = joinInPlaceCode;
    }

    public String getStaffStatus() {
        return staffStatus;
    }

    public void setStaffStatus(String staffStatus) {
        this.staffStatus = staffStatus;
    }

    /**
     * getDataStatus returns the info-card status, which is distinct from every other status field.
     */
    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getEmployId() {
        return employId;
    }

    public void setEmployId(String employId) {
        this.employId = employId;
    }

    /**
     * The probation end date is stored as a string.
     */
    private String agreeProbitionTime;//试用到期日期

    public void setAgreeProbitionTime(String agreeProbitionTime) {
        this.agreeProbitionTime = agreeProbitionTime;
    }

    public String getAgreeProbitionTime() {
        return agreeProbitionTime;
    }

    /**
     * title has a getter but no setter in this class. Because the field is protected, a subclass
     * can assign it directly; otherwise it reads null.
     */
    protected String title;

    public String getTitle() {
        return title;
    }


    /**
     * result is free text that this class neither sets nor reads internally.
     */
    protected String result;

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    /**
     * The phone identify number is stored as given, with no format check.
     */
    public void setPhoneIdentifyNumber(String phoneIdentifyNumber) {
        this.phoneIdentifyNumber = phoneIdentifyNumber;
    }

    public String getPhoneIdentifyNumber() {
        return phoneIdentifyNumber;
    }

    /**
     * 重写hashcode
     */
    @Override
    public int hashCode() {
        // The hash comes from the account alone, so two users with the same account hash alike
        // whatever their other fields hold. A user whose account was never set hashes as 0, so it
        // can still be a set member or map key.
        return this.account == null ? 0 : this.account.hashCode();
    }

    /**
     * getDefId returns 0 until setDefId is called, because the field starts at 0L.
     */
    public Long getDefId() {
        return defId;
    }

    public void setDefId(Long defId) {
        this.defId = defId;
    }

    public Long getRunId() {
        return runId;
    }

    public void setRunId(Long runId) {
        this.runId = runId;
    }

    /**
     * This returns "new" on a fresh object. The comment on the field lists the other expected
     * values.
     */
    public String getSignWageDataStatus() {
        return signWageDataStatus;
    }

    public void setSignWageDataStatus(String signWageDataStatus) {
        this.signWageDataStatus = signWageDataStatus;
    }

    public String getSignWageCheckStaffId() {
        return signWageCheckStaffId;
    }

    public void setSignWageCheckStaffId(String signWageCheckStaffId) {
        this.signWageCheckStaffId = signWageCheckStaffId;
    }

    public String getSignWageCheckStaffName() {
        return signWageCheckStaffName;
    }

    public void setSignWageCheckStaffName(String signWageCheckStaffName) {
        this.signWageCheckStaffName = signWageCheckStaffName;
    }

    public String getSignWageCheckDate() {
        return signWageCheckDate;
    }

    public void setSignWageCheckDate(String signWageCheckDate) {
        this.signWageCheckDate = signWageCheckDate;
    }

    /**
     * These record accessors come before their fields. Java allows this, and it has no effect on
     * behaviour.
     */
    public String getRecordCheckOpinion() {
        return recordCheckOpinion;
    }

    public void setRecordCheckOpinion(String recordCheckOpinion) {
        this.recordCheckOpinion = recordCheckOpinion;
    }

    public String getRecordRegStaffId() {
        return recordRegStaffId;
    }

    public void setRecordRegStaffId(String recordRegStaffId) {
        this.recordRegStaffId = recordRegStaffId;
    }

    public String getRecordRegStaffName() {
        return recordRegStaffName;
    }

    public void setRecordRegStaffName(String recordRegStaffName) {
        this.recordRegStaffName = recordRegStaffName;
    }

    public String getRecordRegDate() {
        return recordRegDate;
    }

    public void setRecordRegDate(String recordRegDate) {
        this.recordRegDate = recordRegDate;
    }

    public String getRecordCheckStaffId() {
        return recordCheckStaffId;
    }

    public void setRecordCheckStaffId(String recordCheckStaffId) {
        this.recordCheckStaffId = recordCheckStaffId;
    }

    public String getRecordCheckStaffName() {
        return recordCheckStaffName;
    }

    public void setRecordCheckStaffName(String recordCheckStaffName) {
        this.recordCheckStaffName = recordCheckStaffName;
    }

    public String getRecordCheckDate() {
        return recordCheckDate;
    }

    public void setRecordCheckDate(String recordCheckDate) {
        this.recordCheckDate = recordCheckDate;
    }

    public String getRecordDataStatus() {
        return recordDataStatus;
    }

    public void setRecordDataStatus(String recordDataStatus) {
        this.recordDataStatus = recordDataStatus;
    }

    /**
     * The record-review fields are private, so subclasses reach them through the accessors above.
     */
    private String recordRegStaffId;
    private String recordRegStaffName;
    private String recordRegDate;
    private String recordCheckOpinion;
    private String recordCheckStaffId;
    private String recordCheckStaffName;
    private String recordCheckDate;
    private String recordDataStatus;

    public String getPostLevel() {
        return postLevel;
    }

    public void setPostLevel(String postLevel) {
        this.postLevel = postLevel;
    }

    /**
     * The values offered for postLevel by getPostLevelList run from "1" to "8". The setter itself
     * accepts any string.
     */
    protected String postLevel;//岗位级别
    protected String overtimePattern;//加班模式

    public String getOvertimePattern() {
        return overtimePattern;
    }

    public void setOvertimePattern(String overtimePattern) {
        this.overtimePattern = overtimePattern;
    }

    /**
     * daysoffLimitNum is a boxed Double and reads null until set, so unboxing it in arithmetic
     * needs a null check first.
     */
    public Double getDaysoffLimitNum() {
        return daysoffLimitNum;
    }

    public void setDaysoffLimitNum(Double daysoffLimitNum) {
        this.daysoffLimitNum = daysoffLimitNum;
    }

    /**
     * These two Doubles are independent. Nothing here derives one from the other.
     */
    protected Double daysoffLimitNum;//补休年度上限
    protected Double deductionNum;//补休抵扣基数

    public Double getDeductionNum() {
        return deductionNum;
    }

    public void setDeductionNum(Double deductionNum) {
        this.deductionNum = deductionNum;
    }

    /**
     * cooperUnitCode is set separately from cooperUnitName.
     */
    public String getCooperUnitCode() {
        return cooperUnitCode;
    }

    public void setCooperUnitCode(String cooperUnitCode) {
        this.cooperUnitCode = cooperUnitCode;
    }

    public String getCooperUnitName() {
        return cooperUnitName;
    }

    public void setCooperUnitName(String cooperUnitName) {
        this.cooperUnitName = cooperUnitName;
    }

    public String getTenureCodeName() {
        return tenureCodeName;
    }

    public void setTenureCodeName(String tenureCodeName) {
        this.tenureCodeName = tenureCodeName;
    }

    /**
     * attenddataStatus can also be written directly because the field is public. A direct write
     * and this setter leave the field in the same state.
     */
    public void setAttenddataStatus(String attenddataStatus) {
        this.attenddataStatus = attenddataStatus;
    }

    public String getAttenddataStatus() {
        return attenddataStatus;
    }

    /**
     * This field is public while most others are protected or private, so any class can read or
     * replace it without calling the accessors.
     */
    public String attenddataStatus;

    /**
     * A new list is built on every call, so callers may modify it freely. Index 0 carries label
     * "男" with value "1" and index 1 carries "女" with value "0"; a stored sex of "0" matches the
     * second entry.
     */
    public static ArrayList<BaseSelectObject> getSexList() {
        ArrayList<BaseSelectObject> list = new ArrayList<>();
        list.add(new BaseSelectObject("男", "1"));
        list.add(new BaseSelectObject("女", "0"));
        return list;
    }

    /**
     * The values are "person" and "unit", in that order, and each call returns a new list.
     */
    public static ArrayList<BaseSelectObject> getInvestTypeList() {
        ArrayList<BaseSelectObject> list = new ArrayList<>();
        list.add(new BaseSelectObject("个人合伙", "person"));
        list.add(new BaseSelectObject("单位合伙", "unit"));
        return list;
    }

    /**
     * This builds the user kind choices using KEY_POSITION_CODE_LABOR and KEY_POSITION_CODE_INVEST
     * as values. KEY_POSITION_CODE_COMMON is never added.
     */
    public static ArrayList<BaseSelectObject> getUserKindListWithoutCommon(BaseVolleyActivity activity) {
        ArrayList<BaseSelectObject> list = new ArrayList<>();
        // With a null activity no resources can be read, so the method returns an empty list
        // instead of throwing.
        if (activity != null) {
            // The labels come from string resources, so they follow the device locale, while the
            // values stay fixed codes.
            list.add(new BaseSelectObject(activity.getString(R.string.userKindLabor), KEY_POSITION_CODE_LABOR));
            list.add(new BaseSelectObject(activity.getString(R.string.userKindInvest), KEY_POSITION_CODE_INVEST));
        }
        return list;
    }

    /**
     * Each entry's label equals its value. Position i holds the string of i + 1, so index 0 is "1"
     * and index 7 is "8", giving eight entries in a new list on every call.
     */
    public static ArrayList<BaseSelectObject> getPostLevelList() {
        ArrayList<BaseSelectObject> list = new ArrayList<>();
        list.add(new BaseSelectObject("1", "1"));
        list.add(new BaseSelectObject("2", "2"));
        list.add(new BaseSelectObject("3", "3"));
        list.add(new BaseSelectObject("4", "4"));
        list.add(new BaseSelectObject("5", "5"));
        list.add(new BaseSelectObject("6", "6"));
        list.add(new BaseSelectObject("7", "7"));
        list.add(new BaseSelectObject("8", "8"));
        return list;
    }

}
