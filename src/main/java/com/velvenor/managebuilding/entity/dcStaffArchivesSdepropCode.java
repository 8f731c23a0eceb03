/*
 * Describes one extended attribute definition for staff archives, with its edit kind, review
 * status and display width, as a mutable bean. Unlike a plain bean it defines value equality:
 * equals, hashCode and toString each run the same sixteen fields, in the same order, through the
 * commons-lang builders, so equal objects always hash alike. ifRequired is left out of all three,
 * so two objects that differ only there compare equal and print the same.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 
 * <pre>
 * desc    : 人员档案扩展表基础报文定义
 * </pre>
 */
@SuppressWarnings("unused")
public class dcStaffArchivesSdepropCode extends BaseModel {
	/**
	 * Undocumented primary key; protected like every field here, so subclasses can read and write
	 * it without the accessors.
	 */
	protected String id;
	/**
	 * 排序码
	 */
	protected Long orderNo;
	/**
	 * 备注
	 */
	protected String remark;
	/**
	 * 登记人员ID，取自sysstaff
	 */
	protected String regStaffId;
	/**
	 * 登记人姓名
	 */
	protected String regStaffName;
	/**
	 * 登记日期
	 */
	protected String regDate;
	/**
	 * 人员档案类别
	 */
	protected String archivesKindCode;
	/**
	 * 属性标识
	 */
	protected String sdefpropFlag;
	/**
	 * 属性名称
	 */
	protected String sdefpropName;
	/**
	 * 属性编辑类型：T=填写 ，D=选择，DT=填写兼选择
	 */
	protected String sdefpropEditKind;
	
	/**
	 * 数据状态(M=提交要审核，A=提交不审核，C=审核通过，D=退回，E=修改未提交，H=撤回，F=作废)
	 */
	protected String dataStatus;

	/**
	 * 审核人id
	 */
	protected String checkStaffId;
	/**
	 * 审核人姓名
	 */
	protected String checkStaffName;
	/**
	 * 审核日期
	 */
	protected String checkDate;
	/**
	 * 取自企业信息表
	 */
	protected String memberCode;
	/**
	 * 对应前台组件的宽度
	 */
	protected int fieldWidth;
	/**
	 * 标记是否是工人 必填项
	 */
	protected String ifRequired;

	public String getIfRequired() {
		return ifRequired;
	}

	public void setIfRequired(String ifRequired) {
		this.ifRequired = ifRequired;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return this.id;
	}
	/**
	 * orderNo is a Long, so it may be null, whereas fieldWidth is a primitive int that defaults to
	 * 0 when never set.
	 */
	public void setOrderNo(Long orderNo){
		this.orderNo = orderNo;
	}

	public Long getOrderNo(){
		return this.orderNo;
	}
	public void setRemark(String remark){
		this.remark = remark;
	}

	public String getRemark(){
		return this.remark;
	}
	public void setRegStaffId(String regStaffId){
		this.regStaffId = regStaffId;
	}

	public String getRegStaffId(){
		return this.regStaffId;
	}
	public void setRegStaffName(String regStaffName){
		this.regStaffName = regStaffName;
	}

	public String getRegStaffName(){
		return this.regStaffName;
	}
	public void setRegDate(String regDate){
		this.regDate = regDate;
	}

	public String getRegDate(){
		return this.regDate;
	}
	public void setArchivesKindCode(String archivesKindCode){
		this.archivesKindCode = archivesKindCode;
	}

	public String getArchivesKindCode(){
		return this.archivesKindCode;
	}
	public void setSdefpropFlag(String sdefpropFlag){
		this.sdefpropFlag = sdefpropFlag;
	}

	public String getSdefpropFlag(){
		return this.sdefpropFlag;
	}
	public void setSdefpropName(String sdefpropName){
		this.sdefpropName = sdefpropName;
	}

	public String getSdefpropName(){
		return this.sdefpropName;
	}
	public void setSdefpropEditKind(String sdefpropEditKind){
		this.sdefpropEditKind = sdefpropEditKind;
	}

	public String getSdefpropEditKind(){
		return this.sdefpropEditKind;
	}
	/**
	 * The value is stored without checking it against the status letters listed in the field
	 * documentation.
	 */
	public void setDataStatus(String dataStatus){
		this.dataStatus = dataStatus;
	}

