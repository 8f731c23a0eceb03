/*
 * Carries one device damage assessment detail record as a mutable bean: who registered and who
 * confirmed it, the damage share, the amount owed and the device. String setters for ids, names,
 * codes and remarks trim non-null input, and their getters trim again on read. The date and
 * percentage setters store text unchanged, and the numeric setters store values unchanged. equals,
 * hashCode and toString all walk the same seventeen fields directly, so a new field must be added
 * to all three to keep equal objects hashing alike.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Equality depends only on the fields declared here, because equals and hashCode never call their
 * BaseModel counterparts.
 */
public class WjDeviceAssessDamageSub extends BaseModel{

    /**
     * The fields are protected, so subclasses and package code can write them directly and skip
     * the setters' trimming; the trimming getters still clean what they return.
     */
    protected String id;// "id";// ID列
    protected Long orderNo;// "order_no";// 排序号列
    protected String remark;// "remark";// 备注说明列
    protected String regStaffId;// "reg_staff_id";// 登记人（用户ID）列
    protected String regStaffName;// "reg_staff_name";// 登记人名称列
    /**
     * Kept as raw text: setRegDate neither trims it nor checks any date format.
     */
    protected String regDate;// "reg_date";// 登记日期列
    protected String memberCode;// "member_code";// 工程公司列
    /**
     * Compared as a string, and setDataStatus trims it, so " 1" is stored as "1".
     */
    protected String dataStatus;// "data_status";// 数据状态（0，未提交；1，已提交）列
    protected String checkStaffId;// "check_staff_id";// 确认人_id列
    protected String checkStaffName;// "check_staff_name";// 确认人列
    protected String checkDate;// "check_date";// 确认日期列
    /**
     * Held as text rather than a number, and it is never trimmed or parsed, so " 30" keeps its
     * leading space.
     */
    protected String damagePercent;// "damage_percent";// 损坏比例列
    /**
     * A boxed Double, so a missing amount stays null instead of reading as 0.0.
     */
    protected Double totalMoney;// "total_money";// 需赔偿总金额列
    /**
     * Trimmed on set and on get like the other ids, so " A1 " is stored as "A1".
     */
    protected String mainId;// 主表ID
    protected String deviceName;// 设备名称
    protected String deviceDesc;// 设备说明
    protected String defaultId;//缺省设定Id


    /**
     * Trims non-null input, so " 42 " becomes "42" and an all-blank value becomes the empty
     * string; null is stored as null.
     */
    public void setId(String value) {
        if (value != null) {
            value = value.trim();
            this.id = value;
        } else {
            this.id = value;
        }
    }

    /**
     * Trims again on read, which changes the result only when the protected field was assigned
     * without the setter; null is returned as null.
     */
    public String getId() {
        return (this.id != null) ? id.trim() : this.id;
    }

    /**
     * Both branches assign the value, so passing null clears the order number.
     */
    public void setOrderNo(Long value) {
        if (value != null) {
            this.orderNo = value;
        } else {
            this.orderNo = value;
        }
    }

    /**
     * Returns the stored Long as it is, null included, so callers that unbox it must handle null.
     */
    public Long getOrderNo() {
        return (this.orderNo != null) ? orderNo : this.orderNo;
    }

    public void setRemark(String value) {
        if (value != null) {
            value = value.trim();
            this.remark = value;
        } else {
            this.remark = value;
        }
    }

    public String getRemark() {
        return (this.remark != null) ? remark.trim() : this.remark;
    }

    public void setRegStaffId(String value) {
        if (value != null) {
            value = value.trim();
            this.regStaffId = value;
        } else {
            this.regStaffId = value;
        }
    }

    public String getRegStaffId() {
        return (this.regStaffId != null) ? regStaffId.trim() : this.regStaffId;
    }

    public void setRegStaffName(String value) {
        if (value != null) {
            value = value.trim();
            this.regStaffName = value;
        } else {
            this.regStaffName = value;
        }
    }

    public String getRegStaffName() {
        return (this.regStaffName != null) ? regStaffName.trim() : this.regStaffName;
    }

    /**
     * Unlike the id and name setters, this stores the date untrimmed.
     */
    public void setRegDate(String value) {
        if (value != null) {
            this.regDate = value;
        } else {
            this.regDate = value;
        }
    }

    public String getRegDate() {
        return (this.regDate != null) ? regDate : this.regDate;
    }

    public void setMemberCode(String value) {
        if (value != null) {
            value = value.trim();
            this.memberCode = value;
        } else {
            this.memberCode = value;
        }
    }

    public String getMemberCode() {
        return (this.memberCode != null) ? memberCode.trim() : this.memberCode;
    }

    public void setDataStatus(String value) {
        if (value != null) {
            value = value.trim();
            this.dataStatus = value;
        } else {
            this.dataStatus = value;
        }
    }

    public String getDataStatus() {
        return (this.dataStatus != null) ? dataStatus.trim() : this.dataStatus;
    }

    public void setCheckStaffId(String value) {
        if (value != null) {
            value = value.trim();
            this.checkStaffId = value;
        } else {
            this.checkStaffId = value;
        }
    }

    public String getCheckStaffId() {
        return (this.checkStaffId != null) ? checkStaffId.trim() : this.checkStaffId;
    }

