/*
 * Carries one person's row within a project list on top of BaseModel. The row holds identity and
 * contact details, member and position codes, work type, department, and fee and dividend figures,
 * all as strings. Most text setters trim non-null input and the matching getters trim again on
 * read, so the value comes back without surrounding whitespace whether it came through a setter or
 * was assigned to the protected field directly. Null is stored and returned as null. orderNo,
 * regDate and the fee, dividend, department, title, result and custom-props fields are stored and
 * returned unchanged. equals, hashCode and toString share one fixed list of 25 fields, so rows are
 * compared by those fields alone.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Equality ignores BaseModel's state: equals never calls super.equals and hashCode never mixes in
 * super.hashCode. Two rows with different inherited values can therefore still be equal.
 */
public class RProjectListPersonSub extends BaseModel {
    /**
     * equals and hashCode read these raw fields, not the trimming getters. For example, if a
     * subclass assigns " 7" to id directly, that row differs from one holding "7" in equals, even
     * though getId returns "7" for both.
     */
    protected String id;
    protected String orderNo;
    protected String remark;
    protected String regStaffId;
    protected String regStaffName;
    protected String regDate;
    protected String memberCode;
    protected String personStatus;
    protected String memberType;
    protected String beStringMemberCode;
    protected String beStringMemberName;
    protected String personId;
    protected String personName;
    protected String sex;
    protected String positionCode;
    protected String positionName;
    protected String personPhone;
    protected String idCard;
    protected String photoPath;
    protected String photoName;
    protected String projectId;
    protected String projectName;
    protected String workType;
    protected String workTypeName;
    protected String deptCode;
    protected String deptName;
    protected String comeFrom;
    protected String jobNo;
    protected String workTypeLevel;
    protected String name;
    protected String duthType;
    /**
     * The fee, dividend and ratio values are strings, so callers must parse them before any
     * arithmetic. None of them take part in equals, hashCode or toString.
     */
    protected String distributionPayFee;
    protected String investmentFee;
    protected String bonusFee;
    protected String title;
    protected String result;
    /**
     * customProps, like title and result, is kept exactly as given, unlike the trimmed identity
     * fields above.
     */
    protected String customProps;
    protected String ifClose;
    protected String actualDividendRatio;
    protected String actuallyDividends;
    protected String understandingOf;

    public String getActualDividendRatio() {
        return actualDividendRatio;
    }

    public void setActualDividendRatio(String actualDividendRatio) {
        this.actualDividendRatio = actualDividendRatio;
    }

    public String getIfClose() {
        return ifClose;
    }

    public void setIfClose(String ifClose) {
        this.ifClose = ifClose;
    }

    public String getActuallyDividends() {
        return actuallyDividends;
    }

    public void setActuallyDividends(String actuallyDividends) {
        this.actuallyDividends = actuallyDividends;
    }

    public String getUnderstandingOf() {
        return understandingOf;
    }

    public void setUnderstandingOf(String understandingOf) {
        this.understandingOf = understandingOf;
    }

    public String getDuthType() {
        return duthType;
    }

    public void setDuthType(String duthType) {
        this.duthType = duthType;
    }

    public String getDistributionPayFee() {
        return distributionPayFee;
    }

    public void setDistributionPayFee(String distributionPayFee) {
        this.distributionPayFee = distributionPayFee;
    }

    public String getInvestmentFee() {
        return investmentFee;
    }

    public void setInvestmentFee(String investmentFee) {
        this.investmentFee = investmentFee;
    }

    public String getBonusFee() {
        return bonusFee;
    }

    public void setBonusFee(String bonusFee) {
        this.bonusFee = bonusFee;
    }

    public String getWorkTypeLevel() {
        return workTypeLevel;
    }

