/*
 * Models a budget list sub-row: audit and ordering fields matching those of ProjectBudgetList, a
 * mainId, type and material code and name fields, a list name, quantity and price fields with a
 * Sub suffix, and a project id and name. Properties are plain fields with getters and setters, and
 * totalPriceSub is stored as given rather than derived from unitPriceSub and materialNumSub.
 * equals, hashCode and toString all use the same 23 fields and leave out listName,
 * materialTypeName, runId and defId. The class extends BaseModel directly rather than
 * ProjectBudgetList, so an instance of one never equals an instance of the other.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ProjectBudgetListSub extends BaseModel {

    protected String id;

    protected Long orderNo;

    protected String regDate;

    protected String regStaffId;

    protected String regStaffName;

    protected String remark;

    protected String memberCode;

    protected String memberName;

    protected String dataStatus;

    protected String checkStaffId;

    protected String checkStaffName;

    protected String checkDate;
    /**
     * runId and defId are the only fields with a declared default, 0L; passing null to their
     * setters replaces it, and neither field takes part in equals or hashCode.
     */
    protected Long runId = 0L;
    protected Long defId = 0L;
    /**
     * mainId is stored as given; nothing in this class checks it against any other record.
     */
    protected String mainId;

    /**
     * Reads materialTypeName, which is declared further down; field order does not matter in Java,
     * so this getter and the setter below use the same field.
     */
    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }

    /**
     * typeCode and typeName, like materialCode and materialName, sit side by side with nothing
     * tying a code to its name, so each pair is set separately.
     */
    protected String typeCode;

    protected String typeName;

    /**
     * listName has accessors but is left out of equals, hashCode and toString, so rows that differ
     * only in listName are equal and print the same.
     */
    protected String listName;

    protected String materialCode;

    protected String materialName;

    protected String measurementUnitSub;

    /**
     * The Sub quantity and price fields are Strings compared as text, so a materialNumSub of "1"
     * in one row and "1.0" in another makes two otherwise identical rows unequal.
     */
    protected String materialNumSub;

    protected String unitPriceSub;

    protected String totalPriceSub;

    protected String projectId;

    protected String projectName;
    /**
     * materialTypeName is independent of typeName; setting one leaves the other unchanged, and
     * only typeName takes part in equality.
     */
    protected String materialTypeName;

    /**
     * Leaves every field null except runId and defId, which begin at 0.
     */
    public ProjectBudgetListSub() {
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    /**
     * id属性
     *
     *
     */

    public void setId(String id) {
        this.id = id;
    }

    /**
     * id属性
     *
     *
     */

    public String getId() {
        return this.id;
    }

    /**
     * orderNo属性
     *
     *
     */

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * orderNo属性
     *
     *
     */

    public Long getOrderNo() {
        return this.orderNo;
    }

    /**
     * remark属性
     *
     *
     */

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * remark属性
     *
     *
     */

    public String getRemark() {
        return this.remark;
    }

    /**
     * regStaffId属性
     *
     *
     */

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }

    /**
     * regStaffId属性
     *
     *
     */

    public String getRegStaffId() {
        return this.regStaffId;
    }

    /**
     * regStaffName属性
     *
     *
     */

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    /**
     * regStaffName属性
     *
     *
     */

    public String getRegStaffName() {
        return this.regStaffName;
    }

    /**
     * regDate属性
     *
     *
     */

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    /**
     * regDate属性
     *
     *
     */

    public String getRegDate() {
        return this.regDate;
    }

    /**
     * memberCode属性
     *
     *
     */

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * memberCode属性
     *
     *
     */

    public String getMemberCode() {
        return this.memberCode;
    }

    /**
     * memberName属性
     *
     *
     */

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * memberName属性
     *
     *
     */

    public String getMemberName() {
        return this.memberName;
    }

    /**
     * dataStatus属性
     *
     *
     */

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    /**
     * dataStatus属性
     *
     *
     */

    public String getDataStatus() {
        return this.dataStatus;
    }

    /**
     * checkStaffId属性
     *
     *
     */

    public void setCheckStaffId(String checkStaffId) {
        this.checkStaffId = checkStaffId;
    }

    /**
     * checkStaffId属性
     *
     *
     */

    public String getCheckStaffId() {
        return this.checkStaffId;
    }

    /**
     * checkStaffName属性
     *
     *
     */

    public void setCheckStaffName(String checkStaffName) {
        this.checkStaffName = checkStaffName;
    }

    /**
     * checkStaffName属性
     *
     *
     */

    public String getCheckStaffName() {
        return this.checkStaffName;
    }

    /**
     * checkDate属性
     *
     *
     */

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    /**
     * checkDate属性
     *
     *
     */

    public String getCheckDate() {
        return this.checkDate;
    }

    /**
     * mainId属性
     *
     *
     */

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    /**
     * mainId属性
     *
     *
     */

    public String getMainId() {
        return this.mainId;
    }

    /**
     * typeCode属性
     *
     *
     */

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * typeCode属性
     *
     *
     */

    public String getTypeCode() {
        return this.typeCode;
    }

    /**
     * typeName属性
     *
     *
     */

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * typeName属性
     *
     *
     */

    public String getTypeName() {
        return this.typeName;
    }

    /**
     * materialCode属性
     *
     *
     */

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    /**
     * materialCode属性
     *
     *
     */

    public String getMaterialCode() {
        return this.materialCode;
    }

    /**
     * materialName属性
     *
     *
     */

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * materialName属性
     *
     *
     */

    public String getMaterialName() {
        return this.materialName;
    }

    /**
     * measurementUnitSub属性
     *
     *
     */

    public void setMeasurementUnitSub(String measurementUnitSub) {
        this.measurementUnitSub = measurementUnitSub;
    }

    /**
     * measurementUnitSub属性
     *
     *
     */

    public String getMeasurementUnitSub() {
        return this.measurementUnitSub;
    }

    /**
     * materialNumSub属性
     *
     *
     */

    public void setMaterialNumSub(String materialNumSub) {
        this.materialNumSub = materialNumSub;
    }

    /**
     * materialNumSub属性
     *
     *
     */

    public String getMaterialNumSub() {
        return this.materialNumSub;
    }

    /**
     * unitPriceSub属性
     *
     *
     */

    public void setUnitPriceSub(String unitPriceSub) {
        this.unitPriceSub = unitPriceSub;
    }

    /**
     * unitPriceSub属性
     *
     *
     */

    public String getUnitPriceSub() {
        return this.unitPriceSub;
    }

    /**
     * totalPriceSub属性
     *
     *
     */

    public void setTotalPriceSub(String totalPriceSub) {
        this.totalPriceSub = totalPriceSub;
    }

    /**
     * totalPriceSub属性
     *
     *
     */

    public String getTotalPriceSub() {
        return this.totalPriceSub;
    }

    /**
     * projectId属性
     *
     *
     */

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * projectId属性
     *
     *
     */

    public String getProjectId() {
        return this.projectId;
    }

    /**
     * projectName属性
     *
     *
     */

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * projectName属性
     *
     *
     */

    public String getProjectName() {
        return this.projectName;
    }

    /**
     * Returns the boxed value as stored, so unboxing it to long throws NullPointerException after
     * setRunId(null).
     */
    public Long getRunId() {
        return runId;
    }

    public void setRunId(Long runId) {
        this.runId = runId;
    }

    public Long getDefId() {
        return defId;
    }

    public void setDefId(Long defId) {
        this.defId = defId;
    }
    /**
     * EqualsBuilder pairs each field with its counterpart and reports true only if all 23 match,
     * with two nulls counting as a match.
     */
    @Override
    public boolean equals(final Object other) {
        // Rejects null and any object that is not a ProjectBudgetListSub, so a ProjectBudgetList
        // with the same id and project never compares equal to this row.
        if (!(other instanceof ProjectBudgetListSub)) {
            return false;
        }
        ProjectBudgetListSub castOther = (ProjectBudgetListSub) other;
        // Example: two rows equal on every appended field, one with listName "A" and one with "B",
        // return true, because listName is never appended.
        return new EqualsBuilder().append(this.id, castOther.id)
                .append(this.orderNo, castOther.orderNo)
                .append(this.remark, castOther.remark)
                .append(this.regStaffId, castOther.regStaffId)
                .append(this.regStaffName, castOther.regStaffName)
                .append(this.regDate, castOther.regDate)
                .append(this.memberCode, castOther.memberCode)
                .append(this.memberName, castOther.memberName)
                .append(this.dataStatus, castOther.dataStatus)
                .append(this.checkStaffId, castOther.checkStaffId)
                .append(this.checkStaffName, castOther.checkStaffName)
                .append(this.checkDate, castOther.checkDate)
                .append(this.mainId, castOther.mainId)
                .append(this.typeCode, castOther.typeCode)
                .append(this.typeName, castOther.typeName)
                .append(this.materialCode, castOther.materialCode)
                .append(this.materialName, castOther.materialName)
                .append(this.measurementUnitSub, castOther.measurementUnitSub)
                .append(this.materialNumSub, castOther.materialNumSub)
                .append(this.unitPriceSub, castOther.unitPriceSub)
                .append(this.totalPriceSub, castOther.totalPriceSub)
                .append(this.projectId, castOther.projectId)
                .append(this.projectName, castOther.projectName).isEquals();
    }

    /**
     * The seeds are the same as in ProjectBudgetList; HashCodeBuilder rejects an even or zero seed
     * with IllegalArgumentException, so any replacement seeds must stay odd and nonzero.
     */
    @Override
    public int hashCode() {
        // Appends the same 23 fields as equals, in the same order, so equal rows hash alike;
        // changing any of them while the row sits in a HashSet or serves as a HashMap key changes
        // its hash, and the entry can no longer be found.
        return new HashCodeBuilder(-82280557, -700257973).append(this.id)
                .append(this.orderNo).append(this.remark).append(this.regStaffId)
                .append(this.regStaffName).append(this.regDate)
                .append(this.memberCode).append(this.memberName)
                .append(this.dataStatus).append(this.checkStaffId)
                .append(this.checkStaffName).append(this.checkDate)
                .append(this.mainId).append(this.typeCode)
                .append(this.typeName).append(this.materialCode)
                .append(this.materialName).append(this.measurementUnitSub)
                .append(this.materialNumSub).append(this.unitPriceSub)
                .append(this.totalPriceSub).append(this.projectId)
                .append(this.projectName).toHashCode();
    }

    /**
     * Default ToStringBuilder output takes the form ClassName@hex[name=value,...], shows null
     * fields as <null>, and omits listName, materialTypeName, runId and defId.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", this.id)
                .append("orderNo", this.orderNo).append("remark", this.remark)
                .append("regStaffId", this.regStaffId)
                .append("regStaffName", this.regStaffName)
                .append("regDate", this.regDate)
                .append("memberCode", this.memberCode)
                .append("memberName", this.memberName)
                .append("dataStatus", this.dataStatus)
                .append("checkStaffId", this.checkStaffId)
                .append("checkStaffName", this.checkStaffName)
                .append("checkDate", this.checkDate)
                .append("mainId", this.mainId)
                .append("typeCode", this.typeCode)
                .append("typeName", this.typeName)
                .append("materialCode", this.materialCode)
                .append("materialName", this.materialName)
                .append("measurementUnitSub", this.measurementUnitSub)
                .append("materialNumSub", this.materialNumSub)
                .append("unitPriceSub", this.unitPriceSub)
                .append("totalPriceSub", this.totalPriceSub)
                .append("projectId", this.projectId)
                .append("projectName", this.projectName).toString();
    }
}
