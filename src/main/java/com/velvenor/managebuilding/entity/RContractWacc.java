/*
 * Holds one contract commission record as a mutable data object: contract parties and amount,
 * cumulative payment, the commission item and rate, the commission values before and after the
 * performance factor, and the accrual, application and review steps with who did each and when.
 * Each getter and setter only reads or writes its field, with no trimming, validation or
 * conversion. The Date fields carry a Gson adapter, so their JSON text comes from
 * FullDateSeriallizer. equals, hashCode and toString use the commons-lang builders over one shared
 * field list, which leaves out contractCode and isMultiCommission.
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
 * RContractWacc实体类
 */
public class RContractWacc extends BaseModel
{
	/**
	 * Read and written only through its own getter and setter; equals, hashCode and toString
	 * ignore it, so two records that differ only here compare equal.
	 */
	protected String contractCode;
	/**
	 * Kept as a String flag that nothing in this class parses; like contractCode it is left out of
	 * equals, hashCode and toString.
	 */
	protected String isMultiCommission;
	/**
	 * Unlike the two fields above, this one is compared, hashed and printed, as the last entry of
	 * each builder chain.
	 */
	protected String staffsId;
	/**
	 * Held as a String, while the other commission amounts in this class are Double, so totals
	 * kept here are neither parsed nor checked against them.
	 */
	protected String sumWithDrawValue;


	public String getContractCode() {
		return contractCode;
	}
	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public String getIsMultiCommission() {
		return isMultiCommission;
	}
	public void setIsMultiCommission(String isMultiCommission) {
		this.isMultiCommission = isMultiCommission;
	}
	
	public String getStaffsId() {
		return staffsId;
	}
	public void setStaffsId(String staffsId) {
		this.staffsId = staffsId;
	}
	
	public String getSumWithDrawValue() {
		return sumWithDrawValue;
	}
	public void setSumWithDrawValue(String sumWithDrawValue) {
		this.sumWithDrawValue = sumWithDrawValue;
	}
	
	/**
	 *主键
	 */
	protected String id;	
	/**
	 *序号
	 */
	protected Long orderNo;	
	/**
	 *备注
	 */
	protected String remark;	
	/**
	 *登记人员代码
	 */
	protected String regStaffId;	
	/**
	 *登记人员姓名
	 */
	protected String regStaffName;	
	/**
	 *登记日期
	 */
	@JsonAdapter(FullDateSeriallizer.class)
	protected Date regDate;	
	/**
	 *物业公司编号
	 */
	protected String memberCode;	
	/**
	 *物业公司
	 */
	protected String memberName;	
	/**
	 *所属部门代码
	 */
	protected String orgunitCode;	
	/**
	 *所属部门
	 */
	protected String orgunitName;	
	/**
	 *合同号
	 */
	protected String contractId;	
	/**
	 *合同名称
	 */
	protected String contractName;	
	/**
	 *合同金额
	 */
	protected Double contractAmount;	
	/**
	 *A方
	 */
	protected String partaId;	
	/**
	 *A方
	 */
	protected String partaName;	
	/**
	 *B方
	 */
	protected String partbId;	
	/**
	 *B方
	 */
	protected String partbName;	
	/**
	 *代理人/中介
	 */
	protected String dealManId;	
	/**
	 *代理人/中介
	 */
	protected String dealManName;	
	/**
	 *本次累计付款金额
	 */
	protected Double cPayAmount;	
	/**
	 *本次累计付款金额确认时间
	 */
	@JsonAdapter(FullDateSeriallizer.class)
	protected Date cPayDate;	
	/**
	 *提成项目编号
	 */
	protected String withdrawItemCode;	
	/**
	 *提成项目名称
	 */
	protected String withdrawItemName;	
	/**
	 *提成费率
	 */
	protected String withdrawItemRate;	
	/**
	 *当前提成项提成金额
	 */
	protected Double sWithdrawValue;	
	/**
	 *绩效评估系数
	 */
	protected Double performIndex;	
	/**
	 *实际应发提成
	 */
	protected Double spWithdrawValue;	
	/**
	 *责任人
	 */
	protected String sWithdrawUsermanId;	
	/**
	 *责任人
	 */
	protected String sWithdrawUsermanName;	
	/**
	 *计提时间
	 */
	@JsonAdapter(FullDateSeriallizer.class)
	protected Date cWithdrawAccDate;	
	/**
	 *计提人编码
	 */
	protected String cWithdrawAccId;	
	/**
	 *计提人
	 */
	protected String cWithdrawAccName;	
	/**
	 *计提状态
	 */
	protected String cWithdrawStatus;	
	/**
	 *申请提成时间
	 */
	@JsonAdapter(FullDateSeriallizer.class)
	protected Date cWithdrawAppdate;	
	/**
	 *申请人编码
	 */
	protected String cWithdrawAppmanId;	
	/**
	 *申请人
	 */
	protected String cWithdrawAppmanName;	
	/**
	 *审核人编码
	 */
	protected String checkManId;	
	/**
	 *审核人
	 */
	protected String checkManName;	
	/**
	 *审核时间
	 */
	@JsonAdapter(FullDateSeriallizer.class)
	protected Date checkDate;	
	
	
	
