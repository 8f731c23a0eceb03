/*
 * Holds one record of plain text fields plus a Long ordering number, with paired getters and
 * setters and value-based equals, hashCode and toString. Each String setter except setRegDate and
 * setContactTime trims a non-null argument before storing it. The matching getter trims again on
 * read, so values read back carry no outer whitespace whether they came through a setter or were
 * written straight to the protected fields. equals, hashCode and toString all read the raw fields
 * rather than the getters. They cover the same 29 fields in the same order, which keeps equal
 * objects hashing alike.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Extends BaseModel, but equals, hashCode and toString below take only the fields declared in this
 * class into account.
 */
public class RProjectStoreSub extends BaseModel {

	/**
	 * All fields are protected and may be null; a setter given null stores null rather than an
	 * empty string, while a blank string becomes empty after trimming.
	 */
	protected String id;
	/**
	 * The only non-String field; it is stored and returned unchanged with no trimming or default,
	 * so a new instance reports null.
	 */
	protected Long orderNo;
	protected String remark;
	protected String regStaffId;
	protected String regStaffName;
	/**
	 * Unlike most String fields, regDate is trimmed by neither its setter nor its getter, so any
	 * surrounding spaces remain visible to equals, hashCode and toString.
	 */
	protected String regDate;
	protected String memberCode;
	protected String mainId;
	/**
	 * Like regDate, contactTime keeps its value exactly as given, whitespace included.
	 */
	protected String contactTime;
	protected String contactMode;
	protected String contactModeText;
	protected String salesId;
	protected String salesName;
	protected String fromCustomerDocname;
	protected String fromCustomerDoc;
	protected String fromCustomerPath;
	protected String toCustomerDocname;
	protected String toCustomerDoc;
	protected String toCustomerPath;
	protected String joinStaffCodes;
	protected String joinStaffNames;
	protected String appFileuploadPaths;
	protected String appFilesavePaths;
	protected String appFilenames;
	protected String appFiles;
	protected String commDesc;
	protected String otherDesc;
	protected String customerPhone;
	protected String customerRepresent;

	/**
	 * Trims before storing, so equals and hashCode, which read the raw field, treat " 7" and "7"
	 * set through here as the same id.
	 */
	public void setId(String id){
		if (id!=null) {
			this.id = id.trim();
		} else {
			this.id=id;
		}
	}

	/**
	 * Trims again on read because subclasses can write the protected field directly; a null field
	 * is returned as null.
	 */
	public String getId() {
		return id!=null ? id.trim() : id;
	}
	/**
	 * Both branches store the argument as given; null is accepted.
	 */
	public void setOrderNo(Long orderNo){
		if (orderNo!=null) {
			this.orderNo = orderNo;
		} else {
			this.orderNo=orderNo;
		}
	}

	public Long getOrderNo() {
		return orderNo!=null ? orderNo : orderNo;
	}
	/**
	 * Example: setRemark("  note ") stores "note", and setRemark("   ") stores "" rather than
	 * null, so equals against a record whose remark is null is then false.
	 */
	public void setRemark(String remark){
		if (remark!=null) {
			this.remark = remark.trim();
		} else {
			this.remark=remark;
		}
	}

	public String getRemark() {
		return remark!=null ? remark.trim() : remark;
	}
	public void setRegStaffId(String regStaffId){
		if (regStaffId!=null) {
			this.regStaffId = regStaffId.trim();
		} else {
			this.regStaffId=regStaffId;
		}
	}

	public String getRegStaffId() {
		return regStaffId!=null ? regStaffId.trim() : regStaffId;
	}
	public void setRegStaffName(String regStaffName){
		if (regStaffName!=null) {
			this.regStaffName = regStaffName.trim();
		} else {
			this.regStaffName=regStaffName;
		}
	}

	public String getRegStaffName() {
		return regStaffName!=null ? regStaffName.trim() : regStaffName;
	}
	/**
	 * Stores the argument untouched, e.g. " x " stays " x ", so two records differing only in
	 * padding here are not equal.
	 */
	public void setRegDate(String regDate){
		if (regDate!=null) {
			this.regDate = regDate;
		} else {
			this.regDate=regDate;
		}
	}

	public String getRegDate() {
		return regDate!=null ? regDate : regDate;
	}
	public void setMemberCode(String memberCode){
		if (memberCode!=null) {
			this.memberCode = memberCode.trim();
		} else {
			this.memberCode=memberCode;
		}
	}

