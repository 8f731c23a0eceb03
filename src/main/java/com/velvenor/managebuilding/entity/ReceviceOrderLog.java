/*
 * Holds one order-receiving log entry as a plain bean in which each field is stored and returned
 * by its accessor without checks. The class declares no equals, hashCode or toString of its own.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

public class ReceviceOrderLog extends BaseModel {
	/**
	 * 完成接单
	 */
	public static final String TRUE_FINISH_RECEIVE_ORDER = "T";
	protected String id;
	/**
	 * Unlike the other entities here, orderNo is a String, so numeric order must be parsed by the
	 * caller; as text, "10" sorts before "9".
	 */
	protected String orderNo;
	protected String remark;
	protected String regStaffId;
	protected String regStaffName;
	protected String regDate;
	protected String memberCode;
	protected String memberName;
	/**
	 * cooperativeMemberCode and cooperativeMemberName record a second party next to memberCode and
	 * memberName, and nothing keeps each code in step with its name.
	 */
	protected String cooperativeMemberCode;
	protected String cooperativeMemberName;
	protected String text;
	protected String mainId;
	/**
	 * ifConfirm is a free string, and nothing here limits it to TRUE_FINISH_RECEIVE_ORDER or to
	 * any other value.
	 */
	protected String ifConfirm;

	public String getIfConfirm() {
		return ifConfirm;
	}

	public void setIfConfirm(String ifConfirm) {
		this.ifConfirm = ifConfirm;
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

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setCooperativeMemberCode(String cooperativeMemberCode) {
		this.cooperativeMemberCode = cooperativeMemberCode;
	}

	public String getCooperativeMemberCode() {
		return cooperativeMemberCode;
	}

	public void setCooperativeMemberName(String cooperativeMemberName) {
		this.cooperativeMemberName = cooperativeMemberName;
	}

	public String getCooperativeMemberName() {
		return cooperativeMemberName;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setMainId(String mainId) {
		this.mainId = mainId;
	}

	public String getMainId() {
		return mainId;
	}
}
