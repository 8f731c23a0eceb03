/*
 * Holds one project record as a mutable bean whose fields are all Strings, filled and read through
 * plain setters and getters that neither check nor convert anything, so codes, dates and amounts
 * all arrive as text. A class-wide static map pairs the two check-flag codes with display labels,
 * and isChecked compares the ifCheck field against the same checked code, so the map and the
 * method share one meaning of checked. Equality, hashing and the text form all cover one fixed
 * list of 32 fields, in the same order. The remaining fields change none of the three: the mode,
 * bid, referee, workflow and custom-info fields.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.HashMap;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 项目库
 */
public class RProjectStore extends BaseModel {
    /**
     * The fields are protected, so any class in the same package and any subclass can read and
     * write them directly, bypassing the setters.
     */
    protected String id;
    protected String orderNo;
    protected String remark;
    protected String regStaffId;
    protected String regStaffName;
    /**
     * Date fields such as regDate, checkDate, bidDocutmentEndDate and bidEndDate are plain text,
     * and nothing here parses, formats or orders them. Any comparison a caller makes on them is
     * therefore a string comparison unless the caller converts the values first.
     */
    protected String regDate;
    protected String memberCode;
    protected String projectKindCode;
    protected String projectKindName;
    protected String projectName;
    protected String projectStatus;
    protected String projectRequire;
    protected String projectExplain;
    protected String partaId;
    protected String partaName;
    protected String partaLinkId;
    protected String partaLinkName;
    protected String partaLinkPhone;
    protected String partaEmail;
    protected String partbId;
    protected String partbName;
    protected String partbLinkId;
    protected String partbLinkName;
    protected String partbLinkPhone;
    protected String partbEmail;
    /**
     * Each mode is held in two separate fields, a code and a display name: distributionModeCode
     * with distributionMode, and partnershipModeCode with partnershipMode. No setter here fills
     * one from the other, so a caller that changes a code must set the matching name as well.
     */
    protected String distributionModeCode;
    protected String distributionMode;
    protected String distributionValue;
    protected String partnershipModeCode;
    protected String partnershipMode;
    /**
     * isChecked reads this field rather than projectStatus, so a record's checked state follows
     * whatever value is stored here. ifCheck is also outside the equals and hashCode lists, so two
     * records that differ only in this field compare equal.
     */
    protected String ifCheck;
    protected String autoCheckInfo;
    protected String refereeCode;
    protected String refereeName;
    /**
     * The field is spelled chenkStaffName and its accessors follow that spelling. Bean tools take
     * the property name from the accessor names, so renaming the accessors changes the property
     * name that name-based binding sees.
     */
    protected String chenkStaffName;
    protected String checkDate;
    protected String bidKindName;
    /**
     * projectStatusName is stored on its own and is never derived here from projectStatus or from
     * sStatusMap. A caller that wants the two to agree has to set both.
     */
    protected String projectStatusName;
    protected String bidCode;
    protected String packageNo;
    protected String bidKind;
    protected String bidCompany;
    protected String bidDocutmentEndDate;
    protected String bidEndDate;
    protected String projectFlag;
    protected String tSelfinfo1;
    protected String tSelfinfo2;
    protected String tSelfinfo3;
    protected String tSelfinfo4;
    protected String tSelfinfo5;
    protected String dSelfinfo1;
    protected String dSelfinfo2;
    protected String dSelfinfo3;
    protected String sSelfinfo1;
    protected String sSelfinfo2;
    protected String sSelfinfo3;
    protected String sSelfinfo4;
    protected String sSelfinfo5;
    protected String taSelfinfo1;
    protected String taSelfinfo2;
    protected String taSelfinfo3;
    protected String fSelfinfo1;
    protected String fpSelfinfo1;
    /**
     * tenderOffer is text too, so an amount keeps whatever format the caller supplied. It is one
     * of the compared fields, so records holding "100" and "100.00" are not equal.
     */
    protected String tenderOffer;
    protected String reserveCode;
    protected String pmId;
    protected String pmName;