	public String getDataStatus(){
		return this.dataStatus;
	}
	public void setCheckStaffId(String checkStaffId){
		this.checkStaffId = checkStaffId;
	}

	public String getCheckStaffId(){
		return this.checkStaffId;
	}
	public void setCheckStaffName(String checkStaffName){
		this.checkStaffName = checkStaffName;
	}

	public String getCheckStaffName(){
		return this.checkStaffName;
	}
	public void setCheckDate(String checkDate){
		this.checkDate = checkDate;
	}

	public String getCheckDate(){
		return this.checkDate;
	}
	public void setMemberCode(String memberCode){
		this.memberCode = memberCode;
	}

	public String getMemberCode(){
		return this.memberCode;
	}
	public void setFieldWidth(int fieldWidth){
		this.fieldWidth = fieldWidth;
	}

	public int getFieldWidth(){
		return this.fieldWidth;
	}

	/**
	 * Returns false for null and for anything not an instance of this class, since instanceof
	 * fails on both; otherwise EqualsBuilder compares each field pairwise, treating two nulls as
	 * equal and comparing fieldWidth with ==. Fields of BaseModel are not appended, so they play
	 * no part.
	 */
	public boolean equals(Object o) {
		if(!(o instanceof dcStaffArchivesSdepropCode))
			return false;
		// The cast cannot fail here because the instanceof test above already passed.
		dcStaffArchivesSdepropCode rhs = ((dcStaffArchivesSdepropCode)o);
		return  new EqualsBuilder()
			.append(this.id,rhs.id)
			.append(this.orderNo,rhs.orderNo)
			.append(this.remark,rhs.remark)
			.append(this.regStaffId,rhs.regStaffId)
			.append(this.regStaffName,rhs.regStaffName)
			.append(this.regDate,rhs.regDate)
			.append(this.archivesKindCode,rhs.archivesKindCode)
			.append(this.sdefpropFlag,rhs.sdefpropFlag)
			.append(this.sdefpropName,rhs.sdefpropName)
			.append(this.sdefpropEditKind,rhs.sdefpropEditKind)
			.append(this.dataStatus,rhs.dataStatus)
			.append(this.checkStaffId,rhs.checkStaffId)
			.append(this.checkStaffName,rhs.checkStaffName)
			.append(this.checkDate,rhs.checkDate)
			.append(this.memberCode,rhs.memberCode)
			.append(this.fieldWidth,rhs.fieldWidth)
			.isEquals();
	}

	/**
	 * Both seed numbers are odd, which HashCodeBuilder requires (it throws on an even one). The
	 * appended fields and their order match equals, so objects equal under equals give the same
	 * hash; reordering the appends changes the value but not that rule.
	 */
	public int hashCode() {
		return new HashCodeBuilder(-82280557, -700257973)
			.append(id)
			.append(orderNo)
			.append(remark)
			.append(regStaffId)
			.append(regStaffName)
			.append(regDate)
			.append(archivesKindCode)
			.append(sdefpropFlag)
			.append(sdefpropName)
			.append(sdefpropEditKind)
			.append(dataStatus)
			.append(checkStaffId)
			.append(checkStaffName)
			.append(checkDate)
			.append(memberCode)
			.append(fieldWidth)
			.toHashCode();
	}

	/**
	 * With the builder's default style the output starts with the class name and identity hash,
	 * then lists each field as name=value in brackets, with nulls shown as <null>.
	 */
	public String toString() {
		return new ToStringBuilder(this)
			.append("id",id)
			.append("orderNo",orderNo)
			.append("remark",remark)
			.append("regStaffId",regStaffId)
			.append("regStaffName",regStaffName)
			.append("regDate",regDate)
			.append("archivesKindCode",archivesKindCode)
			.append("sdefpropFlag",sdefpropFlag)
			.append("sdefpropName",sdefpropName)
			.append("sdefpropEditKind",sdefpropEditKind)
			.append("dataStatus",dataStatus)
			.append("checkStaffId",checkStaffId)
			.append("checkStaffName",checkStaffName)
			.append("checkDate",checkDate)
			.append("memberCode",memberCode)
			.append("fieldWidth",fieldWidth)
			.toString();
	}
	
}
