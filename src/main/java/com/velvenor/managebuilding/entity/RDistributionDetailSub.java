/*
 * Holds one record of a material line: ids, registration data, a material with its type and unit,
 * and several Double quantities. String setters trim non-null input and String getters trim again,
 * so returned text has no surrounding whitespace while null stays null. Numeric and Date accessors
 * pass values through unchanged. equals, hashCode and toString are built with Commons Lang
 * builders over the same twenty fields, so equal objects always hash alike, and regDate goes
 * through a custom Gson adapter.
 */
package com.velvenor.managebuilding.entity;

import com.google.gson.annotations.JsonAdapter;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.utils.FullDateSeriallizer;

import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Unlike RDeviceList, this class normalizes text and defines value equality, so instances can act
 * as keys in hash-based collections as long as their fields are not changed while stored.
 */
public class RDistributionDetailSub extends BaseModel {
    protected String id;

    /**
     * orderNo is a boxed Long, so null means unset, and equals treats two null values as equal.
     */
    protected Long orderNo;

    protected String remark;

    protected String regStaffId;

    protected String regStaffName;

    /**
     * Gson serializes and parses this field through FullDateSeriallizer instead of its default
     * Date handling, so the JSON date format is whatever that adapter defines.
     */
    @JsonAdapter(FullDateSeriallizer.class)
    protected Date regDate;

    protected String memberCode;

    protected String memberName;

    protected String mainId;

    protected String materialId;

    protected String materialName;

    protected String mtype;

    protected String munit;

    /**
     * Quantities are boxed Doubles that keep null. equals compares them with Double.equals, so 0.0
     * and -0.0 differ while two NaN values match.
     */
    protected Double mnumber;

    protected Double handleMnumber;

    protected Double shippedMnumber;

    //本次调出系数
    protected Double thisShippedMnumber;

    protected Double returnMnumber;

    protected String subId;

    protected String subType;


    /**
     * Trims non-null input, so setId("  A1 ") stores "A1" and setId("   ") stores an empty string
     * rather than null; null is stored as null.
     */
    public void setId(String id) {

        if (id != null) {
            this.id = id.trim();
        } else {
            this.id = id;
        }
    }

    /**
     * Trims again on read because the field can be filled without the setter, for example when
     * Gson writes fields reflectively; a raw " A1" stored that way comes back as "A1".
     */
    public String getId() {
        return id != null ? id.trim() : id;
    }

    /**
     * Both branches store the value unchanged, so null is kept and numbers get no normalization.
     */
    public void setOrderNo(Long orderNo) {

        if (orderNo != null) {
            this.orderNo = orderNo;
        } else {
            this.orderNo = orderNo;
        }
    }

    public Long getOrderNo() {
        return orderNo != null ? orderNo : orderNo;
    }

    public void setRemark(String remark) {

        if (remark != null) {
            this.remark = remark.trim();
        } else {
            this.remark = remark;
        }
    }

    public String getRemark() {
        return remark != null ? remark.trim() : remark;
    }

    public void setRegStaffId(String regStaffId) {

        if (regStaffId != null) {
            this.regStaffId = regStaffId.trim();
        } else {
            this.regStaffId = regStaffId;
        }
    }

    public String getRegStaffId() {
        return regStaffId != null ? regStaffId.trim() : regStaffId;
    }

    public void setRegStaffName(String regStaffName) {

        if (regStaffName != null) {
            this.regStaffName = regStaffName.trim();
        } else {
            this.regStaffName = regStaffName;
        }
    }

    public String getRegStaffName() {
        return regStaffName != null ? regStaffName.trim() : regStaffName;
    }

    /**
     * Stores the caller's Date reference rather than a copy, so if the caller later mutates that
     * Date, this object's value, equals result and hashCode all change.
     */
    public void setRegDate(Date regDate) {

        if (regDate != null) {
            this.regDate = regDate;
        } else {
            this.regDate = regDate;
        }
    }

    /**
     * Returns the stored reference itself, so callers that modify the returned Date also alter
     * this object.
     */
    public Date getRegDate() {
        return regDate != null ? regDate : regDate;
    }

    public void setMemberCode(String memberCode) {

        if (memberCode != null) {
            this.memberCode = memberCode.trim();
        } else {
            this.memberCode = memberCode;
        }
    }

    public String getMemberCode() {
        return memberCode != null ? memberCode.trim() : memberCode;
    }

    public void setMemberName(String memberName) {

        if (memberName != null) {
            this.memberName = memberName.trim();
        } else {
            this.memberName = memberName;
        }
    }

    public String getMemberName() {
        return memberName != null ? memberName.trim() : memberName;
    }

    public void setMainId(String mainId) {

        if (mainId != null) {
            this.mainId = mainId.trim();
        } else {
            this.mainId = mainId;
        }
    }

    public String getMainId() {
        return mainId != null ? mainId.trim() : mainId;
    }

    public void setMaterialId(String materialId) {

        if (materialId != null) {
            this.materialId = materialId.trim();
        } else {
            this.materialId = materialId;
        }
    }

    public String getMaterialId() {
        return materialId != null ? materialId.trim() : materialId;
    }

    public void setMaterialName(String materialName) {

        if (materialName != null) {
            this.materialName = materialName.trim();
        } else {
            this.materialName = materialName;
        }
    }

    public String getMaterialName() {
        return materialName != null ? materialName.trim() : materialName;
    }

    public void setMtype(String mtype) {

        if (mtype != null) {
            this.mtype = mtype.trim();
        } else {
            this.mtype = mtype;
        }
    }