    /**
     * checkStaffId is declared apart from the other fields, but it still belongs to the 32 fields
     * compared by equals and hashed by hashCode.
     */
    protected String checkStaffId;
    /**
     * runId and defId take no part in equals, hashCode or toString, so records that differ only in
     * these two values are equal and print identically.
     */
    protected String runId;
    protected String defId;

    public String getDefId() {
        return defId;
    }

    public void setDefId(String defId) {
        this.defId = defId;
    }

    public String getRunId() {
        return runId;
    }

    public void setRunId(String runId) {
        this.runId = runId;
    }

    /**
     * The map is public, static and not final. Every RProjectStore loaded by the same class loader
     * shares it, callers can add or remove entries through getStatusMap, and setStatusMap can swap
     * in a whole new map for everyone.
     */
    public static HashMap<String,String> sStatusMap=new HashMap<>();

    static {
        // The static block runs once, when the class is initialised, so both default entries exist
        // before any code reads the map. It keys STATUS_CHECK ("T") and STATUS_UNCHECK ("F"); a
        // get with any other key, or with null, returns null.
        sStatusMap.put(RProjectStore.STATUS_CHECK,"已审核");
        sStatusMap.put(RProjectStore.STATUS_UNCHECK,"未审核");
    }

    /**
     * Returns the live shared map, not a copy, so a put made on the result changes the labels that
     * every other caller sees.
     */
    public static HashMap<String, String> getStatusMap() {
        return sStatusMap;
    }

    /**
     * Replaces the shared map for all callers and drops the previous map along with its two
     * default entries. A replacement that should still label "T" and "F" has to contain them
     * itself, and passing null makes getStatusMap return null afterwards.
     */
    public static void setStatusMap(HashMap<String, String> statusMap) {
        sStatusMap = statusMap;
    }



    /**
     * The four distribution codes, M01 to M04, are not referenced anywhere else in this class, and
     * nothing here checks that distributionModeCode holds one of them.
     */
    public static final String DISTRIBUTION_MODE_CODE_DEFAULT="M01";
    public static final String DISTRIBUTION_MODE_CODE_CONTRACT="M02";
    public static final String DISTRIBUTION_MODE_CODE_CUSTOM="M03";
    public static final String DISTRIBUTION_MODE_CODE_MANAGEMENT="M04";

    /**
     * The six partnership codes, 01 to 06, are constants only: setPartnershipModeCode accepts any
     * string, so the field can hold a value outside this set.
     */
    public static final String PARTNERSHIP_MODE_CODE_RECOMMAND="01";
    public static final String PARTNERSHIP_MODE_CODE_CORPARATE="02";
    public static final String PARTNERSHIP_MODE_CODE_JOIN="03";
    public static final String PARTNERSHIP_MODE_CODE_TRUSTEESHIP="04";
    public static final String PARTNERSHIP_MODE_CODE_OTHER="05";
    public static final String PARTNERSHIP_MODE_CODE_PROPRIETARY="06";

    /**
     * isChecked compares ifCheck only against STATUS_CHECK. STATUS_UNCHECK is used here solely as
     * a key of sStatusMap, so isChecked never tests for "F" directly.
     */
    public static final String STATUS_CHECK="T";
    public static final String STATUS_UNCHECK="F";

    public String getDistributionModeCode() {
        return distributionModeCode;
    }

    public void setDistributionModeCode(String distributionModeCode) {
        this.distributionModeCode = distributionModeCode;
    }

    public String getDistributionMode() {
        return distributionMode;
    }

    public void setDistributionMode(String distributionMode) {
        this.distributionMode = distributionMode;
    }

    public String getDistributionValue() {
        return distributionValue;
    }

    public void setDistributionValue(String distributionValue) {
        this.distributionValue = distributionValue;
    }

    public String getPartnershipModeCode() {
        return partnershipModeCode;
    }

    public void setPartnershipModeCode(String partnershipModeCode) {
        this.partnershipModeCode = partnershipModeCode;
    }

    public String getPartnershipMode() {
        return partnershipMode;
    }

    public void setPartnershipMode(String partnershipMode) {
        this.partnershipMode = partnershipMode;
    }

