/*
 * Holds one detail row of a requisition as plain fields with a getter and setter for each, tied to
 * its header record through mainId. No method computes, validates or links values: every getter
 * returns its field and every setter overwrites it. Totals, tax amounts and stock figures are
 * therefore only as consistent as the caller makes them. Most numbers are boxed Double or Long and
 * start as null, while moutRecnumThis, sendQuantity and returnQuantity are primitive double and
 * start at 0.0.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

/**
 * 领用明细表
 */
public class rOutappSub extends BaseModel{
	/**
	 *主键
	 */
	protected String id;
	/**
	 *排序号
	 */
	protected Long orderNo;
	/**
	 *备注
	 */
	protected String remark;
	/**
	 *登记人员
	 */
	protected String regStaffId;
	/**
	 *登记人员
	 */
	protected String regStaffName;
	/**
	 *登记日期
	 */
	protected String regDate;
	/**
	 * Carries no description of its own; setMemberCode and getMemberCode are the only members here
	 * that read or write it.
	 */
	protected String memberCode;
	/**
	 * 主表主键
	 */
	protected String mainId;
	/**
	 *物资类型编码
	 */
	protected String materialKindCode;
	/**
	 *物资类型
	 */
	protected String materialKindName;
	/**
	 *物资名称
	 */
	protected String materialName;
	/**
	 *规格型号
	 */
	protected String mtype;
	/**
	 *单位
	 */
	protected String munit;
	/**
	 *数量
	 */
	protected Double moutNumber;
	/**
	 *本次出库数量
	 */
	protected double moutRecnumThis;

	/**
	 * Returns the primitive field, so a row where it was never set reads 0.0, not null, unlike the
	 * boxed moutRecnum and moutNumber.
	 */
	public double getMoutRecnumThis() {
		return moutRecnumThis;
	}

	/**
	 * Takes a primitive, so a caller passing a null Double fails with NullPointerException while
	 * unboxing, before this body runs; the field can never hold null.
	 */
	public void setMoutRecnumThis(double moutRecnumThis) {
		this.moutRecnumThis = moutRecnumThis;
	}

	/**
	 *单价
	 */
	protected Double moutPrice;
	/**
	 *金额
	 */
	protected Double moutsumPrice;
	/**
	 *税率
	 */
	protected Double mouttaxRate;
	/**
	 *含税单价
	 */
	protected Double mtoutPrice;
	/**
	 *含税金额
	 */
	protected Double mtsumPrice;
	/**
	 *折扣率
	 */
	protected Double discountRate;
	/**
	 *调整后含税金额
	 */
	protected Double poutsumPrice;
	/**
	 *调整后不含税金额
	 */
	protected Double ptoutsumPrice;
	/**
	 *调整后税率金额
	 */
	protected Double pdealsumPrice;
	/**
	 *源记录类型：来自于采购入库。具体到业务单据
	 */
	protected String originalRecKind;
	/**
	 *原记录ID
	 */
	protected String originalRecId;
	/**
	 *计划入库数量
	 */
	protected Double moutRecnum;

	/**
	 * Declared above the orgunitCode field further down; Java resolves fields across the whole
	 * class, so source order does not matter here.
	 */
	public String getOrgunitCode() {
		return orgunitCode;
	}

	public void setOrgunitCode(String orgunitCode) {
		this.orgunitCode = orgunitCode;
	}

	public String getOrgunitName() {
		return orgunitName;
	}

	public void setOrgunitName(String orgunitName) {
		this.orgunitName = orgunitName;
	}

	/**
	 *状态
	 */
	protected String moutStatus;
	/**
	 *仓库名称
	 */
	protected String storageName;
	/**
	 *仓库ID
	 */
	protected String storageId;
	/**
	 *出库类型：质量异常出库ID
	 */
	protected String moutkindCode;
	/**
	 *编码：系统自动生成
	 */
	protected String moutbillNo;
	/**
	 *客户ID
	 */
	protected String mcustomerId;
	/**
	 *客户名称
	 */
	protected String mcustomerName;
	/**
	 *合同ID
	 */
	protected String mcontractId;
	/**
	 *合同名称
	 */
	protected String mcontractName;
	/**
	 *出库申请人
	 */
	protected String moutappmanId;
	/**
	 *出库申请人
	 */
	protected String moutappmanName;
	/**
	 *出库申请日期
	 */
	protected String moutappDate;
	/**
	 *审核人ID
	 */
	protected String moutapromanId;
	/**
	 *审核人
	 */
	protected String moutapromanName;
	/**
	 *审核日期
	 */
	protected String moutaproDate;
	/**
	 *经办人ID
	 */
	protected String moutdealmanId;
	/**
	 *经办人
	 */
	protected String moutdealmanName;
	/**
	 *经办日期
	 */
	protected String moutdealDate;
	/**
	 *确认经办人ID
	 */
	protected String moutconfmanId;
	/**
	 *确认经办人
	 */
	protected String moutconfmanName;
	/**
	 *确认日期
	 */
	protected String moutconfDate;