    public void setWorkTypeLevel(String workTypeLevel) {
        this.workTypeLevel = workTypeLevel;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * This is the trimming pattern most setters here share. Non-null input is trimmed, so "  A01 "
     * becomes "A01", and null is kept as null, which lets callers still tell unset from blank. A
     * string of only spaces becomes "" rather than null.
     */
    public void setId(String id) {
        if (id != null){
            this.id = id.trim();
        }else {
            this.id = id;
        }
    }

    public String getId() {
        // The getter trims again because the protected field can be assigned without going through
        // the setter, for example by a subclass or by code in the same package.
        return id != null ? id.trim() : id;
    }

    /**
     * Both branches store the argument unchanged, so orderNo, unlike id, keeps any surrounding
     * whitespace. Its getter also returns the field exactly as stored.
     */
    public void setOrderNo(String orderNo){
        if(orderNo != null){
            this.orderNo = orderNo;
        }else{
            this.orderNo = orderNo;
        }
    }

    public String getOrderNo(){
        return orderNo != null ? orderNo : orderNo;
    }

    public void setRemark(String remark) {
        if (remark != null){
            this.remark = remark.trim();
        }else {
            this.remark = remark;
        }
    }

    public String getRemark() {
        return remark != null ? remark.trim() : remark;
    }

    public void setRegStaffId(String regStaffId) {
        if (regStaffId != null){
            this.regStaffId = regStaffId.trim();
        }else {
            this.regStaffId = regStaffId;
        }
    }

    public String getRegStaffId() {
        return regStaffId != null ? regStaffId.trim() : regStaffId;
    }

    public void setRegStaffName(String regStaffName) {
        if (regStaffName != null){
            this.regStaffName = regStaffName.trim();
        }else {
            this.regStaffName = regStaffName;
        }
    }

    public String getRegStaffName() {
        return regStaffName != null ? regStaffName.trim() : regStaffName;
    }

    /**
     * regDate takes the same untouched path as orderNo, with no trimming in either the setter or
     * the getter.
     */
    public void setRegDate(String regDate){
        if(regDate != null){
            this.regDate = regDate;
        }else{
            this.regDate = regDate;
        }
    }

    public String getRegDate(){
        return regDate != null ? regDate : regDate;
    }

    public void setMemberCode(String memberCode) {
        if (memberCode != null){
            this.memberCode = memberCode.trim();
        }else {
            this.memberCode = memberCode;
        }
    }

    public String getMemberCode() {
        return memberCode != null ? memberCode.trim() : memberCode;
    }

    public void setPersonStatus(String personStatus) {
        if (personStatus != null){
            this.personStatus = personStatus.trim();
        }else {
            this.personStatus = personStatus;
        }
    }

    public String getPersonStatus() {
        return personStatus != null ? personStatus.trim() : personStatus;
    }

    public void setMemberType(String memberType) {
        if (memberType != null){
            this.memberType = memberType.trim();
        }else {
            this.memberType = memberType;
        }
    }

    public String getMemberType() {
        return memberType != null ? memberType.trim() : memberType;
    }

    public void setBeStringMemberCode(String beStringMemberCode) {
        if (beStringMemberCode != null){
            this.beStringMemberCode = beStringMemberCode.trim();
        }else {
            this.beStringMemberCode = beStringMemberCode;
        }
    }

    public String getBeStringMemberCode() {
        return beStringMemberCode != null ? beStringMemberCode.trim() : beStringMemberCode;
    }

    public void setBeStringMemberName(String beStringMemberName) {
        if (beStringMemberName != null){
            this.beStringMemberName = beStringMemberName.trim();
        }else {
            this.beStringMemberName = beStringMemberName;
        }
    }

    public String getBeStringMemberName() {
        return beStringMemberName != null ? beStringMemberName.trim() : beStringMemberName;
    }

    public void setPersonId(String personId) {
        if (personId != null){
            this.personId = personId.trim();
        }else {
            this.personId = personId;
        }
    }

    public String getPersonId() {
        return personId != null ? personId.trim() : personId;
    }

    public void setPersonName(String personName) {
        if (personName != null){
            this.personName = personName.trim();
        }else {
            this.personName = personName;
        }
    }

    public String getPersonName() {
        return personName != null ? personName.trim() : personName;
    }

    public void setSex(String sex) {
        if (sex != null){
            this.sex = sex.trim();
        }else {
            this.sex = sex;
        }
    }

    public String getSex() {
        return sex != null ? sex.trim() : sex;
    }

    public void setPositionCode(String positionCode) {
        if (positionCode != null){
            this.positionCode = positionCode.trim();
        }else {
            this.positionCode = positionCode;
        }
    }

    public String getPositionCode() {
        return positionCode != null ? positionCode.trim() : positionCode;
    }

    public void setPositionName(String positionName) {
        if (positionName != null){
            this.positionName = positionName.trim();
        }else {
            this.positionName = positionName;
        }
    }

    public String getPositionName() {
        return positionName != null ? positionName.trim() : positionName;
    }

    public void setPersonPhone(String personPhone) {
        if (personPhone != null){
            this.personPhone = personPhone.trim();
        }else {
            this.personPhone = personPhone;
        }
    }

    public String getPersonPhone() {
        return personPhone != null ? personPhone.trim() : personPhone;
    }

    public void setIdCard(String idCard) {
        if (idCard != null){
            this.idCard = idCard.trim();
        }else {
            this.idCard = idCard;
        }
    }

    public String getIdCard() {
        return idCard != null ? idCard.trim() : idCard;
    }

    public void setPhotoPath(String photoPath) {
        if (photoPath != null){
            this.photoPath = photoPath.trim();
        }else {
            this.photoPath = photoPath;
        }
    }

    public String getPhotoPath() {
        return photoPath != null ? photoPath.trim() : photoPath;
    }

    public void setPhotoName(String photoName) {
        if (photoName != null){
            this.photoName = photoName.trim();
        }else {
            this.photoName = photoName;
        }
    }

    public String getPhotoName() {
        return photoName != null ? photoName.trim() : photoName;
    }

    public void setProjectId(String projectId) {
        if (projectId != null){
            this.projectId = projectId.trim();
        }else {
            this.projectId = projectId;
        }
    }

    public String getProjectId() {
        return projectId != null ? projectId.trim() : projectId;
    }

    public void setProjectName(String projectName) {
        if (projectName != null){
            this.projectName = projectName.trim();
        }else {
            this.projectName = projectName;
        }
    }

    public String getProjectName() {
        return projectName != null ? projectName.trim() : projectName;
    }

    public void setWorkType(String workType) {
        if (workType != null){
            this.workType = workType.trim();
        }else {
            this.workType = workType;
        }
    }

    public String getWorkType() {
        return workType != null ? workType.trim() : workType;
    }

    public void setWorkTypeName(String workTypeName) {
        if (workTypeName != null){
            this.workTypeName = workTypeName.trim();
        }else {
            this.workTypeName = workTypeName;
        }
    }

    public String getWorkTypeName() {
        return workTypeName != null ? workTypeName.trim() : workTypeName;
    }

    public void setComeFrom(String comeFrom) {
        if (comeFrom != null){
            this.comeFrom = comeFrom.trim();
        }else {
            this.comeFrom = comeFrom;
        }
    }

    public String getComeFrom() {
        return comeFrom != null ? comeFrom.trim() : comeFrom;
    }
    /**
     * jobNo and name are trimmed like the identity fields but are left out of equals, hashCode and
     * toString. Two rows that differ only in these values therefore compare equal.
     */
    public void setJobNo(String jobNo) {
        if (jobNo != null){
            this.jobNo = jobNo.trim();
        }else {
            this.jobNo = jobNo;
        }
    }

    public String getJobNo() {
        return jobNo != null ? jobNo.trim() : jobNo;
    }
    public void setName(String name) {
        if (name != null) {
            this.name = name.trim();
        } else {
            this.name = name;
        }
    }

    public String getName() {
        return name != null ? name.trim() : name;
    }

    /**
     * title, result and customProps pass straight through their setters and getters, with no
     * trimming and no null handling.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setCustomProps(String customProps) {
        this.customProps = customProps;
    }

    public String getCustomProps() {
        return customProps;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so no separate null check is needed, and any other type
        // returns false. A subclass instance passes this test, so a subclass that adds its own
        // fields should override equals as well.
        if(!(o instanceof RProjectListPersonSub)){
            return false;
        }
        RProjectListPersonSub other = (RProjectListPersonSub) o;
        // EqualsBuilder compares each pair with equals and treats two nulls as equal. A field
        // added here must also be added to hashCode so that equal rows hash alike. The 16 fields
        // not listed are ignored: two rows for the same person that differ only in bonusFee are
        // equal, and a HashSet keeps just one of them.
        return new EqualsBuilder()
                .append(this.id, other.id)
                .append(this.orderNo, other.orderNo)
                .append(this.remark, other.remark)
                .append(this.regStaffId, other.regStaffId)
                .append(this.regStaffName, other.regStaffName)
                .append(this.regDate, other.regDate)
                .append(this.memberCode, other.memberCode)
                .append(this.personStatus, other.personStatus)
                .append(this.memberType, other.memberType)
                .append(this.beStringMemberCode, other.beStringMemberCode)
                .append(this.beStringMemberName, other.beStringMemberName)
                .append(this.personId, other.personId)
                .append(this.personName, other.personName)
                .append(this.sex, other.sex)
                .append(this.positionCode, other.positionCode)
                .append(this.positionName, other.positionName)
                .append(this.personPhone, other.personPhone)
                .append(this.idCard, other.idCard)
                .append(this.photoPath, other.photoPath)
                .append(this.photoName, other.photoName)
                .append(this.projectId, other.projectId)
                .append(this.projectName, other.projectName)
                .append(this.workType, other.workType)
                .append(this.workTypeName, other.workTypeName)
                .append(this.comeFrom, other.comeFrom)
                .isEquals();

    }

    @Override
    public int hashCode() {
        // Both seed numbers must stay odd, because HashCodeBuilder rejects an even one with
        // IllegalArgumentException. Changing either seed changes every hash value. The fields
        // appended are exactly those compared in equals, which keeps equal objects hashing alike.
        return new HashCodeBuilder(-82280557, -700257973)
                .append(this.id)
                .append(this.orderNo)
                .append(this.remark)
                .append(this.regStaffId)
                .append(this.regStaffName)
                .append(this.regDate)
                .append(this.memberCode)
                .append(this.personStatus)
                .append(this.memberType)
                .append(this.beStringMemberCode)
                .append(this.beStringMemberName)
                .append(this.personId)
                .append(this.personName)
                .append(this.sex)
                .append(this.positionCode)
                .append(this.positionName)
                .append(this.personPhone)
                .append(this.idCard)
                .append(this.photoPath)
                .append(this.photoName)
                .append(this.projectId)
                .append(this.projectName)
                .append(this.workType)
                .append(this.workTypeName)
                .append(this.comeFrom)
                .toHashCode();
    }

    @Override
    public String toString() {
        // Produces ToStringBuilder's default form, the class name and identity hash followed by
        // name=value pairs. Values come from the raw fields, so untrimmed text appears as stored.
        // It lists the same 25 fields as equals and omits the rest, including fees, dividends,
        // jobNo and name.
        return new ToStringBuilder(this)
                .append("id", this.id)
                .append("orderNo", this.orderNo)
                .append("remark", this.remark)
                .append("regStaffId", this.regStaffId)
                .append("regStaffName", this.regStaffName)
                .append("regDate", this.regDate)
                .append("memberCode", this.memberCode)
                .append("personStatus", this.personStatus)
                .append("memberType", this.memberType)
                .append("beStringMemberCode", this.beStringMemberCode)
                .append("beStringMemberName", this.beStringMemberName)
                .append("personId", this.personId)
                .append("personName", this.personName)
                .append("sex", this.sex)
                .append("positionCode", this.positionCode)
                .append("positionName", this.positionName)
                .append("personPhone", this.personPhone)
                .append("idCard", this.idCard)
                .append("photoPath", this.photoPath)
                .append("photoName", this.photoName)
                .append("projectId", this.projectId)
                .append("projectName", this.projectName)
                .append("workType", this.workType)
                .append("workTypeName", this.workTypeName)
                .append("comeFrom", this.comeFrom)
                .toString();
    }

}