    public String getIfCheck() {
        return ifCheck;
    }

    public void setIfCheck(String ifCheck) {
        this.ifCheck = ifCheck;
    }

    public String getAutoCheckInfo() {
        return autoCheckInfo;
    }

    public void setAutoCheckInfo(String autoCheckInfo) {
        this.autoCheckInfo = autoCheckInfo;
    }

    public String getRefereeCode() {
        return refereeCode;
    }

    public void setRefereeCode(String refereeCode) {
        this.refereeCode = refereeCode;
    }

    public String getRefereeName() {
        return refereeName;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }

    public String getBidKindName() {
        return bidKindName;
    }

    public void setBidKindName(String bidKindName) {
        this.bidKindName = bidKindName;
    }

    public String getProjectStatusName() {
        return projectStatusName;
    }

    public void setProjectStatusName(String projectStatusName) {
        this.projectStatusName = projectStatusName;
    }

    public String getBidCode() {
        return bidCode;
    }

    public void setBidCode(String bidCode) {
        this.bidCode = bidCode;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getBidKind() {
        return bidKind;
    }

    public void setBidKind(String bidKind) {
        this.bidKind = bidKind;
    }

    public String getBidCompany() {
        return bidCompany;
    }

    public void setBidCompany(String bidCompany) {
        this.bidCompany = bidCompany;
    }

    public String getBidDocutmentEndDate() {
        return bidDocutmentEndDate;
    }

    public void setBidDocutmentEndDate(String bidDocutmentEndDate) {
        this.bidDocutmentEndDate = bidDocutmentEndDate;
    }

    public String getBidEndDate() {
        return bidEndDate;
    }

    public void setBidEndDate(String bidEndDate) {
        this.bidEndDate = bidEndDate;
    }

    public String getProjectFlag() {
        return projectFlag;
    }

    public void setProjectFlag(String projectFlag) {
        this.projectFlag = projectFlag;
    }

    /**
     * The lowercase letter after get and set keeps the JavaBeans property name equal to the field
     * name. java.beans.Introspector turns gettSelfinfo1 into the property tSelfinfo1, whereas
     * getTSelfinfo1 would give TSelfinfo1, because a name that starts with two capitals is left
     * unchanged. The d, s and f slots below follow the same pattern.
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

    /**
     * This prefix has two letters, so the usual capitalised form works here: getTaSelfinfo1
     * decapitalises to the property taSelfinfo1, which matches the field.
     */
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

    public String getTenderOffer() {
        return tenderOffer;
    }

    public void setTenderOffer(String tenderOffer) {
        this.tenderOffer = tenderOffer;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPmName() {
        return pmName;
    }

    public void setPmName(String pmName) {
        this.pmName = pmName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public String getRegStaffName() {
        return regStaffName;
    }



    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setProjectKindCode(String projectKindCode) {
        this.projectKindCode = projectKindCode;
    }

    public String getProjectKindCode() {
        return projectKindCode;
    }

    public void setProjectKindName(String projectKindName) {
        this.projectKindName = projectKindName;
    }

    public String getProjectKindName() {
        return projectKindName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * Setting projectStatus does not touch projectStatusName or ifCheck; each status-related field
     * changes only through its own setter.
     */
    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectRequire(String projectRequire) {
        this.projectRequire = projectRequire;
    }

    public String getProjectRequire() {
        return projectRequire;
    }

    public void setProjectExplain(String projectExplain) {
        this.projectExplain = projectExplain;
    }

    public String getProjectExplain() {
        return projectExplain;
    }

    public void setPartaId(String partaId) {
        this.partaId = partaId;
    }

    public String getPartaId() {
        return partaId;
    }

    public void setPartaName(String partaName) {
        this.partaName = partaName;
    }

    public String getPartaName() {
        return partaName;
    }

    public void setPartaLinkId(String partaLinkId) {
        this.partaLinkId = partaLinkId;
    }

    public String getPartaLinkId() {
        return partaLinkId;
    }

    public void setPartaLinkName(String partaLinkName) {
        this.partaLinkName = partaLinkName;
    }

    public String getPartaLinkName() {
        return partaLinkName;
    }

    public void setPartaLinkPhone(String partaLinkPhone) {
        this.partaLinkPhone = partaLinkPhone;
    }

    public String getPartaLinkPhone() {
        return partaLinkPhone;
    }

    public void setPartaEmail(String partaEmail) {
        this.partaEmail = partaEmail;
    }

    public String getPartaEmail() {
        return partaEmail;
    }

    public void setPartbId(String partbId) {
        this.partbId = partbId;
    }

    public String getPartbId() {
        return partbId;
    }

    public void setPartbName(String partbName) {
        this.partbName = partbName;
    }

    public String getPartbName() {
        return partbName;
    }

    public void setPartbLinkId(String partbLinkId) {
        this.partbLinkId = partbLinkId;
    }

    public String getPartbLinkId() {
        return partbLinkId;
    }

    public void setPartbLinkName(String partbLinkName) {
        this.partbLinkName = partbLinkName;
    }

    public String getPartbLinkName() {
        return partbLinkName;
    }

    public void setPartbLinkPhone(String partbLinkPhone) {
        this.partbLinkPhone = partbLinkPhone;
    }

    public String getPartbLinkPhone() {
        return partbLinkPhone;
    }

    public void setPartbEmail(String partbEmail) {
        this.partbEmail = partbEmail;
    }

    public String getPartbEmail() {
        return partbEmail;
    }

    public void setCheckStaffId(String checkStaffId) {
        this.checkStaffId = checkStaffId;
    }

    public String getCheckStaffId() {
        return checkStaffId;
    }

    public void setChenkStaffName(String chenkStaffName) {
        this.chenkStaffName = chenkStaffName;
    }

    public String getChenkStaffName() {
        return chenkStaffName;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getCheckDate() {
        return checkDate;
    }





    public String getReserveCode() {
        return reserveCode;
    }

    public void setReserveCode(String reserveCode) {
        this.reserveCode = reserveCode;
    }

    /**
     * Compares the 32 fields with EqualsBuilder, which treats two nulls as equal and otherwise
     * calls equals on each pair, so two fresh instances with nothing set are equal. Superclass
     * state never takes part, because super.equals is not called.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException. It is true for subclasses as well, so a subclass instance with the
        // same 32 values compares equal to a plain RProjectStore.
        if (!(obj instanceof RProjectStore)) return false;
        RProjectStore rhs = (RProjectStore) obj;
        // This field list must stay in step with the one in hashCode. A field compared here but
        // not hashed there does no harm. A field hashed there but not compared here would let two
        // equal records get different hash codes.
        return new EqualsBuilder()
                .append(this.id, rhs.id)
                .append(this.orderNo, rhs.orderNo)
                .append(this.remark, rhs.remark)
                .append(this.regStaffId, rhs.regStaffId)
                .append(this.regStaffName, rhs.regStaffName)
                .append(this.regDate, rhs.regDate)
                .append(this.memberCode, rhs.memberCode)
                .append(this.projectKindCode, rhs.projectKindCode)
                .append(this.projectKindName, rhs.projectKindName)
                .append(this.projectName, rhs.projectName)
                .append(this.projectStatus, rhs.projectStatus)
                .append(this.projectRequire, rhs.projectRequire)
                .append(this.projectExplain, rhs.projectExplain)
                .append(this.partaId, rhs.partaId)
                .append(this.partaName, rhs.partaName)
                .append(this.partaLinkId, rhs.partaLinkId)
                .append(this.partaLinkName, rhs.partaLinkName)
                .append(this.partaLinkPhone, rhs.partaLinkPhone)
                .append(this.partaEmail, rhs.partaEmail)
                .append(this.partbId, rhs.partbId)
                .append(this.partbName, rhs.partbName)
                .append(this.partbLinkId, rhs.partbLinkId)
                .append(this.partbLinkName, rhs.partbLinkName)
                .append(this.partbLinkPhone, rhs.partbLinkPhone)
                .append(this.partbEmail, rhs.partbEmail)
                .append(this.checkStaffId, rhs.checkStaffId)
                .append(this.chenkStaffName, rhs.chenkStaffName)
                .append(this.checkDate, rhs.checkDate)
                .append(this.tenderOffer, rhs.tenderOffer)
                .append(this.reserveCode, rhs.reserveCode)
                .append(this.pmId, rhs.pmId)
                .append(this.pmName, rhs.pmName)
                .isEquals();
    }

    /**
     * Hashes the same 32 fields, in the same order, as equals, so equal records give equal hash
     * codes. The fields are mutable, so changing any of them after the record goes into a HashSet,
     * or becomes a HashMap key, leaves it in the wrong bucket and later lookups miss it.
     */
    @Override
    public int hashCode() {
        // HashCodeBuilder requires both seed numbers to be odd and throws IllegalArgumentException
        // otherwise. Both seeds given here are odd, and any replacement must be odd as well.
        return new HashCodeBuilder(-82280557, -700257973)
                .append(this.id)
                .append(this.orderNo)
                .append(this.remark)
                .append(this.regStaffId)
                .append(this.regStaffName)
                .append(this.regDate)
                .append(this.memberCode)
                .append(this.projectKindCode)
                .append(this.projectKindName)
                .append(this.projectName)
                .append(this.projectStatus)
                .append(this.projectRequire)
                .append(this.projectExplain)
                .append(this.partaId)
                .append(this.partaName)
                .append(this.partaLinkId)
                .append(this.partaLinkName)
                .append(this.partaLinkPhone)
                .append(this.partaEmail)
                .append(this.partbId)
                .append(this.partbName)
                .append(this.partbLinkId)
                .append(this.partbLinkName)
                .append(this.partbLinkPhone)
                .append(this.partbEmail)
                .append(this.checkStaffId)
                .append(this.chenkStaffName)
                .append(this.checkDate)
                .append(this.tenderOffer)
                .append(this.reserveCode)
                .append(this.pmId)
                .append(this.pmName)
                .toHashCode();
    }

    /**
     * Builds the text with ToStringBuilder's default style: the class name and identity hash, then
     * name=value pairs inside brackets, with null values printed as <null>.
     */
    @Override
    public String toString() {
        // Only the same 32 fields appear, and they include the contact phone numbers and e-mail
        // addresses of both parties. Fields outside the list, such as ifCheck or the bid fields,
        // never show up in the output.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("orderNo", orderNo)
                .append("remark", remark)
                .append("regStaffId", regStaffId)
                .append("regStaffName", regStaffName)
                .append("regDate", regDate)
                .append("memberCode", memberCode)
                .append("projectKindCode", projectKindCode)
                .append("projectKindName", projectKindName)
                .append("projectName", projectName)
                .append("projectStatus", projectStatus)
                .append("projectRequire", projectRequire)
                .append("projectExplain", projectExplain)
                .append("partaId", partaId)
                .append("partaName", partaName)
                .append("partaLinkId", partaLinkId)
                .append("partaLinkName", partaLinkName)
                .append("partaLinkPhone", partaLinkPhone)
                .append("partaEmail", partaEmail)
                .append("partbId", partbId)
                .append("partbName", partbName)
                .append("partbLinkId", partbLinkId)
                .append("partbLinkName", partbLinkName)
                .append("partbLinkPhone", partbLinkPhone)
                .append("partbEmail", partbEmail)
                .append("checkStaffId", checkStaffId)
                .append("chenkStaffName", chenkStaffName)
                .append("checkDate", checkDate)
                .append("tenderOffer", tenderOffer)
                .append("reserveCode", reserveCode)
                .append("pmId", pmId)
                .append("pmName", pmName)
                .toString();
    }

    /**
     * 	本条记录是否已审核
     *
     */
    public boolean isChecked() {
        // Passes STATUS_CHECK first and ifCheck second to MyStringUtil.equalsTrimmedIgnoreCase, so
        // the result follows that helper's matching rule, including when ifCheck is null. Only
        // ifCheck is read here, not projectStatus or sStatusMap.
        return MyStringUtil.equalsTrimmedIgnoreCase(STATUS_CHECK,ifCheck);
    }
}