	/**
	 * 领用部门名称
	 */
	protected String orgunitName;

	/**
	 * 领用部门代码
	 */
	protected String orgunitCode;

	/**施工单位名称*/
	protected String outRelformName;

	/**
	 * 施工单位编码
	 */
	protected String outRelformNo;

	/**
	 * 是否是按规则：1是，0否
	 */
	protected String ifByRule;

	/**
	 * 领用数量
	 */
	protected Double outappNumber;

	public String getOutRelformName() {
		return outRelformName;
	}

	public void setOutRelformName(String outRelformName) {
		this.outRelformName = outRelformName;
	}

	public String getOutRelformNo() {
		return outRelformNo;
	}

	public void setOutRelformNo(String outRelformNo) {
		this.outRelformNo = outRelformNo;
	}

	/**
	 * Returns the flag exactly as stored; nothing here restricts it to the 1 or 0 values given on
	 * the field, so null or any other text passes through.
	 */
	public String getIfByRule() {
		return ifByRule;
	}

	public void setIfByRule(String ifByRule) {
		this.ifByRule = ifByRule;
	}

	/**
	 * Boxed, so null means no quantity was set; it is stored independently of moutNumber,
	 * moutRecnum and moutRecnumThis, and no method compares them.
	 */
	public Double getOutappNumber() {
		return outappNumber;
	}

	public void setOutappNumber(Double outappNumber) {
		this.outappNumber = outappNumber;
	}

	/**
	 * 上期份数数
	 */
	protected double sendQuantity;

	/**
	 * Declared to return Double but reads a primitive double, so autoboxing always yields a
	 * non-null value; an unset count comes back as 0.0.
	 */
	public Double getSendQuantity() {
		return sendQuantity;
	}

	/**
	 * The primitive parameter means a null Double argument throws NullPointerException at the call
	 * site, as with setReturnQuantity below.
	 */
	public void setSendQuantity(double sendQuantity) {
		this.sendQuantity = sendQuantity;
	}

	/**
	 * Same boxing as getSendQuantity; the returnQuantity field is declared after this method,
	 * which Java permits.
	 */
	public Double getReturnQuantity() {
		return returnQuantity;
	}

	public void setReturnQuantity(double returnQuantity) {
		this.returnQuantity = returnQuantity;
	}

	/**
	 * 本期发放数
	 */
	protected double returnQuantity;

	/**
	 * 转换系数
	 */
	protected String conversionRelationship;

	/**
	 * Kept as text rather than a number; this class never parses it, so any format check falls to
	 * the code that reads it.
	 */
	public String getConversionRelationship() {
		return conversionRelationship;
	}

	public void setConversionRelationship(String conversionRelationship) {
		this.conversionRelationship = conversionRelationship;
	}

	/**
	 * 仓库物资库存
	 */
	protected Double mappStorageNum;

	public String getMaterialId() {
		return materialId;
	}

	public void setMaterialId(String materialId) {
		this.materialId = materialId;
	}

	/**
	 * 物资ID
	 */
	protected String materialId;

	/**
	 * 物资自编码
	 */
	protected String materialSelfCode;
	/**
	 * 物资编码
	 */
	protected String materialCode;

	/**
	 * 入库类型
	 */
	protected String inBillKindCode;

	/**
	 * 出库类型
	 */
	protected String outBillKindCode;

	public String getMaterialSelfCode() {
		return materialSelfCode;
	}