	public String getMemberCode() {
		return memberCode!=null ? memberCode.trim() : memberCode;
	}
	public void setMainId(String mainId){
		if (mainId!=null) {
			this.mainId = mainId.trim();
		} else {
			this.mainId=mainId;
		}
	}

	public String getMainId() {
		return mainId!=null ? mainId.trim() : mainId;
	}
	public void setContactTime(String contactTime){
		if (contactTime!=null) {
			this.contactTime = contactTime;
		} else {
			this.contactTime=contactTime;
		}
	}

	public String getContactTime() {
		return contactTime!=null ? contactTime : contactTime;
	}
	/**
	 * contactMode and contactModeText are set independently; nothing here keeps one in step with
	 * the other.
	 */
	public void setContactMode(String contactMode){
		if (contactMode!=null) {
			this.contactMode = contactMode.trim();
		} else {
			this.contactMode=contactMode;
		}
	}

	public String getContactMode() {
		return contactMode!=null ? contactMode.trim() : contactMode;
	}
	public void setContactModeText(String contactModeText){
		if (contactModeText!=null) {
			this.contactModeText = contactModeText.trim();
		} else {
			this.contactModeText=contactModeText;
		}
	}

	public String getContactModeText() {
		return contactModeText!=null ? contactModeText.trim() : contactModeText;
	}
	public void setSalesId(String salesId){
		if (salesId!=null) {
			this.salesId = salesId.trim();
		} else {
			this.salesId=salesId;
		}
	}

	public String getSalesId() {
		return salesId!=null ? salesId.trim() : salesId;
	}
	public void setSalesName(String salesName){
		if (salesName!=null) {
			this.salesName = salesName.trim();
		} else {
			this.salesName=salesName;
		}
	}

	public String getSalesName() {
		return salesName!=null ? salesName.trim() : salesName;
	}
	/**
	 * The from-customer and to-customer groups of three fields each are separate strings with no
	 * link enforced between them.
	 */
	public void setFromCustomerDocname(String fromCustomerDocname){
		if (fromCustomerDocname!=null) {
			this.fromCustomerDocname = fromCustomerDocname.trim();
		} else {
			this.fromCustomerDocname=fromCustomerDocname;
		}
	}

	public String getFromCustomerDocname() {
		return fromCustomerDocname!=null ? fromCustomerDocname.trim() : fromCustomerDocname;
	}
	public void setFromCustomerDoc(String fromCustomerDoc){
		if (fromCustomerDoc!=null) {
			this.fromCustomerDoc = fromCustomerDoc.trim();
		} else {
			this.fromCustomerDoc=fromCustomerDoc;
		}
	}

	public String getFromCustomerDoc() {
		return fromCustomerDoc!=null ? fromCustomerDoc.trim() : fromCustomerDoc;
	}
	public void setFromCustomerPath(String fromCustomerPath){
		if (fromCustomerPath!=null) {
			this.fromCustomerPath = fromCustomerPath.trim();
		} else {
			this.fromCustomerPath=fromCustomerPath;
		}
	}

	public String getFromCustomerPath() {
		return fromCustomerPath!=null ? fromCustomerPath.trim() : fromCustomerPath;
	}
	public void setToCustomerDocname(String toCustomerDocname){
		if (toCustomerDocname!=null) {
			this.toCustomerDocname = toCustomerDocname.trim();
		} else {
			this.toCustomerDocname=toCustomerDocname;
		}
	}

	public String getToCustomerDocname() {
		return toCustomerDocname!=null ? toCustomerDocname.trim() : toCustomerDocname;
	}
	public void setToCustomerDoc(String toCustomerDoc){
		if (toCustomerDoc!=null) {
			this.toCustomerDoc = toCustomerDoc.trim();
		} else {
			this.toCustomerDoc=toCustomerDoc;
		}
	}

	public String getToCustomerDoc() {
		return toCustomerDoc!=null ? toCustomerDoc.trim() : toCustomerDoc;
	}
	public void setToCustomerPath(String toCustomerPath){
		if (toCustomerPath!=null) {
			this.toCustomerPath = toCustomerPath.trim();
		} else {
			this.toCustomerPath=toCustomerPath;
		}
	}

