/*
 * Holds one lease main record: identifiers, leasing organisation and staff, customer and contact
 * details, status, dates, and deposit and rent amounts, all as Strings, with accessors that store
 * and return them unchanged. dataStatus and dataStatusName are separate fields set independently,
 * so nothing keeps the name in step with the code. It extends BaseModel and is the type argument
 * of LeaseMainListOriginal and LeaseMainListDetailOriginal.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

public class LeaseMainList extends BaseModel{
	/**
	 * Fields are protected, so subclasses and classes in this package may read them directly,
	 * bypassing the getters.
	 */
	protected String id;
    protected String orderNo;
    protected String remark;
    protected String regStaffId;
    protected String regStaffName;
    protected String memberCode;
	protected String leaseNo;
	protected String leaseOrgCode;
	protected String leaseOrgName;
	protected String leaseStaffId;
	protected String leaseStaffName;
	protected String customerAccount;
	protected String customerAccountNo;
	protected String linkman;
	protected String linkmanPhone;
	protected String idCard;
	protected String leaseText;
	protected String dataStatus;
	protected String regDate;
	protected String leaseDate;
	/**
	 * Money amounts are kept as text and no arithmetic happens here, so totals and paid amounts
	 * are never compared or summed; a caller wanting numbers must parse them and handle null or
	 * malformed text.
	 */
	protected String totalPayDeposit;
	protected String totalPayLeaseMoney;
	protected String payedDeposit;
	protected String payedLeaseMoney;
	/**
	 * Package-private rather than protected, and not filled from dataStatus; it stays null until
	 * setDataStatusName is called.
	 */
	String dataStatusName;

	public String getDataStatusName() {
		return dataStatusName;
	}

	public void setDataStatusName(String dataStatusName) {
		this.dataStatusName = dataStatusName;
	}

	/**
	 * The one-line accessors are plain field reads and writes with no checks.
	 */
	public void setId(String id){this.id=id;}
	public String getId(){return id;}
	public void setOrderNo(String orderNo){this.orderNo=orderNo;}
	public String getOrderNo(){return orderNo;}
	public void setRemark(String remark){this.remark=remark;}
	public String getRemark(){return remark;}
	public void setRegStaffId(String regStaffId){this.regStaffId=regStaffId;}
	public String getRegStaffId(){return regStaffId;}
	public void setRegStaffName(String regStaffName){this.regStaffName=regStaffName;}
	public String getRegStaffName(){return regStaffName;}
	public void setMemberCode(String memberCode){this.memberCode=memberCode;}
	public String getMemberCode(){return memberCode;}
	public void setLeaseNo(String leaseNo){this.leaseNo=leaseNo;}
	public String getLeaseNo(){return leaseNo;}
	public void setLeaseOrgCode(String leaseOrgCode){this.leaseOrgCode=leaseOrgCode;}
	public String getLeaseOrgCode(){return leaseOrgCode;}
	public void setLeaseOrgName(String leaseOrgName){this.leaseOrgName=leaseOrgName;}
	public String getLeaseOrgName(){return leaseOrgName;}
	public void setLeaseStaffId(String leaseStaffId){this.leaseStaffId=leaseStaffId;}
	public String getLeaseStaffId(){return leaseStaffId;}
	public void setLeaseStaffName(String leaseStaffName){this.leaseStaffName=leaseStaffName;}
	public String getLeaseStaffName(){return leaseStaffName;}
	public void setCustomerAccount(String customerAccount){this.customerAccount=customerAccount;}
	public String getCustomerAccount(){return customerAccount;}
	public void setCustomerAccountNo(String customerAccountNo){this.customerAccountNo=customerAccountNo;}
	public String getCustomerAccountNo(){return customerAccountNo;}
	public void setLinkman(String linkman){this.linkman=linkman;}
	public String getLinkman(){return linkman;}
	public void setLinkmanPhone(String linkmanPhone){this.linkmanPhone=linkmanPhone;}
	public String getLinkmanPhone(){return linkmanPhone;}
	public void setIdCard(String idCard){this.idCard=idCard;}
	public String getIdCard(){return idCard;}
	public void setLeaseText(String leaseText){this.leaseText=leaseText;}
	public String getLeaseText(){return leaseText;}

	public void setTotalPayLeaseMoney(Double d) {
	}

	/**
	 * Changes only the status code; dataStatusName keeps its old value unless it is set too.
	 */
	public void setDataStatus(String dataStatus){this.dataStatus=dataStatus;}
	public String getDataStatus(){return dataStatus;}
	public String getRegDate() {
		return regDate;
	}
	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public String getLeaseDate() {
		return leaseDate;
	}

	public void setLeaseDate(String leaseDate) {
		this.leaseDate = leaseDate;
	}

	public String getTotalPayDeposit() {
		return totalPayDeposit;
	}

	public void setTotalPayDeposit(String totalPayDeposit) {
		this.totalPayDeposit = totalPayDeposit;
	}

	public String getTotalPayLeaseMoney() {
		return totalPayLeaseMoney;
	}

	/**
	 * Stores the text form of the lease-money total as given.
	 */
	public void setTotalPayLeaseMoney(String totalPayLeaseMoney) {
		this.totalPayLeaseMoney = totalPayLeaseMoney;
	}

	public String getPayedDeposit() {
		return payedDeposit;
	}

	public void setPayedDeposit(String payedDeposit) {
		this.payedDeposit = payedDeposit;
	}

	public String getPayedLeaseMoney() {
		return payedLeaseMoney;
	}

	public void setPayedLeaseMoney(String payedLeaseMoney) {
		this.payedLeaseMoney = payedLeaseMoney;
	}


}
