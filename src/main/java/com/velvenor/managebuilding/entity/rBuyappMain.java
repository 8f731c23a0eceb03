/*
 * Carries one purchase application header as a plain mutable bean: every field is a protected
 * String, set and read only through the matching setter and getter, with no validation, defaults
 * or derived values. Code/name pairs such as buyappDeptCode and buyappDeptName, or
 * buyappStatusCode and buyappStatusName, are stored independently, so a caller that changes a code
 * must also set its name. Protected fields can be read directly by subclasses and by classes in
 * the same package.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

/**
 * 
 * <pre>
 * desc    : 购置申请报文定义
 * </pre>
 */
@SuppressWarnings("unused")
public class rBuyappMain extends BaseModel {
	
	/**
	 * 主键
	 */
	protected String id;
	/**
	 * 排序号
	 */
	protected String orderNo;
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
	 * 企业代码 供应商code企业代码 客户代码
	 */
	protected String memberCode;



	/**
	 * No documentation given; held as an opaque String, read and written only through getRunId and
	 * setRunId, which sit further down beside getDefId and setDefId.
	 */
	protected String runId;


	
	protected String defId;
	/**
	 * 物料类别，取自物料类别表
	 */
	protected String materialKindCode;
	/**
	 * 物料类别名称 取自物料类别表
	 */
	protected String materialKindName;
	/**
	 * 申请名称
	 */
	protected String buyappName;
	/**
	 * 申请编号，取用流水号
	 */
	protected String buyappId;
	/**
	 * 申请日期，取自当前日期
	 */
	protected String buyappDate;
	/**
	 * 申请编号取用流水号
	 */
	protected String buyappNo;
	/**
	 * 申请部门
	 */
	protected String buyappDeptName;
	/**
	 * 申请部门编码
	 */
	protected String buyappDeptCode;
	/**
	 * 申请公司
	 */
	protected String buyappCom;
	/**
	 * 预计采购费用 取明细表中相同申请编号下，项目之和（3%也即预计采购费用 元
	 */
	protected String buyappSum;
	/**
	 * 审批人姓名
	 */
	protected String buyaprovName;
	/**
	 * 审批人
	 */
	protected String buyaprovId;
	/**
	 * 审批日期
	 */
	protected String buyaprovDate;
	/**
	 * 申请状态
	 */
	protected String buyappStatusName;
	/**
	 * 申请状态id
	 */
	protected String buyappStatusCode;
	/**
	 * 施工项目名称
	 */
	protected String projectName;
	/**
	 * 施工项目id
	 */
	protected String projectId;
	/**
	 * 采购计划主表 当前主表中显示未被引用的计划，用于在计划中反查显示未没被引用计划。由页面根据采购申请明细保存时对采购计划主表id进行登记
	 */
	protected String planMainid;
	/**
	 * 采购计划细表
	 */
	protected String planSubid;