	public String getToCustomerPath() {
		return toCustomerPath!=null ? toCustomerPath.trim() : toCustomerPath;
	}
	/**
	 * Trimming removes characters only at both ends, so setJoinStaffCodes(" a, b ") stores "a, b"
	 * with the inner space kept; the same holds for every trimming setter.
	 */
	public void setJoinStaffCodes(String joinStaffCodes){
		if (joinStaffCodes!=null) {
			this.joinStaffCodes = joinStaffCodes.trim();
		} else {
			this.joinStaffCodes=joinStaffCodes;
		}
	}

	public String getJoinStaffCodes() {
		return joinStaffCodes!=null ? joinStaffCodes.trim() : joinStaffCodes;
	}
	public void setJoinStaffNames(String joinStaffNames){
		if (joinStaffNames!=null) {
			this.joinStaffNames = joinStaffNames.trim();
		} else {
			this.joinStaffNames=joinStaffNames;
		}
	}

	public String getJoinStaffNames() {
		return joinStaffNames!=null ? joinStaffNames.trim() : joinStaffNames;
	}
	public void setAppFileuploadPaths(String appFileuploadPaths){
		if (appFileuploadPaths!=null) {
			this.appFileuploadPaths = appFileuploadPaths.trim();
		} else {
			this.appFileuploadPaths=appFileuploadPaths;
		}
	}

	public String getAppFileuploadPaths() {
		return appFileuploadPaths!=null ? appFileuploadPaths.trim() : appFileuploadPaths;
	}
	public void setAppFilesavePaths(String appFilesavePaths){
		if (appFilesavePaths!=null) {
			this.appFilesavePaths = appFilesavePaths.trim();
		} else {
			this.appFilesavePaths=appFilesavePaths;
		}
	}

	public String getAppFilesavePaths() {
		return appFilesavePaths!=null ? appFilesavePaths.trim() : appFilesavePaths;
	}
	public void setAppFilenames(String appFilenames){
		if (appFilenames!=null) {
			this.appFilenames = appFilenames.trim();
		} else {
			this.appFilenames=appFilenames;
		}
	}

	public String getAppFilenames() {
		return appFilenames!=null ? appFilenames.trim() : appFilenames;
	}
	public void setAppFiles(String appFiles){
		if (appFiles!=null) {
			this.appFiles = appFiles.trim();
		} else {
			this.appFiles=appFiles;
		}
	}

	public String getAppFiles() {
		return appFiles!=null ? appFiles.trim() : appFiles;
	}
	public void setCommDesc(String commDesc){
		if (commDesc!=null) {
			this.commDesc = commDesc.trim();
		} else {
			this.commDesc=commDesc;
		}
	}

	public String getCommDesc() {
		return commDesc!=null ? commDesc.trim() : commDesc;
	}
	public void setOtherDesc(String otherDesc){
		if (otherDesc!=null) {
			this.otherDesc = otherDesc.trim();
		} else {
			this.otherDesc=otherDesc;
		}
	}

	public String getOtherDesc() {
		return otherDesc!=null ? otherDesc.trim() : otherDesc;
	}
	/**
	 * Trimmed like the other fields but not otherwise normalised, so "123 456" and "123456" remain
	 * different values.
	 */
	public void setCustomerPhone(String customerPhone){
		if (customerPhone!=null) {
			this.customerPhone = customerPhone.trim();
		} else {
			this.customerPhone=customerPhone;
		}
	}

	public String getCustomerPhone() {
		return customerPhone!=null ? customerPhone.trim() : customerPhone;
	}
	public void setCustomerRepresent(String customerRepresent){
		if (customerRepresent!=null) {
			this.customerRepresent = customerRepresent.trim();
		} else {
			this.customerRepresent=customerRepresent;
		}
	}

	public String getCustomerRepresent() {
		return customerRepresent!=null ? customerRepresent.trim() : customerRepresent;
	}