	/**
	 * Stores the id exactly as given, including surrounding spaces and null; RContractWavalueSub
	 * trims its id, so ids copied between the two types may not match.
	 */
	public void setId(String id)
	{
		this.id=id;
	}		
	
	public String getId()
	{
		return this.id;
	}	
	
	public void setOrderNo(Long orderNo)
	{
		this.orderNo=orderNo;
	}		
	
	public Long getOrderNo()
	{
		return this.orderNo;
	}	
	
	public void setRemark(String remark)
	{
		this.remark=remark;
	}		
	
	public String getRemark()
	{
		return this.remark;
	}	
	
	public void setRegStaffId(String regStaffId)
	{
		this.regStaffId=regStaffId;
	}		
	
	public String getRegStaffId()
	{
		return this.regStaffId;
	}	
	
	public void setRegStaffName(String regStaffName)
	{
		this.regStaffName=regStaffName;
	}		
	
	public String getRegStaffName()
	{
		return this.regStaffName;
	}	
	
	/**
	 * Keeps the caller's Date object itself rather than a copy, so later changes to that Date show
	 * up in this record and in its hashCode.
	 */
	public void setRegDate(Date regDate)
	{
		this.regDate=regDate;
	}		
	
	public Date getRegDate()
	{
		return this.regDate;
	}	
	
	public void setMemberCode(String memberCode)
	{
		this.memberCode=memberCode;
	}		
	
	public String getMemberCode()
	{
		return this.memberCode;
	}	
	
	public void setMemberName(String memberName)
	{
		this.memberName=memberName;
	}		
	
	public String getMemberName()
	{
		return this.memberName;
	}	
	
	public void setOrgunitCode(String orgunitCode)
	{
		this.orgunitCode=orgunitCode;
	}		
	
	public String getOrgunitCode()
	{
		return this.orgunitCode;
	}	
	
	public void setOrgunitName(String orgunitName)
	{
		this.orgunitName=orgunitName;
	}		
	
	public String getOrgunitName()
	{
		return this.orgunitName;
	}	
	
	public void setContractId(String contractId)
	{
		this.contractId=contractId;
	}		
	
	public String getContractId()
	{
		return this.contractId;
	}	
	
	public void setContractName(String contractName)
	{
		this.contractName=contractName;
	}		
	
	public String getContractName()
	{
		return this.contractName;
	}	
	
	/**
	 * Boxed Double, so null means "not set" and is distinct from 0.0; unboxing a null here into a
	 * primitive throws NullPointerException.
	 */
	public void setContractAmount(Double contractAmount)
	{
		this.contractAmount=contractAmount;
	}		
	
	public Double getContractAmount()
	{
		return this.contractAmount;
	}	
	
	public void setPartaId(String partaId)
	{
		this.partaId=partaId;
	}		
	
	public String getPartaId()
	{
		return this.partaId;
	}	
	
	public void setPartaName(String partaName)
	{
		this.partaName=partaName;
	}		
	
	public String getPartaName()
	{
		return this.partaName;
	}	
	
	public void setPartbId(String partbId)
	{
		this.partbId=partbId;
	}		
	
	public String getPartbId()
	{
		return this.partbId;
	}	
	
	public void setPartbName(String partbName)
	{
		this.partbName=partbName;
	}		
	
	public String getPartbName()
	{
		return this.partbName;
	}	
	
	public void setDealManId(String dealManId)
	{
		this.dealManId=dealManId;
	}		
	
	public String getDealManId()
	{
		return this.dealManId;
	}	
	