    public void setCheckStaffName(String value) {
        if (value != null) {
            value = value.trim();
            this.checkStaffName = value;
        } else {
            this.checkStaffName = value;
        }
    }

    public String getCheckStaffName() {
        return (this.checkStaffName != null) ? checkStaffName.trim() : this.checkStaffName;
    }

    /**
     * Stores the confirmation date verbatim, surrounding spaces included, and getCheckDate returns
     * it the same way.
     */
    public void setCheckDate(String value) {
        if (value != null) {
            this.checkDate = value;
        } else {
            this.checkDate = value;
        }
    }

    public String getCheckDate() {
        return (this.checkDate != null) ? checkDate : this.checkDate;
    }

    /**
     * Stored without trimming or any numeric check.
     */
    public void setDamagePercent(String value) {
        if (value != null) {
            this.damagePercent = value;
        } else {
            this.damagePercent = value;
        }
    }

    public String getDamagePercent() {
        return (this.damagePercent != null) ? damagePercent : this.damagePercent;
    }

    /**
     * Null clears the amount; there is no rounding and no range check, so negative amounts are
     * kept.
     */
    public void setTotalMoney(Double value) {
        if (value != null) {
            this.totalMoney = value;
        } else {
            this.totalMoney = value;
        }
    }

    public Double getTotalMoney() {
        return (this.totalMoney != null) ? totalMoney : this.totalMoney;
    }

    public void setMainId(String value) {
        if (value != null) {
            value = value.trim();
            this.mainId = value;
        } else {
            this.mainId = value;
        }
    }

    public String getMainId() {
        return (this.mainId != null) ? mainId.trim() : this.mainId;
    }

    public void setDeviceName(String value) {
        if (value != null) {
            value = value.trim();
            this.deviceName = value;
        } else {
            this.deviceName = value;
        }
    }

    public String getDeviceName() {
        return (this.deviceName != null) ? deviceName.trim() : this.deviceName;
    }

    public void setDeviceDesc(String value) {
        if (value != null) {
            value = value.trim();
            this.deviceDesc = value;
        } else {
            this.deviceDesc = value;
        }
    }

    public String getDeviceDesc() {
        return (this.deviceDesc != null) ? deviceDesc.trim() : this.deviceDesc;
    }

    public void setDefaultId(String value) {
        if (value != null) {
            value = value.trim();
            this.defaultId = value;
        } else {
            this.defaultId = value;
        }
    }

    public String getDefaultId() {
        return (this.defaultId != null) ? defaultId.trim() : this.defaultId;
    }


    /**
     * Returns false for null or for an object of another type. A subclass instance can compare
     * equal when all seventeen fields match, with each pair compared by its own equals and two
     * nulls treated as equal.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof WjDeviceAssessDamageSub)) {
            return false;
        }
        WjDeviceAssessDamageSub rhs = (WjDeviceAssessDamageSub) object;
        // Fields are read directly rather than through the trimming getters, so a padded value
        // written straight into a protected field differs from its trimmed form.
        return new EqualsBuilder()
                .append(this.id, rhs.id)
                .append(this.orderNo, rhs.orderNo)
                .append(this.remark, rhs.remark)
                .append(this.regStaffId, rhs.regStaffId)
                .append(this.regStaffName, rhs.regStaffName)
                .append(this.regDate, rhs.regDate)
                .append(this.memberCode, rhs.memberCode)
                .append(this.dataStatus, rhs.dataStatus)
                .append(this.checkStaffId, rhs.checkStaffId)
                .append(this.checkStaffName, rhs.checkStaffName)
                .append(this.checkDate, rhs.checkDate)
                .append(this.damagePercent, rhs.damagePercent)
                .append(this.totalMoney, rhs.totalMoney)
                .append(this.mainId, rhs.mainId)
                .append(this.deviceName, rhs.deviceName)
                .append(this.deviceDesc, rhs.deviceDesc)
                .append(this.defaultId, rhs.defaultId)
                .isEquals();
    }


    /**
     * Built from the same seventeen fields as equals, so equal objects give equal hashes;
     * HashCodeBuilder requires both seed constants to be odd.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(-82280557, -700257973)
                .append(this.id)
                .append(this.orderNo)
                .append(this.remark)
                .append(this.regStaffId)
                .append(this.regStaffName)
                .append(this.regDate)
                .append(this.memberCode)
                .append(this.dataStatus)
                .append(this.checkStaffId)
                .append(this.checkStaffName)
                .append(this.checkDate)
                .append(this.damagePercent)
                .append(this.totalMoney)
                .append(this.mainId)
                .append(this.deviceName)
                .append(this.deviceDesc)
                .append(this.defaultId)
                .toHashCode();
    }


    /**
     * Uses ToStringBuilder's default style, printing the class name and identity hash followed by
     * each field as name=value, with null fields shown as <null>.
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
                .append("dataStatus", this.dataStatus)
                .append("checkStaffId", this.checkStaffId)
                .append("checkStaffName", this.checkStaffName)
                .append("checkDate", this.checkDate)
                .append("damagePercent", this.damagePercent)
                .append("totalMoney", this.totalMoney)
                .append("mainId", this.mainId)
                .append("deviceName", this.deviceName)
                .append("deviceDesc", this.deviceDesc)
                .append("defaultId", this.defaultId)
                .toString();
    }

}