	/**
	 * Any object that is not an RProjectStoreSub, including null, is unequal; because the check
	 * uses instanceof, a subclass instance with the same 29 field values compares equal.
	 */
	@Override
	public boolean equals(Object obj){
		if(!(obj instanceof RProjectStoreSub)) return false;
		RProjectStoreSub rhs = (RProjectStoreSub) obj;
		// Compares field by field on the raw fields, so a value written directly with outer spaces
		// differs from a trimmed one even though both getters return the same text.
		return new EqualsBuilder()
			.append(this.id, rhs.id)
			.append(this.orderNo, rhs.orderNo)
			.append(this.remark, rhs.remark)
			.append(this.regStaffId, rhs.regStaffId)
			.append(this.regStaffName, rhs.regStaffName)
			.append(this.regDate, rhs.regDate)
			.append(this.memberCode, rhs.memberCode)
			.append(this.mainId, rhs.mainId)
			.append(this.contactTime, rhs.contactTime)
			.append(this.contactMode, rhs.contactMode)
			.append(this.contactModeText, rhs.contactModeText)
			.append(this.salesId, rhs.salesId)
			.append(this.salesName, rhs.salesName)
			.append(this.fromCustomerDocname, rhs.fromCustomerDocname)
			.append(this.fromCustomerDoc, rhs.fromCustomerDoc)
			.append(this.fromCustomerPath, rhs.fromCustomerPath)
			.append(this.toCustomerDocname, rhs.toCustomerDocname)
			.append(this.toCustomerDoc, rhs.toCustomerDoc)
			.append(this.toCustomerPath, rhs.toCustomerPath)
			.append(this.joinStaffCodes, rhs.joinStaffCodes)
			.append(this.joinStaffNames, rhs.joinStaffNames)
			.append(this.appFileuploadPaths, rhs.appFileuploadPaths)
			.append(this.appFilesavePaths, rhs.appFilesavePaths)
			.append(this.appFilenames, rhs.appFilenames)
			.append(this.appFiles, rhs.appFiles)
			.append(this.commDesc, rhs.commDesc)
			.append(this.otherDesc, rhs.otherDesc)
			.append(this.customerPhone, rhs.customerPhone)
			.append(this.customerRepresent, rhs.customerRepresent)
			.isEquals();
	}

	@Override
	public int hashCode(){
		// HashCodeBuilder requires both seeds to be odd and non-zero; changing them changes every
		// hash but not equality. Any field added to equals must also be appended here, or equal
		// objects could hash differently.
		return new HashCodeBuilder(-82280557, -700257973)
			.append(this.id)
			.append(this.orderNo)
			.append(this.remark)
			.append(this.regStaffId)
			.append(this.regStaffName)
			.append(this.regDate)
			.append(this.memberCode)
			.append(this.mainId)
			.append(this.contactTime)
			.append(this.contactMode)
			.append(this.contactModeText)
			.append(this.salesId)
			.append(this.salesName)
			.append(this.fromCustomerDocname)
			.append(this.fromCustomerDoc)
			.append(this.fromCustomerPath)
			.append(this.toCustomerDocname)
			.append(this.toCustomerDoc)
			.append(this.toCustomerPath)
			.append(this.joinStaffCodes)
			.append(this.joinStaffNames)
			.append(this.appFileuploadPaths)
			.append(this.appFilesavePaths)
			.append(this.appFilenames)
			.append(this.appFiles)
			.append(this.commDesc)
			.append(this.otherDesc)
			.append(this.customerPhone)
			.append(this.customerRepresent)
			.toHashCode();
	}

	@Override
	public String toString(){
		// Builds the text from the raw fields in ToStringBuilder's default style, so null fields
		// print as <null> and untrimmed regDate or contactTime values show their spaces.
		return new ToStringBuilder(this)
			.append("id", this.id)
			.append("orderNo", this.orderNo)
			.append("remark", this.remark)
			.append("regStaffId", this.regStaffId)
			.append("regStaffName", this.regStaffName)
			.append("regDate", this.regDate)
			.append("memberCode", this.memberCode)
			.append("mainId", this.mainId)
			.append("contactTime", this.contactTime)
			.append("contactMode", this.contactMode)
			.append("contactModeText", this.contactModeText)
			.append("salesId", this.salesId)
			.append("salesName", this.salesName)
			.append("fromCustomerDocname", this.fromCustomerDocname)
			.append("fromCustomerDoc", this.fromCustomerDoc)
			.append("fromCustomerPath", this.fromCustomerPath)
			.append("toCustomerDocname", this.toCustomerDocname)
			.append("toCustomerDoc", this.toCustomerDoc)
			.append("toCustomerPath", this.toCustomerPath)
			.append("joinStaffCodes", this.joinStaffCodes)
			.append("joinStaffNames", this.joinStaffNames)
			.append("appFileuploadPaths", this.appFileuploadPaths)
			.append("appFilesavePaths", this.appFilesavePaths)
			.append("appFilenames", this.appFilenames)
			.append("appFiles", this.appFiles)
			.append("commDesc", this.commDesc)
			.append("otherDesc", this.otherDesc)
			.append("customerPhone", this.customerPhone)
			.append("customerRepresent", this.customerRepresent)
			.toString();
	}

}