	public void setDealManName(String dealManName)
	{
		this.dealManName=dealManName;
	}		
	
	public String getDealManName()
	{
		return this.dealManName;
	}	
	
	/**
	 * The lowercase-c spelling of this setter goes with two getters, getCPayAmount and
	 * getcPayAmount, which both return the same field.
	 */
	public void setcPayAmount(Double cPayAmount)
	{
		this.cPayAmount=cPayAmount;
	}		
	
	/**
	 * Returns the same field as getcPayAmount further down; callers that look up accessors by name
	 * find a match under either spelling.
	 */
	public Double getCPayAmount()
	{
		return this.cPayAmount;
	}	
	
	public void setcPayDate(Date cPayDate)
	{
		this.cPayDate=cPayDate;
	}		
	
	public Date getcPayDate()
	{
		return this.cPayDate;
	}	
	
	public void setWithdrawItemCode(String withdrawItemCode)
	{
		this.withdrawItemCode=withdrawItemCode;
	}		
	
	public String getWithdrawItemCode()
	{
		return this.withdrawItemCode;
	}	
	
	public void setWithdrawItemName(String withdrawItemName)
	{
		this.withdrawItemName=withdrawItemName;
	}		
	
	public String getWithdrawItemName()
	{
		return this.withdrawItemName;
	}	
	
	/**
	 * The rate is kept as text, so this class does no arithmetic with it; turning it into a number
	 * is left to whoever reads it.
	 */
	public void setWithdrawItemRate(String withdrawItemRate)
	{
		this.withdrawItemRate=withdrawItemRate;
	}		
	
	public String getWithdrawItemRate()
	{
		return this.withdrawItemRate;
	}	
	
	/**
	 * Stored separately from sWithdrawValue and spWithdrawValue; nothing in this class computes
	 * spWithdrawValue from the other two, so all three keep whatever was last set.
	 */
	public void setPerformIndex(Double performIndex)
	{
		this.performIndex=performIndex;
	}		
	
	public Double getPerformIndex()
	{
		return this.performIndex;
	}	
	
	public void setSpWithdrawValue(Double spWithdrawValue)
	{
		this.spWithdrawValue=spWithdrawValue;
	}		
	
	public Double getSpWithdrawValue()
	{
		return this.spWithdrawValue;
	}	
	
	public void setcWithdrawAccDate(Date cWithdrawAccDate)
	{
		this.cWithdrawAccDate=cWithdrawAccDate;
	}		
	
	public Date getcWithdrawAccDate()
	{
		return this.cWithdrawAccDate;
	}	
	
	public void setcWithdrawAppdate(Date cWithdrawAppdate)
	{
		this.cWithdrawAppdate=cWithdrawAppdate;
	}		
	
	public Date getcWithdrawAppdate()
	{
		return this.cWithdrawAppdate;
	}	

	/**
	 * A Double here, while RContractWavalueSub declares a field of the same name as a String, so
	 * moving the value between the two types needs a conversion.
	 */
	public Double getsWithdrawValue() {
		return sWithdrawValue;
	}
	public void setsWithdrawValue(Double sWithdrawValue) {
		this.sWithdrawValue = sWithdrawValue;
	}

	public String getsWithdrawUsermanId() {
		return sWithdrawUsermanId;
	}
	public void setsWithdrawUsermanId(String sWithdrawUsermanId) {
		this.sWithdrawUsermanId = sWithdrawUsermanId;
	}
	
	public String getsWithdrawUsermanName() {
		return sWithdrawUsermanName;
	}
	public void setsWithdrawUsermanName(String sWithdrawUsermanName) {
		this.sWithdrawUsermanName = sWithdrawUsermanName;
	}

	public String getcWithdrawAccId() {
		return cWithdrawAccId;
	}
	public void setcWithdrawAccId(String cWithdrawAccId) {
		this.cWithdrawAccId = cWithdrawAccId;
	}

	public String getcWithdrawAccName() {
		return cWithdrawAccName;
	}
	public void setcWithdrawAccName(String cWithdrawAccName) {
		this.cWithdrawAccName = cWithdrawAccName;
	}

	/**
	 * Free text with no allowed set of values checked here; equals compares it with String.equals,
	 * so "1" and " 1" count as different statuses.
	 */
	public String getcWithdrawStatus() {
		return cWithdrawStatus;
	}
	public void setcWithdrawStatus(String cWithdrawStatus) {
		this.cWithdrawStatus = cWithdrawStatus;
	}

