/*
 * Models one row of a project budget list: id and ordering fields, registration and check audit
 * fields, the list item's name, characteristic, unit, quantity and prices, and a project id and
 * name. Every property is a plain field with a getter and setter, and totalPrice is stored as
 * given rather than computed from unitPrice and materialNum. equals, hashCode and toString are
 * built with commons-lang builders over the same 22 fields and leave out runId, defId and
 * priceTypeName. As a result, two rows that differ only in those three fields compare equal.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ProjectBudgetList extends BaseModel {

    public static final String TYPE_DIRECT = "direct";
    public static final String TYPE_INDIRECT = "indirect";
    protected String id;

    /**
     * orderNo, listOrderNo, runId and defId are Long objects rather than long, so they can hold
     * null; orderNo and listOrderNo start as null, while runId and defId start at 0.
     */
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

    protected String listNo;
    /**
     * runId and defId default to 0L, but their setters accept null, after which the getters return
     * null, and unboxing that to long throws NullPointerException.
     */
    protected Long runId = 0L;
    protected Long defId = 0L;
    protected Long listOrderNo;

    protected String listName;

    protected String projectCharacteristic;

    protected String measurementUnit;

    protected String materialNum;

    /**
     * Because prices and quantities are Strings, equals compares their text, so "2.5" and "2.50"
     * count as different unit prices.
     */
    protected String unitPrice;

    protected String totalPrice;

    protected String projectId;

    protected String projectName;
    /**
     * priceTypeName is outside equals, hashCode and toString, so it neither affects equality nor
     * appears in the string output.
     */
    protected String priceTypeName;

    public String getPriceTypeName() {
        return priceTypeName;
    }

    public void setPriceTypeName(String priceTypeName) {
        this.priceTypeName = priceTypeName;
    }

    /**
     * Leaves every field at its declared default: null for all fields except runId and defId,
     * which are 0.
     */
    public ProjectBudgetList() {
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
     * listNo属性
     *
     *
     */

    public void setListNo(String listNo) {
        this.listNo = listNo;
    }

    /**
     * listNo属性
     *
     *
     */

    public String getListNo() {
        return this.listNo;
    }

    /**
     * listOrderNo属性
     *
     *
     */

    public void setListOrderNo(Long listOrderNo) {
        this.listOrderNo = listOrderNo;
    }

    /**
     * listOrderNo属性
     *
     *
     */

    public Long getListOrderNo() {
        return this.listOrderNo;
    }

    /**
     * listName属性
     *
     *
     */

    public void setListName(String listName) {
        this.listName = listName;
    }

    /**
     * listName属性
     *
     *
     */

    public String getListName() {
        return this.listName;
    }

    /**
     * projectCharacteristic属性
     *
     *
     */

    public void setProjectCharacteristic(String projectCharacteristic) {
        this.projectCharacteristic = projectCharacteristic;
    }

    /**
     * projectCharacteristic属性
     *
     *
     */

    public String getProjectCharacteristic() {
        return this.projectCharacteristic;
    }

    /**
     * measurementUnit属性
     *
     *
     */

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    /**
     * measurementUnit属性
     *
     *
     */

    public String getMeasurementUnit() {
        return this.measurementUnit;
    }

    /**
     * materialNum属性
     *
     *
     */

    public void setMaterialNum(String materialNum) {
        this.materialNum = materialNum;
    }

    /**
     * materialNum属性
     *
     *
     */

    public String getMaterialNum() {
        return this.materialNum;
    }

    /**
     * unitPrice属性
     *
     *
     */

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * unitPrice属性
     *
     *
     */

    public String getUnitPrice() {
        return this.unitPrice;
    }

    /**
     * totalPrice属性
     *
     *
     */

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * totalPrice属性
     *
     *
     */

    public String getTotalPrice() {
        return this.totalPrice;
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
     * EqualsBuilder compares each appended pair, treating two nulls as equal and otherwise calling
     * equals on the values, and returns true only if all 22 included fields match.
     */
    @Override
    public boolean equals(final Object other) {
        // instanceof rejects null and objects of unrelated classes but accepts subclasses, which
        // are then compared on these same fields only.
        if (!(other instanceof ProjectBudgetList)) {
            return false;
        }
        ProjectBudgetList castOther = (ProjectBudgetList) other;
        // Example: two rows with identical data except runId 5 and runId 9 return true here,
        // because runId, defId and priceTypeName are never appended.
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
                .append(this.listNo, castOther.listNo)
                .append(this.listOrderNo, castOther.listOrderNo)
                .append(this.listName, castOther.listName)
                .append(this.projectCharacteristic, castOther.projectCharacteristic)
                .append(this.measurementUnit, castOther.measurementUnit)
                .append(this.materialNum, castOther.materialNum)
                .append(this.unitPrice, castOther.unitPrice)
                .append(this.totalPrice, castOther.totalPrice)
                .append(this.projectId, castOther.projectId)
                .append(this.projectName, castOther.projectName).isEquals();
    }

    /**
     * Appends exactly the fields used by equals, in the same order, so equal rows always get equal
     * hash codes; a field added to one list has to be added to the other to keep that true.
     */
    @Override
    public int hashCode() {
        // HashCodeBuilder requires both seed numbers to be odd and nonzero and throws
        // IllegalArgumentException otherwise. Because every hashed field is mutable, changing one
        // after the row is placed in a HashSet, or used as a HashMap key, changes its hash code,
        // and the entry can no longer be found.
        return new HashCodeBuilder(-82280557, -700257973).append(this.id)
                .append(this.orderNo).append(this.remark).append(this.regStaffId)
                .append(this.regStaffName).append(this.regDate)
                .append(this.memberCode).append(this.memberName)
                .append(this.dataStatus).append(this.checkStaffId)
                .append(this.checkStaffName).append(this.checkDate)
                .append(this.listNo).append(this.listOrderNo)
                .append(this.listName).append(this.projectCharacteristic)
                .append(this.measurementUnit).append(this.materialNum)
                .append(this.unitPrice).append(this.totalPrice)
                .append(this.projectId).append(this.projectName).toHashCode();
    }

    /**
     * With its default style, ToStringBuilder prints the class name, an identity hash and the
     * appended name=value pairs in square brackets, showing null as <null>; runId, defId and
     * priceTypeName are absent from the output.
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
                .append("listNo", this.listNo)
                .append("listOrderNo", this.listOrderNo)
                .append("listName", this.listName)
                .append("projectCharacteristic", this.projectCharacteristic)
                .append("measurementUnit", this.measurementUnit)
                .append("materialNum", this.materialNum)
                .append("unitPrice", this.unitPrice)
                .append("totalPrice", this.totalPrice)
                .append("projectId", this.projectId)
                .append("projectName", this.projectName).toString();
    }
}
