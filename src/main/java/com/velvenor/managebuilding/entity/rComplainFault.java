/*
 * A mutable record for one complaint or fault ticket, holding registration, reporter, handling,
 * callback, check, project, dispatch and cost data, each field exposed through a plain getter and
 * setter that stores whatever it is given, null included. equals, hashCode and toString each walk
 * the same 34 fields in the same order, so objects that compare equal always hash alike. The other
 * 18 fields declared here (project, address, run and def ids, question, dispatch, handler, demand,
 * contract, rebackCS and the three costs) never affect equality, hashing or the string form.
 * isEditable is the only logic that reads a field's value, and it looks at dataStatus alone.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class rComplainFault extends BaseModel
{

	/**
	 * Every field is initially null, and no constructor or setter here fills defaults, so callers
	 * reading any getter must handle null.
	 */
	protected String id;
	protected String orderNo;
	protected String remark;
	protected String regStaffId;
	protected String regStaffName;
	/**
	 * Dates and times (regDate, regTime, dealTime, rebackTime, checkDate) are kept as raw strings;
	 * nothing in this class parses them or enforces a format, so comparisons or sorting on them
	 * are textual.
	 */
	protected String regDate;
	protected String customerNeedId;
	protected String customerNeedDesc;
	protected String customerContactId;
	protected String complainFault;
	protected String regTime;
	protected String reportId;
	protected String reportName;
	protected String reportPhone;
	protected String reportDesc;
	protected String dealDesc;
	/**
	 * Yes/no flags such as ifEnd and ifReback are held as strings, and no accepted values are
	 * checked here; any text, including an empty string, is stored unchanged.
	 */
	protected String ifEnd;
	protected String dealManId;
	protected String dealManName;
	protected String dealTime;
	protected String ifReback;
	protected String customerId;
	protected String customerName;
	protected String rebackManId;
	protected String rebackManName;
	protected String rebackDesc;
	protected String rebackTime;
	/**
	 * dataStatus is the one field whose value this class interprets: exactly "new" or "abort"
	 * makes isEditable return true.
	 */
	protected String dataStatus;
	protected String checkStaffId;
	protected String checkStaffName;
	protected String checkDate;
	protected String memberCode;
	protected String projectId;
	protected String projectName;
	protected String serverTypeCode;
	protected String serverTypeName;
	protected String reportAddress;
	/**
	 * runId and defId, like every field declared from projectId down to totalCosts, take no part
	 * in equals, hashCode or toString, so two tickets differing only in these compare equal.
	 */
	protected String runId;
	protected String defId;
	protected String questionType;
	protected String questionLevel;
	protected String dispatchStaffId;
	protected String dispatchStaffName;
	protected String specifyHandlerId;
	protected String specifyHandlerName;
	protected String handleDemand;
	protected String contractId;
	protected String contractName;
	protected String rebackCS;
	/**
	 * The costs are boxed Doubles and may be null, so arithmetic that unboxes them, e.g.
	 * laborCosts + fittingCosts, throws NullPointerException when either is unset.
	 */
	protected Double laborCosts;
	protected Double fittingCosts;
	/**
	 * totalCosts is stored as given and is not derived from laborCosts and fittingCosts in this
	 * class; setting labor 30.0 and fitting 20.0 leaves totalCosts null until setTotalCosts is
	 * called.
	 */
	protected Double totalCosts;

	public String getRunId()
	{
		return this.runId;
	}

	public void setRunId(String runId)
	{
		this.runId = runId;
	}

	public String getDefId()
	{
		return this.defId;
	}

	public void setDefId(String defId)
	{
		this.defId = defId;
	}

	public String getServerTypeCode()
	{
		return this.serverTypeCode;
	}

	public void setServerTypeCode(String serverTypeCode)
	{
		this.serverTypeCode = serverTypeCode;
	}

	public String getServerTypeName()
	{
		return this.serverTypeName;
	}

	public void setServerTypeName(String serverTypeName)
	{
		this.serverTypeName = serverTypeName;
	}

	public String getReportAddress()
	{
		return this.reportAddress;
	}

	public void setReportAddress(String reportAddress)
	{
		this.reportAddress = reportAddress;
	}

	public String getQuestionType()
	{
		return this.questionType;
	}

	public void setQuestionType(String questionType)
	{
		this.questionType = questionType;
	}

	public String getQuestionLevel()
	{
		return this.questionLevel;
	}

	public void setQuestionLevel(String questionLevel)
	{
		this.questionLevel = questionLevel;
	}

	public String getDispatchStaffId()
	{
		return this.dispatchStaffId;
	}

	public void setDispatchStaffId(String dispatchStaffId)
	{
		this.dispatchStaffId = dispatchStaffId;
	}

	public String getDispatchStaffName()
	{
		return this.dispatchStaffName;
	}

	public void setDispatchStaffName(String dispatchStaffName)
	{
		this.dispatchStaffName = dispatchStaffName;
	}

	public String getSpecifyHandlerId()
	{
		return this.specifyHandlerId;
	}

	public void setSpecifyHandlerId(String specifyHandlerId)
	{
		this.specifyHandlerId = specifyHandlerId;
	}

	public String getSpecifyHandlerName()
	{
		return this.specifyHandlerName;
	}

	public void setSpecifyHandlerName(String specifyHandlerName)
	{
		this.specifyHandlerName = specifyHandlerName;
	}

	public String getHandleDemand()
	{
		return this.handleDemand;
	}

	public void setHandleDemand(String handleDemand)
	{
		this.handleDemand = handleDemand;
	}

	public Double getLaborCosts()
	{
		return this.laborCosts;
	}

	public void setLaborCosts(Double laborCosts)
	{
		this.laborCosts = laborCosts;
	}

	public Double getFittingCosts()
	{
		return this.fittingCosts;
	}

	public void setFittingCosts(Double fittingCosts)
	{
		this.fittingCosts = fittingCosts;
	}

	public Double getTotalCosts()
	{
		return this.totalCosts;
	}

	/**
	 * Stores the value without checking it against the other two costs, so a total of 10.0 beside
	 * parts summing to 50.0 is accepted.
	 */
	public void setTotalCosts(Double totalCosts)
	{
		this.totalCosts = totalCosts;
	}

	public String getContractId()
	{
		return this.contractId;
	}

	public void setContractId(String contractId)
	{
		this.contractId = contractId;
	}

	public String getContractName()
	{
		return this.contractName;
	}

	public void setContractName(String contractName)
	{
		this.contractName = contractName;
	}


	public String getRebackCS()
	{
		return this.rebackCS;
	}

	public void setRebackCS(String rebackCS)
	{
		this.rebackCS = rebackCS;
	}


	public void setProjectName(String projectName)
	{
		this.projectName = projectName;
	}

	public String getProjectName()
	{
		return this.projectName;
	}

	/**
	 * id is one of the 34 fields feeding equals and hashCode, so changing it on an object already
	 * held in a HashSet or used as a HashMap key leaves it filed under its old hash.
	 */
	public void setId(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return this.id;
	}

	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}

	public String getOrderNo()
	{
		return this.orderNo;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public String getRemark()
	{
		return this.remark;
	}

	public void setRegStaffId(String regStaffId)
	{
		this.regStaffId = regStaffId;
	}

	public String getRegStaffId()
	{
		return this.regStaffId;
	}

	public void setRegStaffName(String regStaffName)
	{
		this.regStaffName = regStaffName;
	}

	public String getRegStaffName()
	{
		return this.regStaffName;
	}

	public void setRegDate(String regDate)
	{
		this.regDate = regDate;
	}

	public String getRegDate()
	{
		return this.regDate;
	}

	public void setCustomerNeedId(String customerNeedId)
	{
		this.customerNeedId = customerNeedId;
	}

	public String getCustomerNeedId()
	{
		return this.customerNeedId;
	}

	public void setCustomerNeedDesc(String customerNeedDesc)
	{
		this.customerNeedDesc = customerNeedDesc;
	}

	public String getCustomerNeedDesc()
	{
		return this.customerNeedDesc;
	}

	public void setCustomerContactId(String customerContactId)
	{
		this.customerContactId = customerContactId;
	}

	public String getCustomerContactId()
	{
		return this.customerContactId;
	}

	public void setProjectId(String projectId)
	{
		this.projectId = projectId;
	}

	public String getProjectId()
	{
		return this.projectId;
	}

	public void setComplainFault(String complainFault)
	{
		this.complainFault = complainFault;
	}

	public String getComplainFault()
	{
		return this.complainFault;
	}

	public void setRegTime(String regTime)
	{
		this.regTime = regTime;
	}

	public String getRegTime()
	{
		return this.regTime;
	}

	public void setReportId(String reportId)
	{
		this.reportId = reportId;
	}

	public String getReportId()
	{
		return this.reportId;
	}

	public void setReportName(String reportName)
	{
		this.reportName = reportName;
	}

	public String getReportName()
	{
		return this.reportName;
	}

	public void setReportPhone(String reportPhone)
	{
		this.reportPhone = reportPhone;
	}

	public String getReportPhone()
	{
		return this.reportPhone;
	}

	public void setReportDesc(String reportDesc)
	{
		this.reportDesc = reportDesc;
	}

	public String getReportDesc()
	{
		return this.reportDesc;
	}

	public void setDealDesc(String dealDesc)
	{
		this.dealDesc = dealDesc;
	}

	public String getDealDesc()
	{
		return this.dealDesc;
	}

	public void setIfEnd(String ifEnd)
	{
		this.ifEnd = ifEnd;
	}

	public String getIfEnd()
	{
		return this.ifEnd;
	}

	public void setDealManId(String dealManId)
	{
		this.dealManId = dealManId;
	}

	public String getDealManId()
	{
		return this.dealManId;
	}

	public void setDealManName(String dealManName)
	{
		this.dealManName = dealManName;
	}

	public String getDealManName()
	{
		return this.dealManName;
	}

	public void setDealTime(String dealTime)
	{
		this.dealTime = dealTime;
	}

	public String getDealTime()
	{
		return this.dealTime;
	}

	public void setIfReback(String ifReback)
	{
		this.ifReback = ifReback;
	}

	public String getIfReback()
	{
		return this.ifReback;
	}

	public void setCustomerId(String customerId)
	{
		this.customerId = customerId;
	}

	public String getCustomerId()
	{
		return this.customerId;
	}

	public void setCustomerName(String customerName)
	{
		this.customerName = customerName;
	}

	public String getCustomerName()
	{
		return this.customerName;
	}

	public void setRebackManId(String rebackManId)
	{
		this.rebackManId = rebackManId;
	}

	public String getRebackManId()
	{
		return this.rebackManId;
	}

	public void setRebackManName(String rebackManName)
	{
		this.rebackManName = rebackManName;
	}

	public String getRebackManName()
	{
		return this.rebackManName;
	}

	public void setRebackDesc(String rebackDesc)
	{
		this.rebackDesc = rebackDesc;
	}

	public String getRebackDesc()
	{
		return this.rebackDesc;
	}

	public void setRebackTime(String rebackTime)
	{
		this.rebackTime = rebackTime;
	}

	public String getRebackTime()
	{
		return this.rebackTime;
	}

	/**
	 * Changing dataStatus flips the result of isEditable and also changes equals and hashCode,
	 * since dataStatus is among the compared fields.
	 */
	public void setDataStatus(String dataStatus)
	{
		this.dataStatus = dataStatus;
	}

	public String getDataStatus()
	{
		return this.dataStatus;
	}

	public void setCheckStaffId(String checkStaffId)
	{
		this.checkStaffId = checkStaffId;
	}

	public String getCheckStaffId()
	{
		return this.checkStaffId;
	}

	public void setCheckStaffName(String checkStaffName)
	{
		this.checkStaffName = checkStaffName;
	}

	public String getCheckStaffName()
	{
		return this.checkStaffName;
	}

	public void setCheckDate(String checkDate)
	{
		this.checkDate = checkDate;
	}

	public String getCheckDate()
	{
		return this.checkDate;
	}

	public void setMemberCode(String memberCode)
	{
		this.memberCode = memberCode;
	}

	public String getMemberCode()
	{
		return this.memberCode;
	}

	/**
	 * Returns false for null and for any object that is not an rComplainFault, because instanceof
	 * is false in both cases; subclass instances pass the check. Nothing from the superclass is
	 * consulted, only the fields appended below.
	 */
	public boolean equals(Object obj)
	{
		if ( (obj instanceof rComplainFault)== false) {
			return false;
		}
		rComplainFault rhs = (rComplainFault)obj;
		// EqualsBuilder treats two nulls as equal and compares non-null values with their own
		// equals, so two fresh objects with every field null are equal, and so are two tickets
		// that match on these 34 fields but carry different projectId or totalCosts.
		EqualsBuilder equalsBuilder = new EqualsBuilder();
		equalsBuilder.append(this.id, rhs.id);
		equalsBuilder.append(this.orderNo, rhs.orderNo);
		equalsBuilder.append(this.remark, rhs.remark);
		equalsBuilder.append(this.regStaffId, rhs.regStaffId);
		equalsBuilder.append(this.regStaffName, rhs.regStaffName);
		equalsBuilder.append(this.regDate, rhs.regDate);
		equalsBuilder.append(this.customerNeedId, rhs.customerNeedId);
		equalsBuilder.append(this.customerNeedDesc, rhs.customerNeedDesc);
		equalsBuilder.append(this.customerContactId, rhs.customerContactId);
		equalsBuilder.append(this.complainFault, rhs.complainFault);
		equalsBuilder.append(this.regTime, rhs.regTime);
		equalsBuilder.append(this.reportId, rhs.reportId);
		equalsBuilder.append(this.reportName, rhs.reportName);
		equalsBuilder.append(this.reportPhone, rhs.reportPhone);
		equalsBuilder.append(this.reportDesc, rhs.reportDesc);
		equalsBuilder.append(this.dealDesc, rhs.dealDesc);
		equalsBuilder.append(this.ifEnd, rhs.ifEnd);
		equalsBuilder.append(this.dealManId, rhs.dealManId);
		equalsBuilder.append(this.dealManName, rhs.dealManName);
		equalsBuilder.append(this.dealTime, rhs.dealTime);
		equalsBuilder.append(this.ifReback, rhs.ifReback);
		equalsBuilder.append(this.customerId, rhs.customerId);
		equalsBuilder.append(this.customerName, rhs.customerName);
		equalsBuilder.append(this.rebackManId, rhs.rebackManId);
		equalsBuilder.append(this.rebackManName, rhs.rebackManName);
		equalsBuilder.append(this.rebackDesc, rhs.rebackDesc);
		equalsBuilder.append(this.rebackTime, rhs.rebackTime);
		equalsBuilder.append(this.dataStatus, rhs.dataStatus);
		equalsBuilder.append(this.checkStaffId, rhs.checkStaffId);
		equalsBuilder.append(this.checkStaffName, rhs.checkStaffName);
		equalsBuilder.append(this.checkDate, rhs.checkDate);
		equalsBuilder.append(this.memberCode, rhs.memberCode);
		equalsBuilder.append(this.serverTypeCode, rhs.serverTypeCode);
		equalsBuilder.append(this.serverTypeName, rhs.serverTypeName);
		// isEquals is false as soon as any appended pair differs; the order of the appends changes
		// only how soon later comparisons are skipped, not the result.
		return equalsBuilder.isEquals();
	}

	/**
	 * Hashes exactly the fields equals compares, keeping the contract that equal objects share a
	 * hash code; adding a field to one method without the other would break HashMap and HashSet
	 * lookups.
	 */
	public int hashCode()
	{
		// HashCodeBuilder requires both arguments to be odd and non-zero and throws
		// IllegalArgumentException otherwise; both given values are odd. The first seeds the
		// running total and the second multiplies it before each field is added.
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder(-82280557, -700257973);
		// A null field contributes zero for that step, so an all-null ticket still yields a stable
		// hash rather than throwing.
		hashCodeBuilder.append(this.id);
		hashCodeBuilder.append(this.orderNo);
		hashCodeBuilder.append(this.remark);
		hashCodeBuilder.append(this.regStaffId);
		hashCodeBuilder.append(this.regStaffName);
		hashCodeBuilder.append(this.regDate);
		hashCodeBuilder.append(this.customerNeedId);
		hashCodeBuilder.append(this.customerNeedDesc);
		hashCodeBuilder.append(this.customerContactId);
		hashCodeBuilder.append(this.complainFault);
		hashCodeBuilder.append(this.regTime);
		hashCodeBuilder.append(this.reportId);
		hashCodeBuilder.append(this.reportName);
		hashCodeBuilder.append(this.reportPhone);
		hashCodeBuilder.append(this.reportDesc);
		hashCodeBuilder.append(this.dealDesc);
		hashCodeBuilder.append(this.ifEnd);
		hashCodeBuilder.append(this.dealManId);
		hashCodeBuilder.append(this.dealManName);
		hashCodeBuilder.append(this.dealTime);
		hashCodeBuilder.append(this.ifReback);
		hashCodeBuilder.append(this.customerId);
		hashCodeBuilder.append(this.customerName);
		hashCodeBuilder.append(this.rebackManId);
		hashCodeBuilder.append(this.rebackManName);
		hashCodeBuilder.append(this.rebackDesc);
		hashCodeBuilder.append(this.rebackTime);
		hashCodeBuilder.append(this.dataStatus);
		hashCodeBuilder.append(this.checkStaffId);
		hashCodeBuilder.append(this.checkStaffName);
		hashCodeBuilder.append(this.checkDate);
		hashCodeBuilder.append(this.memberCode);
		hashCodeBuilder.append(this.serverTypeCode);
		hashCodeBuilder.append(this.serverTypeName);
		// The hash is recomputed on every call from the current field values, so it changes
		// whenever any of the 34 fields is set to a different value.
		return hashCodeBuilder.toHashCode();
	}

	/**
	 * Produces the default ToStringBuilder style, the class name and identity hash followed by
	 * name=value pairs in brackets, e.g. rComplainFault@…[id=7,orderNo=<null>,…]; null fields
	 * print as <null>.
	 */
	public String toString()
	{
		ToStringBuilder toStringBuilder = new ToStringBuilder(this);
		// Only the 34 compared fields are listed, so costs, contract, dispatch and project data
		// never appear in log output built from this method.
		toStringBuilder.append("id", this.id);
		toStringBuilder.append("orderNo", this.orderNo);
		toStringBuilder.append("remark", this.remark);
		toStringBuilder.append("regStaffId", this.regStaffId);
		toStringBuilder.append("regStaffName", this.regStaffName);
		toStringBuilder.append("regDate", this.regDate);
		toStringBuilder.append("customerNeedId", this.customerNeedId);
		toStringBuilder.append("customerNeedDesc", this.customerNeedDesc);
		toStringBuilder.append("customerContactId", this.customerContactId);
		toStringBuilder.append("complainFault", this.complainFault);
		toStringBuilder.append("regTime", this.regTime);
		toStringBuilder.append("reportId", this.reportId);
		toStringBuilder.append("reportName", this.reportName);
		toStringBuilder.append("reportPhone", this.reportPhone);
		toStringBuilder.append("reportDesc", this.reportDesc);
		toStringBuilder.append("dealDesc", this.dealDesc);
		toStringBuilder.append("ifEnd", this.ifEnd);
		toStringBuilder.append("dealManId", this.dealManId);
		toStringBuilder.append("dealManName", this.dealManName);
		toStringBuilder.append("dealTime", this.dealTime);
		toStringBuilder.append("ifReback", this.ifReback);
		toStringBuilder.append("customerId", this.customerId);
		toStringBuilder.append("customerName", this.customerName);
		toStringBuilder.append("rebackManId", this.rebackManId);
		toStringBuilder.append("rebackManName", this.rebackManName);
		toStringBuilder.append("rebackDesc", this.rebackDesc);
		toStringBuilder.append("rebackTime", this.rebackTime);
		toStringBuilder.append("dataStatus", this.dataStatus);
		toStringBuilder.append("checkStaffId", this.checkStaffId);
		toStringBuilder.append("checkStaffName", this.checkStaffName);
		toStringBuilder.append("checkDate", this.checkDate);
		toStringBuilder.append("memberCode", this.memberCode);
		toStringBuilder.append("serverTypeCode", this.serverTypeCode);
		toStringBuilder.append("serverTypeName", this.serverTypeName);
		return toStringBuilder.toString();
	}

	/**
	 * Under JavaBeans naming this boolean method reads as a property called editable, although no
	 * field backs it and it has no setter.
	 */
	public boolean isEditable() {
		// The constant-first equals makes a null dataStatus return false instead of throwing. The
		// match is exact and case-sensitive: "new" gives true, "New" or "new " gives false, and
		// "abort" is the only other value accepted.
		return ("new".equals(dataStatus) || "abort".equals(dataStatus));
	}

}