	public String getcWithdrawAppmanId() {
		return cWithdrawAppmanId;
	}
	public void setcWithdrawAppmanId(String cWithdrawAppmanId) {
		this.cWithdrawAppmanId = cWithdrawAppmanId;
	}

	public String getcWithdrawAppmanName() {
		return cWithdrawAppmanName;
	}
	public void setcWithdrawAppmanName(String cWithdrawAppmanName) {
		this.cWithdrawAppmanName = cWithdrawAppmanName;
	}

	/**
	 * Second accessor for cPayAmount; it gives the same result as getCPayAmount.
	 */
	public Double getcPayAmount() {
		return cPayAmount;
	}
	public void setCheckManId(String checkManId) {
		this.checkManId = checkManId;
	}	
	
	public String getCheckManId()
	{
		return this.checkManId;
	}	
	
	public void setCheckManName(String checkManName)
	{
		this.checkManName=checkManName;
	}		
	
	public String getCheckManName()
	{
		return this.checkManName;
	}	
	
	public void setCheckDate(Date checkDate)
	{
		this.checkDate=checkDate;
	}		
	
	public Date getCheckDate()
	{
		return this.checkDate;
	}	
	
	
	/**
	 * Uses instanceof, so null gives false and a subclass instance can compare equal to this
	 * class; when a field is added, add it here and in hashCode in the same way so that equal
	 * records still hash alike.
	 */
	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof RContractWacc)) return false;
		RContractWacc rhs = (RContractWacc)o;
		// Each append compares the pair with the object's own equals, and nulls on both sides
		// count as equal; for Double that means NaN equals NaN but 0.0 does not equal -0.0, and
		// Dates match only when their millisecond values match.
		return new EqualsBuilder()
			.append(this.id, rhs.id)
			.append(this.orderNo, rhs.orderNo)
			.append(this.remark, rhs.remark)
			.append(this.regStaffId, rhs.regStaffId)
			.append(this.regStaffName, rhs.regStaffName)
			.append(this.regDate, rhs.regDate)
			.append(this.memberCode, rhs.memberCode)
			.append(this.memberName, rhs.memberName)
			.append(this.orgunitCode, rhs.orgunitCode)
			.append(this.orgunitName, rhs.orgunitName)
			.append(this.contractId, rhs.contractId)
			.append(this.contractName, rhs.contractName)
			.append(this.contractAmount, rhs.contractAmount)
			.append(this.partaId, rhs.partaId)
			.append(this.partaName, rhs.partaName)
			.append(this.partbId, rhs.partbId)
			.append(this.partbName, rhs.partbName)
			.append(this.dealManId, rhs.dealManId)
			.append(this.dealManName, rhs.dealManName)
			.append(this.cPayAmount, rhs.cPayAmount)
			.append(this.cPayDate, rhs.cPayDate)
			.append(this.withdrawItemCode, rhs.withdrawItemCode)
			.append(this.withdrawItemName, rhs.withdrawItemName)
			.append(this.withdrawItemRate, rhs.withdrawItemRate)
			.append(this.sWithdrawValue, rhs.sWithdrawValue)
			.append(this.performIndex, rhs.performIndex)
			.append(this.spWithdrawValue, rhs.spWithdrawValue)
			.append(this.sWithdrawUsermanId, rhs.sWithdrawUsermanId)
			.append(this.sWithdrawUsermanName, rhs.sWithdrawUsermanName)
			.append(this.cWithdrawAccDate, rhs.cWithdrawAccDate)
			.append(this.cWithdrawAccId, rhs.cWithdrawAccId)
			.append(this.cWithdrawAccName, rhs.cWithdrawAccName)
			.append(this.cWithdrawStatus, rhs.cWithdrawStatus)
			.append(this.cWithdrawAppdate, rhs.cWithdrawAppdate)
			.append(this.cWithdrawAppmanId, rhs.cWithdrawAppmanId)
			.append(this.cWithdrawAppmanName, rhs.cWithdrawAppmanName)
			.append(this.checkManId, rhs.checkManId)
			.append(this.checkManName, rhs.checkManName)
			.append(this.checkDate, rhs.checkDate)
			.append(this.sumWithDrawValue, rhs.sumWithDrawValue)
			.append(this.staffsId, rhs.staffsId)
			.isEquals();
	}
	/**
	 * Hashes the same fields as equals, so records that are equal always get the same hash; all
	 * fields are mutable, so changing one after the record is placed in a HashSet or used as a
	 * HashMap key leaves it filed under its old hash.
	 */
	@Override
	public int hashCode()
	{
		// HashCodeBuilder rejects even seed values with IllegalArgumentException, so both
		// constructor arguments have to stay odd; RContractWavalueSub uses the same pair.
		return new HashCodeBuilder(-82280557, -700257973)
			.append(this.id)
			.append(this.orderNo)
			.append(this.remark)
			.append(this.regStaffId)
			.append(this.regStaffName)
			.append(this.regDate)
			.append(this.memberCode)
			.append(this.memberName)
			.append(this.orgunitCode)
			.append(this.orgunitName)
			.append(this.contractId)
			.append(this.contractName)
			.append(this.contractAmount)
			.append(this.partaId)
			.append(this.partaName)
			.append(this.partbId)
			.append(this.partbName)
			.append(this.dealManId)
			.append(this.dealManName)
			.append(this.cPayAmount)
			.append(this.cPayDate)
			.append(this.withdrawItemCode)
			.append(this.withdrawItemName)
			.append(this.withdrawItemRate)
			.append(this.sWithdrawValue)
			.append(this.performIndex)
			.append(this.spWithdrawValue)
			.append(this.sWithdrawUsermanId)
			.append(this.sWithdrawUsermanName)
			.append(this.cWithdrawAccDate)
			.append(this.cWithdrawAccId)
			.append(this.cWithdrawAccName)
			.append(this.cWithdrawStatus)
			.append(this.cWithdrawAppdate)
			.append(this.cWithdrawAppmanId)
			.append(this.cWithdrawAppmanName)
			.append(this.checkManId)
			.append(this.checkManName)
			.append(this.checkDate)
			.append(this.sumWithDrawValue)
			.append(this.staffsId)
			.toHashCode();
	}
	@Override
	public String toString()
	{
		// Several labels are capitalised differently from their fields (for example "CPayAmount"
		// for cPayAmount and "SWithdrawValue" for sWithdrawValue), so anything that reads this
		// text must use the labels as written here.
		return new ToStringBuilder(this)
			.append("id", this.id)
			.append("orderNo", this.orderNo)
			.append("remark", this.remark)
			.append("regStaffId", this.regStaffId)
			.append("regStaffName", this.regStaffName)
			.append("regDate", this.regDate)
			.append("memberCode", this.memberCode)
			.append("memberName", this.memberName)
			.append("orgunitCode", this.orgunitCode)
			.append("orgunitName", this.orgunitName)
			.append("contractId", this.contractId)
			.append("contractName", this.contractName)
			.append("contractAmount", this.contractAmount)
			.append("partaId", this.partaId)
			.append("partaName", this.partaName)
			.append("partbId", this.partbId)
			.append("partbName", this.partbName)
			.append("dealManId", this.dealManId)
			.append("dealManName", this.dealManName)
			.append("CPayAmount", this.cPayAmount)
			.append("CPayDate", this.cPayDate)
			.append("withdrawItemCode", this.withdrawItemCode)
			.append("withdrawItemName", this.withdrawItemName)
			.append("withdrawItemRate", this.withdrawItemRate)
			.append("SWithdrawValue", this.sWithdrawValue)
			.append("performIndex", this.performIndex)
			.append("spWithdrawValue", this.spWithdrawValue)
			.append("SWithdrawUsermanId", this.sWithdrawUsermanId)
			.append("SWithdrawUsermanName", this.sWithdrawUsermanName)
			.append("CWithdrawAccDate", this.cWithdrawAccDate)
			.append("CWithdrawAccId", this.cWithdrawAccId)
			.append("CWithdrawAccName", this.cWithdrawAccName)
			.append("CWithdrawStatus", this.cWithdrawStatus)
			.append("CWithdrawAppdate", this.cWithdrawAppdate)
			.append("CWithdrawAppmanId", this.cWithdrawAppmanId)
			.append("CWithdrawAppmanName", this.cWithdrawAppmanName)
			.append("checkManId", this.checkManId)
			.append("checkManName", this.checkManName)
			.append("checkDate", this.checkDate)
			.append("sumWithDrawValue", this.sumWithDrawValue)
			.append("staffsId", this.staffsId)
			.toString();
	}
}