 	/**
	 * 采购申请用途编码
	 */
	protected String buyPurposeCode;
	/**
	 * 采购申请用途名称
	 */
	protected String buyPurposeName;


 
	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return this.id;
	}
	/**
	 * orderNo is a String here, so any sort on the raw value is lexical: "10" comes before "9"
	 * unless the caller parses it.
	 */
	public void setOrderNo(String orderNo){
		this.orderNo = orderNo;
	}

	public String getOrderNo(){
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
	public void setMemberCode(String memberCode){
		this.memberCode = memberCode;
	}

	public String getMemberCode(){
		return this.memberCode;
	}
	/**
	 * Setting the kind code leaves materialKindName untouched; the two are independent fields and
	 * callers keep them consistent.
	 */
	public void setMaterialKindCode(String materialKindCode){
		this.materialKindCode = materialKindCode;
	}

	public String getMaterialKindCode(){
		return this.materialKindCode;
	}
	public void setMaterialKindName(String materialKindName){
		this.materialKindName = materialKindName;
	}

	public String getMaterialKindName(){
		return this.materialKindName;
	}
	public void setBuyappName(String buyappName){
		this.buyappName = buyappName;
	}

	public String getBuyappName(){
		return this.buyappName;
	}
	/**
	 * buyappId and buyappNo are separate fields with no link in this class; setting one leaves the
	 * other as it was.
	 */
	public void setBuyappId(String buyappId){
		this.buyappId = buyappId;
	}

	public String getBuyappId(){
		return this.buyappId;
	}
	/**
	 * Dates in this class, including regDate and buyaprovDate, are Strings stored as given, with
	 * no parsing or format check.
	 */
	public void setBuyappDate(String buyappDate){
		this.buyappDate = buyappDate;
	}

	public String getBuyappDate(){
		return this.buyappDate;
	}
	public void setBuyappNo(String buyappNo){
		this.buyappNo = buyappNo;
	}

	public String getBuyappNo(){
		return this.buyappNo;
	}
	public void setBuyappDeptName(String buyappDeptName){
		this.buyappDeptName = buyappDeptName;
	}

	public String getBuyappDeptName(){
		return this.buyappDeptName;
	}
	public void setBuyappDeptCode(String buyappDeptCode){
		this.buyappDeptCode = buyappDeptCode;
	}

	public String getBuyappDeptCode(){
		return this.buyappDeptCode;
	}
	public void setBuyappCom(String buyappCom){
		this.buyappCom = buyappCom;
	}

	public String getBuyappCom(){
		return this.buyappCom;
	}
	/**
	 * The total is kept as text and never recomputed here, so summing the detail lines must be
	 * done before this call, and arithmetic on the returned value needs parsing first; an empty or
	 * null string is stored unchanged.
	 */
	public void setBuyappSum(String buyappSum){
		this.buyappSum = buyappSum;
	}

	public String getBuyappSum(){
		return this.buyappSum;
	}
	public void setBuyaprovName(String buyaprovName){
		this.buyaprovName = buyaprovName;
	}

	public String getBuyaprovName(){
		return this.buyaprovName;
	}
	public void setBuyaprovId(String buyaprovId){
		this.buyaprovId = buyaprovId;
	}

	public String getBuyaprovId(){
		return this.buyaprovId;
	}
	public void setBuyaprovDate(String buyaprovDate){
		this.buyaprovDate = buyaprovDate;
	}

	public String getBuyaprovDate(){
		return this.buyaprovDate;
	}
	public void setBuyappStatusName(String buyappStatusName){
		this.buyappStatusName = buyappStatusName;
	}

	public String getBuyappStatusName(){
		return this.buyappStatusName;
	}
	public void setBuyappStatusCode(String buyappStatusCode){
		this.buyappStatusCode = buyappStatusCode;
	}

	public String getBuyappStatusCode(){
		return this.buyappStatusCode;
	}
	public void setProjectName(String projectName){
		this.projectName = projectName;
	}

	public String getProjectName(){
		return this.projectName;
	}
	/**
	 * projectId and projectName are stored separately; changing the id does not refresh the name.
	 */
	public void setProjectId(String projectId){
		this.projectId = projectId;
	}

	public String getProjectId(){
		return this.projectId;
	}



	public String getRunId() {
		return runId;
	}

	public void setRunId(String runId) {
		this.runId = runId;
	}

	public String getDefId() {
		return defId;
	}

	public void setDefId(String defId) {
		this.defId = defId;
	}

	/**
	 * Stores the plan header id as given; this class neither looks up that plan nor records that
	 * it has been used, so the registration described in the field documentation happens outside
	 * it.
	 */
	public void setPlanMainid(String planMainid){
		this.planMainid = planMainid;
	}

	public String getPlanMainid(){
		return this.planMainid;
	}
	public void setPlanSubid(String planSubid){
		this.planSubid = planSubid;
	}

	public String getPlanSubid(){
		return this.planSubid;
	}

	/**
	 * buyPurposeCode and buyPurposeName, like the other code/name pairs, are set independently of
	 * each other.
	 */
	public String getBuyPurposeCode() {
		return buyPurposeCode;
	}

	public void setBuyPurposeCode(String buyPurposeCode) {
		this.buyPurposeCode = buyPurposeCode;
	}

	public String getBuyPurposeName() {
		return buyPurposeName;
	}

	public void setBuyPurposeName(String buyPurposeName) {
		this.buyPurposeName = buyPurposeName;
	}
}
