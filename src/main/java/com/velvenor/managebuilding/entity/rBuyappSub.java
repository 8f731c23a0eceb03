/*
 * Carries one line of a purchase application as a mutable bean whose fields are all protected
 * Strings, set and read only through their accessors. mainid holds the id of the owning header,
 * and buyappNo and buyappCom mirror fields of the same name on the header; nothing here keeps
 * those copies in step with it. No field is computed, validated or defaulted, so derived amounts
 * such as msumPrice must be filled in by the caller.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

/**
 * 
 * <pre>
 * desc    : 购置申请明细报文定义
 * </pre>
 */
@SuppressWarnings("unused")
public class rBuyappSub extends BaseModel {
	
	/**
	 * 主键
	 */
	protected String id;
	/**
	 * 对应数据表的ORDERNO
	 */
	protected String orderNo;
	/**
	 * 对应数据表的REMARK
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
	 * 企业代码取自企业信息表
	 */
	protected String memberCode;
	/**
	 * 对应主表id
	 */
	protected String mainid;
	/**
	 * 物料类别，取自物料类别表
	 */
	protected String materialKindCode;
	/**
	 * 物料类别名称
	 */
	protected String materialKindName;
	/**
	 * 物料名称，取自物料字典
	 */
	protected String materialName;


	/**
	 * 供应商
	 */
	protected String mfactoryName;
	/**
	 * 供应商id
	 */
	protected String mfactoryId;


	/**
	 * 规格型号
	 */
	protected String mtype;


	/**
	 * 计量单位
	 */
	protected String munit;
	/**
	 * 预计采购价格
	 */
	protected String mprice;
	/**
	 * 采购数量
	 */
	protected String mnumber;
	/**
	 * 项目预算(自动计算），采购价格*采购数量之和
	 */
	protected String msumPrice;
	/**
	 * 要求交货期限
	 */
	protected String mdelivdate;
	/**
	 * 审议状态名称
	 */
	protected String mstatusName;
	/**
	 * 审议状态
	 */
	protected String mstatusCode;
	/**
	 * 自建标识
	 */
	protected String flag;
	/**
	 *预计采购数量
	 */
	protected String buyNum;
	/**
	 *采购申请编号
	 */
	protected String buyappNo;
	/**
	 *采购申请公司
	 */
	protected String buyappCom;

	/**
	 * These accessors precede the mdNumber field declared just below them, which Java permits for
	 * instance fields.
	 */
	public String getMdNumber() {
		return mdNumber;
	}

	public void setMdNumber(String mdNumber) {
		this.mdNumber = mdNumber;
	}

	/**
	 * Undocumented; held as an opaque String with no link to mnumber or buyNum.
	 */
	protected String mdNumber;

	/**
	 * materialId, materialCode and materialSelfCode are three separate fields; setting any one
	 * leaves the others unchanged.
	 */
	public String getMaterialId() {
		return materialId;
	}

	public void setMaterialId(String materialId) {
		this.materialId = materialId;
	}

	/**
	 * 进货批id
	 */
	protected String materialId;



	public String getBuyappNo() {
		return buyappNo;
	}

	public void setBuyappNo(String buyappNo) {
		this.buyappNo = buyappNo;
	}

	public String getBuyappCom() {
		return buyappCom;
	}

	public void setBuyappCom(String buyappCom) {
		this.buyappCom = buyappCom;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return this.id;
	}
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
	 * Links this line to a header by its id; the value is stored as given without checking that
	 * such a header exists.
	 */
	public void setMainid(String mainid){
		this.mainid = mainid;
	}

	public String getMainid(){
		return this.mainid;
	}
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
	public void setMaterialName(String materialName){
		this.materialName = materialName;
	}

	public String getMaterialName(){
		return this.materialName;
	}

	/**
	 * The supplier name and supplier id are stored independently; setting one does not look up or
	 * change the other.
	 */
	public void setMfactoryName(String mfactoryName){
		this.mfactoryName = mfactoryName;
	}

	public String getMfactoryName(){
		return this.mfactoryName;
	}

	public void setMfactoryId(String mfactoryId){
		this.mfactoryId = mfactoryId;
	}

	public String getMfactoryId(){
		return this.mfactoryId;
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
	 * Price and quantity are Strings, so they must be parsed before any arithmetic, and a
	 * non-numeric value is stored without complaint.
	 */
	public void setMprice(String mprice){
		this.mprice = mprice;
	}

	public String getMprice(){
		return this.mprice;
	}
	public void setMnumber(String mnumber){
		this.mnumber = mnumber;
	}

	public String getMnumber(){
		return this.mnumber;
	}
	/**
	 * Stored as given, not derived: with mprice "2.5" and mnumber "4", msumPrice stays null until
	 * a caller computes 10 and sets it, and later price or quantity changes do not update it.
	 */
	public void setMsumPrice(String msumPrice){
		this.msumPrice = msumPrice;
	}

	public String getMsumPrice(){
		return this.msumPrice;
	}
	/**
	 * The delivery deadline is a String stored as given, with no date parsing or format check.
	 */
	public void setMdelivdate(String mdelivdate){
		this.mdelivdate = mdelivdate;
	}

	public String getMdelivdate(){
		return this.mdelivdate;
	}
	public void setMstatusName(String mstatusName){
		this.mstatusName = mstatusName;
	}

	public String getMstatusName(){
		return this.mstatusName;
	}
	public void setMstatusCode(String mstatusCode){
		this.mstatusCode = mstatusCode;
	}

	public String getMstatusCode(){
		return this.mstatusCode;
	}
	public void setFlag(String flag){
		this.flag = flag;
	}

	public String getFlag(){
		return this.flag;
	}
	/**
	 * buyNum is kept apart from mnumber; the class does not copy one into the other.
	 */
	public void setBuyNum(String buyNum){
		this.buyNum = buyNum;
	}

	public String getBuyNum(){
		return this.buyNum;
	}


	/**
	 * Undocumented; an opaque String exposed only through getAppRatifyNum and setAppRatifyNum.
	 */
	protected String appRatifyNum;

	public String getAppRatifyNum(){
		return this.appRatifyNum;
	}

	public void setAppRatifyNum(String appRatifyNum){
		this.appRatifyNum = appRatifyNum;
	}

	protected String materialSelfCode;
	public String getMaterialSelfCode(){
		return this.materialSelfCode;
	}

	public void setMaterialSelfCode(String materialSelfCode){
		this.materialSelfCode = materialSelfCode;
	}

	protected String materialCode;

	public String getMaterialCode(){
		return this.materialCode;
	}

	public void setMaterialCode(String materialCode){
		this.materialCode = materialCode;
	}

}
