/*
 * Holds one custom property row of a project: its value, blob content, attachment path, status and
 * review fields, stage, and the member code of project staff. It extends BaseModel, and its
 * setters assign without checks. equals, hashCode and toString are built with commons-lang
 * builders over the same nineteen fields. They leave out isAdd, stageId, stageName and anything
 * held in BaseModel, so two objects differing only in those compare equal and share a hash.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/** 自定义属性
 */
public class DdProjectSdefpropData extends BaseModel{

    protected String id;
    /**
     * A boxed Long, so it may be null; EqualsBuilder treats two nulls as equal and a null against
     * a value as unequal.
     */
    protected Long orderNo;
    protected String remark;
    protected String regStaffId;
    protected String regStaffName;
    protected String regDate;
    protected String projectId;
    protected String sdefpropFlag;
    protected String sdefpropName;
    protected String sdefpropEditKind;
    protected String sdefpropValue;
    protected String sdefpropKind;
    protected String sdefpropBlob;
    protected String sdefpropPath;
    /**
     * Stored as a free string; nothing in this class restricts it to the DataStatus codes.
     */
    protected String dataStatus; //数据状态
    /*
     数据处理人ID
     */
    protected String checkStaffId;
    //处理日期
    protected String checkDate;
    /**
     * Outside equals, hashCode and toString, so flipping it changes neither equality nor hash. Its
     * accessors follow the boolean bean pattern, isAdd and setAdd.
     */
    protected boolean isAdd;
    /**
     * stageId and stageName, like isAdd, are outside equals, hashCode and toString.
     */
    protected String stageId;
    protected String stageName;
    /**
     * Part of equality, so two rows that match in every other compared field but differ in member
     * code are unequal.
     */
    protected String memberCode;//项目人员的唯一编号

    public boolean isAdd() {
        return isAdd;
    }

