/*
 * Holds one request for a cash amount to be paid to a bank account. It covers who registered the
 * request, the receiving account and bank, the amount and status, then voucher and payment details
 * filled in when the payment is made, plus workflow ids. Most of the original request's string
 * setters trim surrounding whitespace and their getters trim again, while regDate, orderNo,
 * cashAmount and every voucher and payment field are stored exactly as given. Equality, hashing
 * and the text form cover only the fourteen fields from id through dataStatus.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class RGetmoneyApply extends BaseModel {
	protected String id;
	protected Long orderNo;
	protected String remark;
	protected String regStaffId;
	protected String regStaffName;
	protected String regDate;
	protected String memberCode;
	/**
	 * staffAccount through countBankAddress describe the receiving side and are trimmed on set and
	 * get.
	 */
	protected String staffAccount;
	protected String countBankNumber;
	protected String countBankName;
	protected String countBankCode;
	protected String countBankAddress;
	/**
	 * Compared in equals through Double.equals, so 0.0 and -0.0 count as different and two NaN
	 * values count as equal.
	 */
	protected Double cashAmount;
	protected String dataStatus;
	/**
	 * Fields from here to payRegDate have plain setters with no trimming. They are also absent
	 * from equals, hashCode and toString, so filling in payment data never changes equality or the
	 * hash.
	 */
	protected String voucherName;
	protected String voucherPath;
	protected String voucherExplain;
	protected String payStaffId;
	protected String payStaffName;
	protected String payDate;
	protected String payTypeCode;
	protected String payTypeName;
	protected String payAccount;
	protected String payBankNumber;
	protected String payBankName;
	protected String payRegDate;
	/**
	 * Unlike runId, this id is a String and defaults to null, not 0.
	 */
	protected String defId;

    public String getVoucherName() {
        return voucherName;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public String getVoucherPath() {
        return voucherPath;
    }

    public void setVoucherPath(String voucherPath) {
        this.voucherPath = voucherPath;
    }

    public String getVoucherExplain() {
        return voucherExplain;
    }

    public void setVoucherExplain(String voucherExplain) {
        this.voucherExplain = voucherExplain;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getPayBankNumber() {
        return payBankNumber;
    }

    public void setPayBankNumber(String payBankNumber) {
        this.payBankNumber = payBankNumber;
    }

    public String getPayBankName() {
        return payBankName;
    }

    public void setPayBankName(String payBankName) {
        this.payBankName = payBankName;
    }

    public String getPayStaffId() {
        return payStaffId;
    }

    public void setPayStaffId(String payStaffId) {
        this.payStaffId = payStaffId;
    }

    public String getPayStaffName() {
        return payStaffName;
    }

    public void setPayStaffName(String payStaffName) {
        this.payStaffName = payStaffName;
    }

    public String getPayRegDate() {
        return payRegDate;
    }

    public void setPayRegDate(String payRegDate) {
        this.payRegDate = payRegDate;
    }

    /**
     * Declared among the methods but initialised like any field, so getRunId returns 0 until it is
     * set.
     */
    protected Long runId = 0L;

	public Long getRunId() {
		return runId;
	}

	public void setRunId(Long runId) {
		this.runId = runId;
	}

	public String getDefId() {
		return defId;
	}

	public void setDefId(String defId) {
		this.defId = defId;
	}

    /**
     * Trims before storing: setId("  A17 ") stores "A17". A null is stored as null, which avoids
     * the NullPointerException that calling trim on it would throw.
     */
    public void setId(String id) {
        if (id != null) {
            this.id = id.trim();
        } else {
            this.id = id;
        }
    }

    /**
     * Trims again on read, so a value placed in the protected field directly by a subclass or
     * same-package code is still returned without surrounding blanks. The raw field, not this
     * result, is what equals compares.
     */
    public String getId() {
        return (id == null) ? id : id.trim();
    }

    /**
     * Stored unchanged whether null or not; a Long has no whitespace to strip.
     */
    public void setOrderNo(Long orderNo) {
        if (orderNo != null) {
            this.orderNo = orderNo;
        } else {
            this.orderNo = orderNo;
        }
    }

    public Long getOrderNo() {
        return (orderNo == null) ? orderNo : orderNo;
    }

    public void setRemark(String remark) {
        if (remark != null) {
            this.remark = remark.trim();
        } else {
            this.remark = remark;
        }
    }

    public String getRemark() {
        return (remark == null) ? remark : remark.trim();
    }

    public void setRegStaffId(String regStaffId) {
        if (regStaffId != null) {
            this.regStaffId = regStaffId.trim();
        } else {
            this.regStaffId = regStaffId;
        }
    }

    public String getRegStaffId() {
        return (regStaffId == null) ? regStaffId : regStaffId.trim();
    }

    public void setRegStaffName(String regStaffName) {
        if (regStaffName != null) {
            this.regStaffName = regStaffName.trim();
        } else {
            this.regStaffName = regStaffName;
        }
    }

    public String getRegStaffName() {
        return (regStaffName == null) ? regStaffName : regStaffName.trim();
    }

    /**
     * Stored unchanged, null or not, so a date string with surrounding spaces keeps them, unlike
     * the trimmed text fields.
     */
    public void setRegDate(String regDate) {
        if (regDate != null) {
            this.regDate = regDate;
        } else {
            this.regDate = regDate;
        }
    }

    public String getRegDate() {
        return (regDate == null) ? regDate : regDate;
    }

    public void setMemberCode(String memberCode) {
        if (memberCode != null) {
            this.memberCode = memberCode.trim();
        } else {
            this.memberCode = memberCode;
        }
    }

    public String getMemberCode() {
        return (memberCode == null) ? memberCode : memberCode.trim();
    }

    public void setStaffAccount(String staffAccount) {
        if (staffAccount != null) {
            this.staffAccount = staffAccount.trim();
        } else {
            this.staffAccount = staffAccount;
        }
    }

    public String getStaffAccount() {
        return (staffAccount == null) ? staffAccount : staffAccount.trim();
    }

    public void setCountBankNumber(String countBankNumber) {
        if (countBankNumber != null) {
            this.countBankNumber = countBankNumber.trim();
        } else {
            this.countBankNumber = countBankNumber;
        }
    }

    public String getCountBankNumber() {
        return (countBankNumber == null) ? countBankNumber : countBankNumber.trim();
    }

    public void setCountBankName(String countBankName) {
        if (countBankName != null) {
            this.countBankName = countBankName.trim();
        } else {
            this.countBankName = countBankName;
        }
    }

    public String getCountBankName() {
        return (countBankName == null) ? countBankName : countBankName.trim();
    }

    public void setCountBankCode(String countBankCode) {
        if (countBankCode != null) {
            this.countBankCode = countBankCode.trim();
        } else {
            this.countBankCode = countBankCode;
        }
    }

    public String getCountBankCode() {
        return (countBankCode == null) ? countBankCode : countBankCode.trim();
    }

    public void setCountBankAddress(String countBankAddress) {
        if (countBankAddress != null) {
            this.countBankAddress = countBankAddress.trim();
        } else {
            this.countBankAddress = countBankAddress;
        }
    }

    public String getCountBankAddress() {
        return (countBankAddress == null) ? countBankAddress : countBankAddress.trim();
    }

    /**
     * No range check: a negative, zero or NaN amount is accepted as given.
     */
    public void setCashAmount(Double cashAmount) {
        if (cashAmount != null) {
            this.cashAmount = cashAmount;
        } else {
            this.cashAmount = cashAmount;
        }
    }

    public Double getCashAmount() {
        return (cashAmount == null) ? cashAmount : cashAmount;
    }

    /**
     * Trimmed like the other text fields, so "  1 " and "1" set through here compare equal
     * afterwards.
     */
    public void setDataStatus(String dataStatus) {
        if (dataStatus != null) {
            this.dataStatus = dataStatus.trim();
        } else {
            this.dataStatus = dataStatus;
        }
    }

    public String getDataStatus() {
        return (dataStatus == null) ? dataStatus : dataStatus.trim();
    }

    /**
     * Compares the fourteen fields id through dataStatus with null-safe equals. runId, defId and
     * the voucher and payment fields are ignored, so two requests differing only in payment
     * details are equal. A null argument fails the instanceof test and returns false, and a
     * subclass instance can compare equal.
     */
    public boolean equals(Object object) {
        if (!(object instanceof RGetmoneyApply)) {
            return false;
        }

        RGetmoneyApply rhs = (RGetmoneyApply) object;

        return (new EqualsBuilder()).append(this.id, rhs.id).append(this.orderNo, rhs.orderNo)
            .append(this.remark, rhs.remark).append(this.regStaffId, rhs.regStaffId)
            .append(this.regStaffName, rhs.regStaffName).append(this.regDate, rhs.regDate)
            .append(this.memberCode, rhs.memberCode).append(this.staffAccount, rhs.staffAccount)
            .append(this.countBankNumber, rhs.countBankNumber)
            .append(this.countBankName, rhs.countBankName)
            .append(this.countBankCode, rhs.countBankCode)
            .append(this.countBankAddress, rhs.countBankAddress)
            .append(this.cashAmount, rhs.cashAmount).append(this.dataStatus, rhs.dataStatus)
            .isEquals();
    }

    /**
     * Hashes the same fourteen fields in the same order as equals, keeping equal objects on equal
     * hashes. HashCodeBuilder rejects even seeds with IllegalArgumentException. Changing any of
     * these fields after storing the object in a hashed collection strands it in the wrong bucket.
     */
    public int hashCode() {
        return (new HashCodeBuilder(-82280557, -700257973)).append(this.id).append(this.orderNo)
            .append(this.remark).append(this.regStaffId).append(this.regStaffName)
            .append(this.regDate).append(this.memberCode).append(this.staffAccount)
            .append(this.countBankNumber).append(this.countBankName).append(this.countBankCode)
            .append(this.countBankAddress).append(this.cashAmount).append(this.dataStatus)
            .toHashCode();
    }

    /**
     * Prints the class name and identity hash with the fourteen compared fields read from the raw
     * fields, not the trimming getters; the voucher, payment and workflow fields are not shown.
     */
    public String toString() {
        return (new ToStringBuilder(this)).append("id", this.id).append("orderNo", this.orderNo)
            .append("remark", this.remark).append("regStaffId", this.regStaffId)
            .append("regStaffName", this.regStaffName).append("regDate", this.regDate)
            .append("memberCode", this.memberCode).append("staffAccount", this.staffAccount)
            .append("countBankNumber", this.countBankNumber)
            .append("countBankName", this.countBankName)
            .append("countBankCode", this.countBankCode)
            .append("countBankAddress", this.countBankAddress)
            .append("cashAmount", this.cashAmount).append("dataStatus", this.dataStatus).toString();
    }
}
