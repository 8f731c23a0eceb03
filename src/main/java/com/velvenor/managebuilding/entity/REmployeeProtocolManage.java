/*
 * Holds one employee agreement record as a plain bean: who registered and checked it, the member
 * and department it belongs to, the agreement's name, signing and expiry dates, description and
 * attached document, plus company and workflow ids. Every date is kept as a string, with no
 * parsing or format check. Besides its getters and setters it exposes nine numbered title/content
 * slots. Each getTitleN returns a fixed label and the matching getContentN returns the field shown
 * under that label, so generic display code can walk slots 1 to 9 without knowing this class. The
 * show-empty flag is the part marked as implementing IPersonalRecordChild.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class REmployeeProtocolManage extends BaseModel implements IPersonalRecordChild {
	protected String id;
	protected Long orderNo;
	protected String remark;
	protected String regStaffId;
	protected String regStaffName;
	protected String regDate;
	protected String memberCode;
	protected String memberName;
	protected String deptCode;
	protected String deptName;
	protected String checkStaffId;
	protected String checkStaffName;
	protected String checkDate;
	protected String dataStatus;
	protected String protocolName;
	protected String signDate;
	protected String expirationDate;
	protected String contentDesc;
	protected String docName;
	protected String docPath;
	/**
	 * The third content slot shows this field, not memberName, under the "party name" label.
	 */
	protected String employeeProtocolName;
	protected String employeeProtocolId;
	/**
	 * Defaults to false and is read and written only through isShowEmpty and setShowEmpty; it
	 * plays no part in equals, hashCode or toString.
	 */
	private boolean mShowEmpty;
	/**
	 * runId and defId start at 0 rather than null, so their getters return 0 on a fresh object.
	 * Both are left out of equals, hashCode and toString, so two records that differ only in these
	 * ids still compare equal.
	 */
	protected Long runId = 0L;
	protected Long defId = 0L;
	protected String companyName;
	protected String companyCode;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public void setOrderNo(Long orderNo) {
		this.orderNo = orderNo;
	}

	public Long getOrderNo() {
		return this.orderNo;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRegStaffId(String regStaffId) {
		this.regStaffId = regStaffId;
	}

	public String getRegStaffId() {
		return this.regStaffId;
	}

	public void setRegStaffName(String regStaffName) {
		this.regStaffName = regStaffName;
	}

	public String getRegStaffName() {
		return this.regStaffName;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public String getRegDate() {
		return this.regDate;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCode() {
		return this.memberCode;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberName() {
		return this.memberName;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getDeptCode() {
		return this.deptCode;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getDeptName() {
		return this.deptName;
	}

	public void setCheckStaffId(String checkStaffId) {
		this.checkStaffId = checkStaffId;
	}

	public String getCheckStaffId() {
		return this.checkStaffId;
	}

	public void setCheckStaffName(String checkStaffName) {
		this.checkStaffName = checkStaffName;
	}

	public String getCheckStaffName() {
		return this.checkStaffName;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public String getCheckDate() {
		return this.checkDate;
	}

	public void setDataStatus(String dataStatus) {
		this.dataStatus = dataStatus;
	}

	public String getDataStatus() {
		return this.dataStatus;
	}

	public void setProtocolName(String protocolName) {
		this.protocolName = protocolName;
	}

	public String getProtocolName() {
		return this.protocolName;
	}

	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}

	public String getSignDate() {
		return this.signDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getExpirationDate() {
		return this.expirationDate;
	}

	public void setContentDesc(String contentDesc) {
		this.contentDesc = contentDesc;
	}

	public String getContentDesc() {
		return this.contentDesc;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public String getDocName() {
		return this.docName;
	}

	public void setDocPath(String docPath) {
		this.docPath = docPath;
	}

	public String getDocPath() {
		return this.docPath;
	}

	public void setEmployeeProtocolName(String employeeProtocolName) {
		this.employeeProtocolName = employeeProtocolName;
	}

	public String getEmployeeProtocolName() {
		return this.employeeProtocolName;
	}

	public void setEmployeeProtocolId(String employeeProtocolId) {
		this.employeeProtocolId = employeeProtocolId;
	}

	public String getEmployeeProtocolId() {
		return this.employeeProtocolId;
	}

	public Long getRunId() {
		return this.runId;
	}

	public void setRunId(Long runId) {
		this.runId = runId;
	}

	public Long getDefId() {
		return this.defId;
	}

	public void setDefId(Long defId) {
		this.defId = defId;
	}

	/**
	 * Compares the 24 data fields from id to companyCode, each with null-safe equals, so two nulls
	 * count as a match. A null argument fails the instanceof test and returns false. Because the
	 * test is instanceof rather than an exact class check, a subclass instance with the same field
	 * values also compares equal.
	 */
	public boolean equals(Object object) {
		if (!(object instanceof REmployeeProtocolManage)) {
			return false;
		}
		REmployeeProtocolManage rhs = (REmployeeProtocolManage) object;
		return new EqualsBuilder().append(this.id, rhs.id)
				.append(this.orderNo, rhs.orderNo)
				.append(this.remark, rhs.remark)
				.append(this.regStaffId, rhs.regStaffId)
				.append(this.regStaffName, rhs.regStaffName)
				.append(this.regDate, rhs.regDate)
				.append(this.memberCode, rhs.memberCode)
				.append(this.memberName, rhs.memberName)
				.append(this.deptCode, rhs.deptCode)
				.append(this.deptName, rhs.deptName)
				.append(this.checkStaffId, rhs.checkStaffId)
				.append(this.checkStaffName, rhs.checkStaffName)
				.append(this.checkDate, rhs.checkDate)
				.append(this.dataStatus, rhs.dataStatus)
				.append(this.protocolName, rhs.protocolName)
				.append(this.signDate, rhs.signDate)
				.append(this.expirationDate, rhs.expirationDate)
				.append(this.contentDesc, rhs.contentDesc)
				.append(this.docName, rhs.docName)
				.append(this.docPath, rhs.docPath)
				.append(this.employeeProtocolName, rhs.employeeProtocolName)
				.append(this.employeeProtocolId, rhs.employeeProtocolId)
				.append(this.companyName, rhs.companyName)
				.append(this.companyCode, rhs.companyCode).isEquals();
	}

	/**
	 * Hashes the same 24 fields in the same order as equals, so equal objects always get equal
	 * hashes. HashCodeBuilder requires both seeds to be odd and throws IllegalArgumentException on
	 * an even one. The fields are mutable, so changing one after the object is stored in a HashSet
	 * or used as a HashMap key leaves it under the wrong bucket.
	 */
	public int hashCode() {
		return new HashCodeBuilder(-82280557, -700257973).append(this.id).append(this.orderNo).append(this.remark).append(this.regStaffId).append(this.regStaffName).append(this.regDate).append(this.memberCode).append(this.memberName).append(this.deptCode).append(this.deptName).append(this.checkStaffId).append(this.checkStaffName).append(this.checkDate).append(this.dataStatus).append(this.protocolName).append(this.signDate).append(this.expirationDate).append(this.contentDesc).append(this.docName).append(this.docPath).append(this.employeeProtocolName).append(this.employeeProtocolId).append(this.companyName).append(this.companyCode).toHashCode();
	}

	/**
	 * Produces the class name and identity hash followed by name=value pairs for the same 24
	 * fields; runId, defId and the show-empty flag are not printed.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("orderNo", this.orderNo).append("remark", this.remark).append("regStaffId", this.regStaffId).append("regStaffName", this.regStaffName).append("regDate", this.regDate).append("memberCode", this.memberCode).append("memberName", this.memberName).append("deptCode", this.deptCode).append("deptName", this.deptName).append("checkStaffId", this.checkStaffId).append("checkStaffName", this.checkStaffName).append("checkDate", this.checkDate).append("dataStatus", this.dataStatus).append("protocolName", this.protocolName).append("signDate", this.signDate).append("expirationDate", this.expirationDate).append("contentDesc", this.contentDesc).append("docName", this.docName).append("docPath", this.docPath).append("employeeProtocolName", this.employeeProtocolName).append("employeeProtocolId", this.employeeProtocolId).append("companyName", this.companyName).append("companyCode", this.companyCode).toString();
	}

	/**
	 * Slot 1 pairs this fixed "registration date" label with getContent1, which returns regDate.
	 */
	public String getTitle1() {
		return "登记日期";
	}

	/**
	 * Every setTitleN and setContentN discards its argument. Labels are fixed, and content is read
	 * from the underlying fields, so data has to be changed through setRegDate, setProtocolName
	 * and the other field setters.
	 */
	public void setTitle1(String title) {

	}

	public String getTitle2() {
		return "协议名称";
	}

	public void setTitle2(String title) {

	}

	public String getTitle3() {
		return "当事人名称";
	}

	public void setTitle3(String title) {

	}

	public String getTitle4() {
		return "签订日期";
	}

	public void setTitle4(String title) {

	}

	public String getTitle5() {
		return "协议到期日期";
	}

	public void setTitle5(String title) {

	}

	public String getTitle6() {
		return "内容描述";
	}

	public void setTitle6(String title) {

	}

	public String getTitle7() {
		return "上传附件名称";
	}

	public void setTitle7(String title) {

	}

	/**
	 * Slots 8 and 9 return null for both title and content, so a caller walking all nine slots has
	 * to handle null labels and values.
	 */
	public String getTitle8() {
		return null;
	}

	public void setTitle8(String title) {

	}

	public String getTitle9() {
		return null;
	}

	public void setTitle9(String title) {

	}

	/**
	 * Returns the live field, so a later setRegDate is reflected in this slot on the next read.
	 */
	public String getContent1() {
		return regDate;
	}

	public void setContent1(String content) {

	}

	public String getContent2() {
		return protocolName;
	}

	public void setContent2(String content) {

	}

	/**
	 * Slot 3 reads employeeProtocolName, paired with the party-name label in getTitle3.
	 */
	public String getContent3() {
		return employeeProtocolName;
	}

	public void setContent3(String content) {

	}

	public String getContent4() {
		return signDate;
	}

	public void setContent4(String content) {

	}

	public String getContent5() {
		return expirationDate;
	}

	public void setContent5(String content) {

	}

	public String getContent6() {
		return contentDesc;
	}

	public void setContent6(String content) {

	}

	/**
	 * Slot 7 shows only the attachment's name; docPath is not exposed through any slot.
	 */
	public String getContent7() {
		return docName;
	}

	public void setContent7(String content) {

	}

	public String getContent8() {
		return null;
	}

	public void setContent8(String content) {

	}

	public String getContent9() {
		return null;
	}

	public void setContent9(String content) {

	}

	/**
	 * Returns the flag last set through setShowEmpty, or false if it was never set.
	 */
	@Override
	public boolean isShowEmpty() {
		return mShowEmpty;
	}

	@Override
	public void setShowEmpty(boolean showEmpty) {
		this.mShowEmpty = showEmpty;
	}
}