	public void setMaterialSelfCode(String materialSelfCode) {
		this.materialSelfCode = materialSelfCode;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public String getInBillKindCode() {
		return inBillKindCode;
	}

	public void setInBillKindCode(String inBillKindCode) {
		this.inBillKindCode = inBillKindCode;
	}

	public String getOutBillKindCode() {
		return outBillKindCode;
	}

	public void setOutBillKindCode(String outBillKindCode) {
		this.outBillKindCode = outBillKindCode;
	}

	/**
	 * The stock figure is only carried on the row; no method here compares it with outappNumber or
	 * moutNumber, so this class does not refuse a quantity larger than stock.
	 */
	public Double getMappStorageNum() {
		return mappStorageNum;
	}

	public void setMappStorageNum(Double mappStorageNum) {
		this.mappStorageNum = mappStorageNum;
	}

	public String getMaterialKindName() {
		return materialKindName;
	}

	public void setMaterialKindName(String materialKindName) {
		this.materialKindName = materialKindName;
	}

	public void setId(String id){
		this.id = id;
	}
	public String getId(){
		return this.id;
	}
	/**
	 * Boxed Long, so a row without a sort number has orderNo null rather than 0; comparisons on it
	 * need a null check first.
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
	/**
	 * Stored as a string in whatever form the caller gives; this class does not parse it or check
	 * it against the other date fields.
	 */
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
	 * mainId is the only link from this detail row back to its header record; the setter accepts
	 * any value, including null, without checking that the header exists.
	 */
	public void setMainId(String mainId){
		this.mainId = mainId;
	}
	public String getMainId(){
		return this.mainId;
	}
	public void setMaterialKindCode(String materialKindCode){
		this.materialKindCode = materialKindCode;
	}
	public String getMaterialKindCode(){
		return this.materialKindCode;
	}
	public void setMaterialName(String materialName){
		this.materialName = materialName;
	}
	public String getMaterialName(){
		return this.materialName;
	}
	public void setMtype(String mtype){
		this.mtype = mtype;
	}
	public String getMtype(){
		return this.mtype;
	}
	public void setMunit(String munit){
		this.munit = munit;
	}
	public String getMunit(){
		return this.munit;
	}
	/**
	 * moutNumber, moutRecnum and moutRecnumThis are three separate quantities with their own
	 * setters; setting one never changes the others.
	 */
	public void setMoutNumber(Double moutNumber){
		this.moutNumber = moutNumber;
	}
	public Double getMoutNumber(){
		return this.moutNumber;
	}
	public void setMoutPrice(Double moutPrice){
		this.moutPrice = moutPrice;
	}
	public Double getMoutPrice(){
		return this.moutPrice;
	}
	/**
	 * Not derived here from price and quantity: with moutPrice 2.5 and moutNumber 4 this stays
	 * null until a caller sets it, and then holds whatever was stored, 10.0 or otherwise.
	 */
	public void setMoutsumPrice(Double moutsumPrice){
		this.moutsumPrice = moutsumPrice;
	}
	public Double getMoutsumPrice(){
		return this.moutsumPrice;
	}
	/**
	 * The tax rate is returned as stored; this class fixes neither its scale nor its relation to
	 * mtoutPrice and mtsumPrice.
	 */
	public void setMouttaxRate(Double mouttaxRate){
		this.mouttaxRate = mouttaxRate;
	}
	public Double getMouttaxRate(){
		return this.mouttaxRate;
	}
	public void setMtoutPrice(Double mtoutPrice){
		this.mtoutPrice = mtoutPrice;
	}
	public Double getMtoutPrice(){
		return this.mtoutPrice;
	}
	public void setMtsumPrice(Double mtsumPrice){
		this.mtsumPrice = mtsumPrice;
	}
	public Double getMtsumPrice(){
		return this.mtsumPrice;
	}
	public void setDiscountRate(Double discountRate){
		this.discountRate = discountRate;
	}
	public Double getDiscountRate(){
		return this.discountRate;
	}
	/**
	 * poutsumPrice, ptoutsumPrice and pdealsumPrice are independent fields, so updating one leaves
	 * the other two and the unadjusted amounts unchanged.
	 */
	public void setPoutsumPrice(Double poutsumPrice){
		this.poutsumPrice = poutsumPrice;
	}
	public Double getPoutsumPrice(){
		return this.poutsumPrice;
	}
	public void setPtoutsumPrice(Double ptoutsumPrice){
		this.ptoutsumPrice = ptoutsumPrice;
	}
	public Double getPtoutsumPrice(){
		return this.ptoutsumPrice;
	}
	public void setPdealsumPrice(Double pdealsumPrice){
		this.pdealsumPrice = pdealsumPrice;
	}
	public Double getPdealsumPrice(){
		return this.pdealsumPrice;
	}
	/**
	 * originalRecKind and originalRecId together point at the source record; they have separate
	 * setters, so both must be set to keep the reference whole.
	 */
	public void setOriginalRecKind(String originalRecKind){
		this.originalRecKind = originalRecKind;
	}
	public String getOriginalRecKind(){
		return this.originalRecKind;
	}
	public void setOriginalRecId(String originalRecId){
		this.originalRecId = originalRecId;
	}
	public String getOriginalRecId(){
		return this.originalRecId;
	}
	public void setMoutRecnum(Double moutRecnum){
		this.moutRecnum = moutRecnum;
	}
	public Double getMoutRecnum(){
		return this.moutRecnum;
	}
	public void setMoutStatus(String moutStatus){
		this.moutStatus = moutStatus;
	}
	public String getMoutStatus(){
		return this.moutStatus;
	}
	public void setMoutkindCode(String moutkindCode){
		this.moutkindCode = moutkindCode;
	}
	public String getMoutkindCode(){
		return this.moutkindCode;
	}
	public void setStorageName(String storageName){
		this.storageName = storageName;
	}
	public String getStorageName(){
		return this.storageName;
	}
	public void setStorageId(String storageId){
		this.storageId = storageId;
	}
	public String getStorageId(){
		return this.storageId;
	}
	/**
	 * Stores whatever bill number it receives; this class generates nothing, so the number has to
	 * be assigned before it is set here.
	 */
	public void setMoutbillNo(String moutbillNo){
		this.moutbillNo = moutbillNo;
	}
	public String getMoutbillNo(){
		return this.moutbillNo;
	}
	public void setMcustomerName(String mcustomerName){
		this.mcustomerName = mcustomerName;
	}
	public String getMcustomerName(){
		return this.mcustomerName;
	}
	/**
	 * Customer and contract each come as an id and a name set by separate calls, with no check
	 * that the two match.
	 */
	public void setMcustomerId(String mcustomerId){
		this.mcustomerId = mcustomerId;
	}
	public String getMcustomerId(){
		return this.mcustomerId;
	}
	public void setMcontractId(String mcontractId){
		this.mcontractId = mcontractId;
	}
	public String getMcontractId(){
		return this.mcontractId;
	}
	public void setMcontractName(String mcontractName){
		this.mcontractName = mcontractName;
	}
	public String getMcontractName(){
		return this.mcontractName;
	}
	/**
	 * Applicant, approver, handler and confirmer each use an id, a name and a date string, written
	 * one field per setter.
	 */
	public void setMoutappmanName(String moutappmanName){
		this.moutappmanName = moutappmanName;
	}
	public String getMoutappmanName(){
		return this.moutappmanName;
	}
	public void setMoutappmanId(String moutappmanId){
		this.moutappmanId = moutappmanId;
	}
	public String getMoutappmanId(){
		return this.moutappmanId;
	}
	public void setMoutappDate(String moutappDate){
		this.moutappDate = moutappDate;
	}
	public String getMoutappDate(){
		return this.moutappDate;
	}
	public void setMoutapromanName(String moutapromanName){
		this.moutapromanName = moutapromanName;
	}
	public String getMoutapromanName(){
		return this.moutapromanName;
	}
	public void setMoutapromanId(String moutapromanId){
		this.moutapromanId = moutapromanId;
	}
	public String getMoutapromanId(){
		return this.moutapromanId;
	}
	public void setMoutaproDate(String moutaproDate){
		this.moutaproDate = moutaproDate;
	}
	public String getMoutaproDate(){
		return this.moutaproDate;
	}
	public void setMoutdealmanName(String moutdealmanName){
		this.moutdealmanName = moutdealmanName;
	}
	public String getMoutdealmanName(){
		return this.moutdealmanName;
	}
	public void setMoutdealmanId(String moutdealmanId){
		this.moutdealmanId = moutdealmanId;
	}
	public String getMoutdealmanId(){
		return this.moutdealmanId;
	}
	/**
	 * The handling date is a string like the other dates here; the order of application, approval,
	 * handling and confirmation dates is not checked.
	 */
	public void setMoutdealDate(String moutdealDate){
		this.moutdealDate = moutdealDate;
	}
	public String getMoutdealDate(){
		return this.moutdealDate;
	}
	public void setMoutconfmanName(String moutconfmanName){
		this.moutconfmanName = moutconfmanName;
	}
	public String getMoutconfmanName(){
		return this.moutconfmanName;
	}
	public void setMoutconfmanId(String moutconfmanId){
		this.moutconfmanId = moutconfmanId;
	}
	public String getMoutconfmanId(){
		return this.moutconfmanId;
	}
	public void setMoutconfDate(String moutconfDate){
		this.moutconfDate = moutconfDate;
	}
	public String getMoutconfDate(){
		return this.moutconfDate;
	}
}