    public String getMtype() {
        return mtype != null ? mtype.trim() : mtype;
    }

    public void setMunit(String munit) {

        if (munit != null) {
            this.munit = munit.trim();
        } else {
            this.munit = munit;
        }
    }

    public String getMunit() {
        return munit != null ? munit.trim() : munit;
    }

    public void setMnumber(Double mnumber) {

        if (mnumber != null) {
            this.mnumber = mnumber;
        } else {
            this.mnumber = mnumber;
        }
    }

    public Double getMnumber() {
        return mnumber != null ? mnumber : mnumber;
    }

    public void setHandleMnumber(Double handleMnumber) {

        if (handleMnumber != null) {
            this.handleMnumber = handleMnumber;
        } else {
            this.handleMnumber = handleMnumber;
        }
    }

    public Double getHandleMnumber() {
        return handleMnumber != null ? handleMnumber : handleMnumber;
    }

    public void setShippedMnumber(Double shippedMnumber) {

        if (shippedMnumber != null) {
            this.shippedMnumber = shippedMnumber;
        } else {
            this.shippedMnumber = shippedMnumber;
        }
    }

    public Double getShippedMnumber() {
        return shippedMnumber != null ? shippedMnumber : shippedMnumber;
    }

    public void setThisShippedMnumber(Double thisShippedMnumber) {

        if (thisShippedMnumber != null) {
            this.thisShippedMnumber = thisShippedMnumber;
        } else {
            this.thisShippedMnumber = thisShippedMnumber;
        }
    }

    public Double getThisShippedMnumber() {
        return thisShippedMnumber != null ? thisShippedMnumber : thisShippedMnumber;
    }

    public void setReturnMnumber(Double returnMnumber) {

        if (returnMnumber != null) {
            this.returnMnumber = returnMnumber;
        } else {
            this.returnMnumber = returnMnumber;
        }
    }

    public Double getReturnMnumber() {
        return returnMnumber != null ? returnMnumber : returnMnumber;
    }

    public void setSubId(String subId) {

        if (subId != null) {
            this.subId = subId.trim();
        } else {
            this.subId = subId;
        }
    }

    public String getSubId() {
        return subId != null ? subId.trim() : subId;
    }

    public void setSubType(String subType) {

        if (subType != null) {
            this.subType = subType.trim();
        } else {
            this.subType = subType;
        }
    }

    public String getSubType() {
        return subType != null ? subType.trim() : subType;
    }

    /**
     * Returns false for null and for arguments that are not RDistributionDetailSub, via
     * instanceof; subclasses pass that check. Fields are compared directly rather than through the
     * trimming getters, so a field set reflectively to " x" differs from one holding "x", even
     * though both getters return "x".
     */
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof RDistributionDetailSub)) {
            return false;
        }
        final RDistributionDetailSub rhs = (RDistributionDetailSub) o;
        return new EqualsBuilder().append(this.id, rhs.id).append(this.orderNo, rhs.orderNo).append(this.remark, rhs.remark)
            .append(this.regStaffId, rhs.regStaffId).append(this.regStaffName, rhs.regStaffName).append(this.regDate, rhs.regDate)
            .append(this.memberCode, rhs.memberCode).append(this.memberName, rhs.memberName).append(this.mainId, rhs.mainId)
            .append(this.materialId, rhs.materialId).append(this.materialName, rhs.materialName).append(this.mtype, rhs.mtype)
            .append(this.munit, rhs.munit).append(this.mnumber, rhs.mnumber).append(this.handleMnumber, rhs.handleMnumber)
            .append(this.shippedMnumber, rhs.shippedMnumber).append(this.thisShippedMnumber, rhs.thisShippedMnumber).append(this.returnMnumber, rhs.returnMnumber)
            .append(this.subId, rhs.subId).append(this.subType, rhs.subType).isEquals();
    }

    /**
     * Hashes the same twenty fields that equals compares, in a fixed order, so equal objects
     * always get equal hashes. HashCodeBuilder requires both seed numbers to be odd and non-zero,
     * and changing either one changes every hash it produces.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(-82280557, -700257973).append(this.id).append(this.orderNo).append(this.remark).append(this.regStaffId)
            .append(this.regStaffName).append(this.regDate).append(this.memberCode).append(this.memberName)
            .append(this.mainId).append(this.materialId).append(this.materialName).append(this.mtype).append(this.munit).append(this.mnumber).append(this.handleMnumber)
            .append(this.shippedMnumber).append(this.thisShippedMnumber).append(this.returnMnumber).append(this.subId).append(this.subType).toHashCode();
    }

    /**
     * Uses ToStringBuilder's default style, which prints the class name and identity hash followed
     * by name=value for each field in declaration order. Null fields print as <null>, and raw
     * stored values are printed rather than the trimmed getter results.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("id", this.id)
            .append("orderNo", this.orderNo)
            .append("remark", this.remark)
            .append("regStaffId", this.regStaffId)
            .append("regStaffName", this.regStaffName)
            .append("regDate", this.regDate)
            .append("memberCode", this.memberCode)
            .append("memberName", this.memberName)
            .append("mainId", this.mainId)
            .append("materialId", this.materialId)
            .append("materialName", this.materialName)
            .append("mtype", this.mtype)
            .append("munit", this.munit)
            .append("mnumber", this.mnumber)
            .append("handleMnumber", this.handleMnumber)
            .append("shippedMnumber", this.shippedMnumber)
            .append("thisShippedMnumber", this.thisShippedMnumber)
            .append("returnMnumber", this.returnMnumber)
            .append("subId", this.subId)
            .append("subType", this.subType).toString();
    }


}
