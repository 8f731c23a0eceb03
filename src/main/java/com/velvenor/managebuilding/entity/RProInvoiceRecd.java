/*
 * Holds one invoice record as a mutable bean: the staff who registered and checked it, customer,
 * project, contract and order references, amounts and tax, billing details, and receipt details,
 * all moved in and out through plain getters and setters. Dates, codes and flags are kept as
 * strings, and nothing here parses or validates them. Three getters compute their value rather
 * than returning a field. The bill name and bill id are picked from the order, contract or project
 * fields according to orderType. The invoice name is looked up from the invoiceType code.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

@SuppressWarnings("serial")
public class RProInvoiceRecd extends BaseModel {
	protected String id;
	protected Long orderNo;
	protected String remark;
	protected String regStaffId;
	protected String regStaffName;
	/**
	 * Registration, check and occurrence dates are all plain strings, so any format a caller
	 * stores is kept and returned unchanged.
	 */
	protected String regDate;
	protected String invoiceType;
	protected String customerId;
	protected String customerName;
	protected String projectId;
	protected String projectName;
	protected String content;
	/**
	 * Kept as a primitive, so it reads as 0.0 until set; its setter takes a Double, and passing
	 * null to it throws NullPointerException when the value is unboxed.
	 */
	protected double contractAmount;
	protected String customerHandleName;
	protected String selfHandleId;
	protected String selfHandleName;
	protected String dataStatus;
	protected String checkStaffId;
	protected String checkStaffName;
	protected String checkDate;
	protected String memberCode;
	protected String occurDate;
	protected String invoiceDesc;
	protected String ifFinished;
	protected String contractCode;
	protected String contractName;
	protected String contractId;
	/**
	 * Boxed, unlike contractAmount, so it stays null until set and getInvoiceAmount can return
	 * null.
	 */
	protected Double invoiceAmount;
	/**
	 * Starts at 0 rather than null, so a record whose setRunId was never called still reports 0.
	 */
	protected Long runId = 0L;
	/**
	 * This and residualAmount are primitives that default to 0.0; their setters unbox a Double
	 * argument, so null throws NullPointerException, and their getters box the stored value, so
	 * they never return null.
	 */
	protected double makedInvoiceAmount;
	protected double residualAmount;
	protected String invoiceKind;
	protected String invoiceNumber;
	protected String address;
	protected String phone;
	protected String bank;
	protected String bankAccount;
	protected String taxAccount;
	protected String invoiceMaker;
	protected String invoiceDeptName;
	// 订单Code
	protected String orderId;
	// 合同类型: in, out, contract, project
	protected String orderType;
	// 订单名称
	protected String orderName;
	/**
	 * Receipt description, date, receiver code and receiver name are only written and read through
	 * their own accessors; no other method in the class uses them.
	 */
	protected String invoiceReciveDesc;
	protected String invoiceReciveDate;
	protected String invoiceReciverCode;
	protected String invoiceReciverName;
	/**
	 * Boxed, so outputTax and mtsumPrice may be null; the class never computes one from the other
	 * or from any amount field, so callers must keep them consistent.
	 */
	protected Double outputTax;
	protected Double mtsumPrice;
	protected String customerType;
	protected String invoiceDeadline;
	protected String contractBillName;
	protected String invoiceMakerCode;
	/**
	 * Like runId, starts at 0, so an unset definition id reads as 0 rather than null.
	 */
	protected Long defId = 0L;

	public String getInvoiceMakerCode() {
		return invoiceMakerCode;
	}

	public void setInvoiceMakerCode(String invoiceMakerCode) {
		this.invoiceMakerCode = invoiceMakerCode;
	}

	public String getInvoiceReciveDesc() {
		return invoiceReciveDesc;
	}

	public void setInvoiceReciveDesc(String invoiceReciveDesc) {
		this.invoiceReciveDesc = invoiceReciveDesc;
	}

	public String getInvoiceReciveDate() {
		return invoiceReciveDate;
	}

	public void setInvoiceReciveDate(String invoiceReciveDate) {
		this.invoiceReciveDate = invoiceReciveDate;
	}

	public String getInvoiceReciverCode() {
		return invoiceReciverCode;
	}

	public void setInvoiceReciverCode(String invoiceReciverCode) {
		this.invoiceReciverCode = invoiceReciverCode;
	}

	public String getInvoiceReciverName() {
		return invoiceReciverName;
	}

	public void setInvoiceReciverName(String invoiceReciverName) {
		this.invoiceReciverName = invoiceReciverName;
	}

	public String getInvoiceDeadline() {
		return invoiceDeadline;
	}

	public void setInvoiceDeadline(String invoiceDeadline) {
		this.invoiceDeadline = invoiceDeadline;
	}

	public Double getMtsumPrice() {
		return mtsumPrice;
	}

	public Double getOutputTax() {
		return outputTax;
	}

	public void setOutputTax(Double outputTax) {
		this.outputTax = outputTax;
	}

	public void setMtsumPrice(Double mtsumPrice) {
		this.mtsumPrice = mtsumPrice;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public Long getDefId() {
		return defId;
	}

	public void setDefId(Long defId) {
		this.defId = defId;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	/**
	 * Chooses the name by orderType, compared ignoring case: in or out give orderName, contract
	 * gives contractName, project gives projectName. A null, empty or any other orderType gives
	 * null. For example, orderType "OUT" returns whatever setOrderName stored, even when
	 * contractName is also filled.
	 */
	public String getContractBillName() {
		String contractBillName = null;
		if (orderType != null && !orderType.equals("")) {
			if (orderType.equalsIgnoreCase("in") || orderType.equalsIgnoreCase("out")) {
				contractBillName = getOrderName();
			} else if (orderType.equalsIgnoreCase("contract")) {
				contractBillName = getContractName();
			} else if (orderType.equalsIgnoreCase("project")) {
				contractBillName = getProjectName();
			}
		}
		return contractBillName;
	}

	/**
	 * Mirrors getContractBillName over the id fields, so the two branch lists must stay in step:
	 * in or out give orderId, contract gives contractId, project gives projectId, and null, empty
	 * or unknown types give null. With orderType "Project" it returns projectId.
	 */
	public String getContractBillId() {
		String contractBillId = null;
		if (orderType != null && !orderType.equals("")) {
			if (orderType.equalsIgnoreCase("in") || orderType.equalsIgnoreCase("out")) {
				contractBillId = getOrderId();
			} else if (orderType.equalsIgnoreCase("contract")) {
				contractBillId = getContractId();
			} else if (orderType.equalsIgnoreCase("project")) {
				contractBillId = getProjectId();
			}
		}
		return contractBillId;
	}

	public void setContractBillName(String contractBillName) {
		this.contractBillName = contractBillName;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getInvoiceDeptName() {
		return invoiceDeptName;
	}

	public void setInvoiceDeptName(String invoiceDeptName) {
		this.invoiceDeptName = invoiceDeptName;
	}

	public String getInvoiceMaker() {
		return invoiceMaker;
	}

	public void setInvoiceMaker(String invoiceMaker) {
		this.invoiceMaker = invoiceMaker;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getTaxAccount() {
		return taxAccount;
	}

	public void setTaxAccount(String taxAccount) {
		this.taxAccount = taxAccount;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Long getRunId() {
		return runId;
	}

	public void setRunId(Long runId) {
		this.runId = runId;
	}

	public String getInvoiceKind() {
		return invoiceKind;
	}

	public void setInvoiceKind(String invoiceKind) {
		this.invoiceKind = invoiceKind;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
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

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getInvoiceType() {
		return this.invoiceType;
	}

	/**
	 * Maps the invoiceType code to a display label: "001" gives the ordinary VAT invoice label and
	 * "002" gives the special VAT invoice label. A null type or any other code, including "1"
	 * without the leading zeros, gives null.
	 */
	public String getInvoiceName() {
		String invoiceName = null;
		if (invoiceType != null) {
			if (invoiceType.equalsIgnoreCase("001")) {
				invoiceName = "增值税普通发票";
			} else if (invoiceType.equalsIgnoreCase("002")) {
				invoiceName = "增值税专用发票";
			}
		}
		return invoiceName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerName() {
		return this.customerName;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerId() {
		return this.customerId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getProjectId() {
		return this.projectId;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectName() {
		return this.projectName;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return this.content;
	}

	/**
	 * Takes a Double but stores it into a primitive double, so a null argument throws
	 * NullPointerException on unboxing instead of clearing the amount.
	 */
	public void setContractAmount(Double contractAmount) {
		this.contractAmount = contractAmount;
	}

	public double getContractAmount() {
		return this.contractAmount;
	}

	public void setMakedInvoiceAmount(Double makedInvoiceAmount) {
		this.makedInvoiceAmount = makedInvoiceAmount;
	}

	public Double getMakedInvoiceAmount() {
		return this.makedInvoiceAmount;
	}

	public void setResidualAmount(Double residualAmount) {
		this.residualAmount = residualAmount;
	}

	public Double getResidualAmount() {
		return this.residualAmount;
	}

	public void setCustomerHandleName(String customerHandleName) {
		this.customerHandleName = customerHandleName;
	}

	public String getCustomerHandleName() {
		return this.customerHandleName;
	}

	public void setSelfHandleId(String selfHandleId) {
		this.selfHandleId = selfHandleId;
	}

	public String getSelfHandleId() {
		return this.selfHandleId;
	}

	public void setSelfHandleName(String selfHandleName) {
		this.selfHandleName = selfHandleName;
	}

	public String getSelfHandleName() {
		return this.selfHandleName;
	}

	public void setDataStatus(String dataStatus) {
		this.dataStatus = dataStatus;
	}

	public String getDataStatus() {
		return this.dataStatus;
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

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCode() {
		return this.memberCode;
	}

	public void setOccurDate(String occurDate) {
		this.occurDate = occurDate;
	}

	public String getOccurDate() {
		return occurDate;
	}

	public void setInvoiceDesc(String invoiceDesc) {
		this.invoiceDesc = invoiceDesc;
	}

	public String getInvoiceDesc() {
		return invoiceDesc;
	}

	public void setIfFinished(String ifFinished) {
		this.ifFinished = ifFinished;
	}

	public String getIfFinished() {
		return this.ifFinished;
	}

	public void setInvoiceAmount(Double invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public Double getInvoiceAmount() {
		return this.invoiceAmount;
	}
}