    /**
     * The parameter name add maps to the field isAdd.
     */
    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * Leaves every reference field null and isAdd false.
     */
    public DdProjectSdefpropData() {
    }
    /**
     * Sets only id and sdefpropPath; all other fields keep their defaults.
     */
    public DdProjectSdefpropData(String id, String sdefpropPath) {
        this.id=id;
        this.sdefpropPath=sdefpropPath;
    }
    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }
    /**
     *
     * @return the id
     */
    public String getId() {
        return this.id;
    }

    /**
     * 显示顺序
     *
     * @param orderNo the orderNo to set
     */
    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }
    /**
     * 显示顺序
     *
     * @return the orderNo
     */
    public Long getOrderNo() {
        return this.orderNo;
    }

    /**
     * 备注
     *
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * 备注
     *
     * @return the remark
     */
    public String getRemark() {
        return this.remark;
    }

    /**
     * 登记人代码
     *
     * @param regStaffId the regStaffId to set
     */
    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }
    /**
     * 登记人代码
     *
     * @return the regStaffId
     */
    public String getRegStaffId() {
        return this.regStaffId;
    }

    /**
     * 登记人
     *
     * @param regStaffName the regStaffName to set
     */
    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }
    /**
     * 登记人
     *
     * @return the regStaffName
     */
    public String getRegStaffName() {
        return this.regStaffName;
    }

    /**
     * 登记日期
     *
     * @param regDate the regDate to set
     */
    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }
    /**
     * 登记日期
     *
     * @return the regDate
     */
    public String getRegDate() {
        return this.regDate;
    }

    /**
     * 项目ID
     *
     * @param projectId the projectId to set
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
    /**
     * 项目ID
     *
     * @return the projectId
     */
    public String getProjectId() {
        return this.projectId;
    }

    /**
     * @param sdefpropFlag the sdefpropFlag to set
     */
    public void setSdefpropFlag(String sdefpropFlag) {
        this.sdefpropFlag = sdefpropFlag;
    }
    /**
     * @return the sdefpropFlag
     */
    public String getSdefpropFlag() {
        return this.sdefpropFlag;
    }

    /**
     * 自定义属性名称
     *
     * @param sdefpropName the sdefpropName to set
     */
    public void setSdefpropName(String sdefpropName) {
        this.sdefpropName = sdefpropName;
    }
    /**
     * 自定义属性名称
     *
     * @return the sdefpropName
     */
    public String getSdefpropName() {
        return this.sdefpropName;
    }

    /**
     * @param sdefpropEditKind the sdefpropEditKind to set
     */
    public void setSdefpropEditKind(String sdefpropEditKind) {
        this.sdefpropEditKind = sdefpropEditKind;
    }
    /**
     * @return the sdefpropEditKind
     */
    public String getSdefpropEditKind() {
        return this.sdefpropEditKind;
    }

    /**
     * 自定义属性值
     * @param sdefpropValue the sdefpropValue to set
     */
    public void setSdefpropValue(String sdefpropValue) {
        this.sdefpropValue = sdefpropValue;
    }
    /**
     * 自定义属性值
     * @return the sdefpropValue
     */
    public String getSdefpropValue() {
        return this.sdefpropValue;
    }

    /**
     * @param sdefpropKind the sdefpropKind to set
     */
    public void setSdefpropKind(String sdefpropKind) {
        this.sdefpropKind = sdefpropKind;
    }
    /**
     * @return the sdefpropKind
     */
    public String getSdefpropKind() {
        return this.sdefpropKind;
    }

    /**
     * 自定义属性blob内容
     * @param sdefpropBlob the sdefpropBlob to set
     */
    public void setSdefpropBlob(String sdefpropBlob) {
        this.sdefpropBlob = sdefpropBlob;
    }
    /**
     * 自定义属性blob内容
     * @return the sdefpropBlob
     */
    public String getSdefpropBlob() {
        return this.sdefpropBlob;
    }

    /**
     * 附件存放路径
     * @param sdefpropPath the sdefpropPath to set
     */
    public void setSdefpropPath(String sdefpropPath) {
        this.sdefpropPath = sdefpropPath;
    }
    /**
     * 附件存放路径
     * @return the sdefpropPath
     */
    public String getSdefpropPath() {
        return this.sdefpropPath;
    }


    /**
     * Stored as given, so a status with stray spaces or case will miss exact-key lookups in
     * DataStatus.
     */
    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }
    public String getDataStatus() {
        return dataStatus;
    }
    public void setCheckStaffId(String checkStaffId) {
        this.checkStaffId = checkStaffId;
    }
    public String getCheckStaffId() {
        return checkStaffId;
    }
    public void setCheckStaffName(String checkStaffName) {
        this.checkStaffName = checkStaffName;
    }
    public String getCheckStaffName() {
        return checkStaffName;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }
    public String getCheckDate() {
        return checkDate;
    }

    /**
     * Declared after its accessors, which Java allows for fields. It is still among the fields
     * compared in equals and hashed in hashCode.
     */
    protected String checkStaffName;
    public void setMemberCode(String memberCode)
    {
        this.memberCode = memberCode;
    }

    public String getMemberCode()
    {
        return memberCode;
    }


    /**
     * @param obj the reference object with which to compare.
     * @return true if this object is the same as the obj argument; false otherwise.
     * @see org.apache.commons.lang.builder.EqualsBuilder
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false before the cast. A subclass
        // instance passes this check, and its result then depends only on the fields below.
        if ((obj instanceof DdProjectSdefpropData) == false) {
            return false;
        }
        DdProjectSdefpropData rhs = (DdProjectSdefpropData) obj;
        // Each pair is compared with equals, so two distinct Long objects holding 5 are equal.
        // isEquals is true only when all nineteen pairs match. No appendSuper call is made, so
        // BaseModel state is not compared.
        return new EqualsBuilder().append(this.id, rhs.id).append(this.orderNo, rhs.orderNo)
                .append(this.remark, rhs.remark).append(this.regStaffId, rhs.regStaffId).append(this.regStaffName, rhs.regStaffName)
                .append(this.regDate, rhs.regDate).append(this.projectId, rhs.projectId).append(this.sdefpropFlag, rhs.sdefpropFlag)
                .append(this.sdefpropName, rhs.sdefpropName).append(this.sdefpropEditKind, rhs.sdefpropEditKind)
                .append(this.sdefpropValue, rhs.sdefpropValue).append(this.sdefpropKind, rhs.sdefpropKind)
                .append(this.sdefpropBlob, rhs.sdefpropBlob).append(this.sdefpropPath, rhs.sdefpropPath)
                .append(this.dataStatus, rhs.dataStatus).append(this.checkStaffId, rhs.checkStaffId)
                .append(this.checkStaffName, rhs.checkStaffName).append(this.checkDate, rhs.checkDate)
                .append(this.memberCode, rhs.memberCode).isEquals();
    }

    /**
     * @see java.lang.Object#hashCode()
     * @see org.apache.commons.lang.builder.HashCodeBuilder
     *
     */
    @Override
    public int hashCode() {
        // HashCodeBuilder takes an odd initial value and an odd multiplier. The appended fields
        // are the same nineteen as in equals, which keeps equal objects at the same hash; a field
        // added to one method must be added to the other.
        return new HashCodeBuilder(-82280557, -700257973).append(this.id).append(this.orderNo).append(this.remark)
                .append(this.regStaffId).append(this.regStaffName).append(this.regDate).append(this.projectId).append(this.sdefpropFlag)
                .append(this.sdefpropName).append(this.sdefpropEditKind).append(this.sdefpropValue).append(this.sdefpropKind)
                .append(this.sdefpropBlob).append(this.sdefpropPath).append(this.dataStatus).append(this.checkStaffId)
                .append(this.checkStaffName).append(this.checkDate).append(this.memberCode).toHashCode();
    }

    /**
     * ToStringBuilder's default style prints the class name and identity hash followed by
     * name=value pairs for the nineteen fields. sdefpropBlob is included in full, so a large blob
     * makes the string equally large.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", this.id).append("orderNo", this.orderNo)
                .append("remark", this.remark).append("regStaffId", this.regStaffId).append("regStaffName", this.regStaffName)
                .append("regDate", this.regDate).append("projectId", this.projectId).append("sdefpropFlag", this.sdefpropFlag)
                .append("sdefpropName", this.sdefpropName).append("sdefpropEditKind", this.sdefpropEditKind)
                .append("sdefpropValue", this.sdefpropValue).append("sdefpropKind", this.sdefpropKind)
                .append("sdefpropBlob", this.sdefpropBlob).append("sdefpropPath", this.sdefpropPath)
                .append("dataStatus", this.dataStatus).append("checkStaffId", this.checkStaffId)
                .append("checkStaffName", this.checkStaffName).append("checkDate", this.checkDate)
                .append("memberCode", this.memberCode).toString();
    }
}
