/*
 * Holds one customer need record as a plain bean: each field has a getter and setter that store or
 * return the value unchanged, with no validation or derived values. It carries the need's product
 * description, sales and registration details, and the latest-contact values in the near fields.
 * The seeding constructor of rCustomerContactSub reads twelve of these getters to prefill a new
 * contact record, so renaming or retyping them affects that class too. Gson formats both Date
 * fields through FullDateSeriallizer.
 */
package com.velvenor.managebuilding.entity;

import com.google.gson.annotations.JsonAdapter;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.utils.FullDateSeriallizer;

import java.util.Date;

public class rCustomerNeedListMain extends BaseModel {
	/**
	 * rCustomerContactSub stores this id as customerNeedId, and contact records point back to a
	 * need through it.
	 */
	protected String id;//  '客户Id',
	protected Long orderNo;//  '排序号',
	protected String remark;//  '备注',
	protected String regStaffId;//  '登记人员id',
	protected String regStaffName;//  '登记人员姓名',
	/**
	 * Gson serializes this Date through FullDateSeriallizer. The contact constructor copies the
	 * reference, so a contact and its need share this Date instance.
	 */
	@JsonAdapter(FullDateSeriallizer.class)
	protected Date regDate;//  '登记时间',
	/**
	 * Copied into a contact's needDesc; needProductId is not copied.
	 */
	protected String needProductDesc;//  '需求产品描述',
	protected String needProductId;//  '需求产品Id',
	/**
	 * Copied as text into a new contact's fundEstimate.
	 */
	protected String fundEstimate;//  '资金e有',
	/**
	 * Copied unchanged into a new contact's customerId.
	 */
	protected String customerId;//  '客户信息id',
	protected String customerName;//  '客户名称',
	protected String belongDistrict;//  '所在区域',
	protected String regDeptCode;//  '登记人员部门code',
	protected String regDeptName;//  '登记人员部门name',
	/**
	 * None of the four sales fields is copied into a new contact, so its salesId and salesName
	 * start null.
	 */
	protected String salesId;//  '中介员id',
	protected String salesName;//  '中介员姓名',
	protected String salesDeptCode;//  '中介员部门code',
	protected String salesDeptName;//  '中介员部门name',
	protected String ifAcceptance;//  '是否受理',

	/**
	 * The contact constructor does not read nearContactId, nearContactName or nearContactDate; it
	 * reads only nearCustomerName, nearCustomerPhone and nearCommDesc, which become
	 * customerNamesPhone, customerPhone and commDesc.
	 */
	protected String nearContactId;//  '近期联系人id',
	protected String nearContactName;//  '近期联系人姓名',
	/**
	 * Gson serializes this field through FullDateSeriallizer, like regDate.
	 */
	@JsonAdapter(FullDateSeriallizer.class)
	protected Date nearContactDate;//  '近期联系时间',
	protected String nearCustomerName;//  '近期联系人',
	protected String nearCustomerPhone;//  '近期联系电话',
	protected String nearCommDesc;//  '近期沟通内容',
	/**
	 * Copied unchanged into a new contact's customerStatus.
	 */
	protected String customerStatus;//  '客户状态',
	/**
	 * Paired with customerInfoFromText below; that Text value is set only through its own setter
	 * and is never derived from this code here.
	 */
	protected String customerInfoFrom;//  '议员信息来源  会员与非会员标识',
	/**
	 * The contact constructor does not copy joinStaffCodes or joinStaffNames, although the contact
	 * class has fields with the same names.
	 */
	protected String joinStaffCodes;
	protected String joinStaffNames;
	/**
	 * Copied into a new contact's memberCode; customerKindCode through contactManNames stay on the
	 * need only.
	 */
	protected String memberCode;//  '小二编号',
	protected String customerKindCode;//  '客户类型code',
	protected String mainBusiness;//  '主营产品',
	protected String postCode;//  '邮编',
	/**
	 * Stored as a String, so any count is kept as text and no arithmetic or range check is applied
	 * to it.
	 */
	protected String contactNum;//  '联系人数量',
	protected String contactManNames;//  '联系人列表',

	public String getJoinStaffCodes() {
		return joinStaffCodes;
	}

	public void setJoinStaffCodes(String joinStaffCodes) {
		this.joinStaffCodes = joinStaffCodes;
	}

	public String getJoinStaffNames() {
		return joinStaffNames;
	}

	public void setJoinStaffNames(String joinStaffNames) {
		this.joinStaffNames = joinStaffNames;
	}

	public String getIfAcceptance() {
		return ifAcceptance;
	}

	public void setIfAcceptance(String ifAcceptance) {
		this.ifAcceptance = ifAcceptance;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Long getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(Long orderNo) {
		this.orderNo = orderNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRegStaffId() {
		return regStaffId;
	}

	public void setRegStaffId(String regStaffId) {
		this.regStaffId = regStaffId;
	}

	public String getRegStaffName() {
		return regStaffName;
	}

	public void setRegStaffName(String regStaffName) {
		this.regStaffName = regStaffName;
	}

	public Date getRegDate() {
		return regDate;
	}

	public void setRegDate(Date regDate) {
		this.regDate = regDate;
	}

	public String getNeedProductDesc() {
		return needProductDesc;
	}

	public void setNeedProductDesc(String needProductDesc) {
		this.needProductDesc = needProductDesc;
	}

	public String getNeedProductId() {
		return needProductId;
	}

	public void setNeedProductId(String needProductId) {
		this.needProductId = needProductId;
	}

	public String getFundEstimate() {
		return fundEstimate;
	}

	public void setFundEstimate(String fundEstimate) {
		this.fundEstimate = fundEstimate;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getBelongDistrict() {
		return belongDistrict;
	}

	public void setBelongDistrict(String belongDistrict) {
		this.belongDistrict = belongDistrict;
	}

	public String getRegDeptCode() {
		return regDeptCode;
	}

	public void setRegDeptCode(String regDeptCode) {
		this.regDeptCode = regDeptCode;
	}

	public String getRegDeptName() {
		return regDeptName;
	}

	public void setRegDeptName(String regDeptName) {
		this.regDeptName = regDeptName;
	}

	public String getSalesId() {
		return salesId;
	}

	public void setSalesId(String salesId) {
		this.salesId = salesId;
	}

	public String getSalesName() {
		return salesName;
	}

	public void setSalesName(String salesName) {
		this.salesName = salesName;
	}

	public String getSalesDeptCode() {
		return salesDeptCode;
	}

	public void setSalesDeptCode(String salesDeptCode) {
		this.salesDeptCode = salesDeptCode;
	}

	public String getSalesDeptName() {
		return salesDeptName;
	}

	public void setSalesDeptName(String salesDeptName) {
		this.salesDeptName = salesDeptName;
	}

	public String getNearContactId() {
		return nearContactId;
	}

	public void setNearContactId(String nearContactId) {
		this.nearContactId = nearContactId;
	}

	public String getNearContactName() {
		return nearContactName;
	}

	public void setNearContactName(String nearContactName) {
		this.nearContactName = nearContactName;
	}

	public Date getNearContactDate() {
		return nearContactDate;
	}

	public void setNearContactDate(Date nearContactDate) {
		this.nearContactDate = nearContactDate;
	}

	public String getNearCustomerName() {
		return nearCustomerName;
	}

	public void setNearCustomerName(String nearCustomerName) {
		this.nearCustomerName = nearCustomerName;
	}

	public String getNearCustomerPhone() {
		return nearCustomerPhone;
	}

	public void setNearCustomerPhone(String nearCustomerPhone) {
		this.nearCustomerPhone = nearCustomerPhone;
	}

	public String getNearCommDesc() {
		return nearCommDesc;
	}

	public void setNearCommDesc(String nearCommDesc) {
		this.nearCommDesc = nearCommDesc;
	}

	public String getCustomerStatus() {
		return customerStatus;
	}

	public void setCustomerStatus(String customerStatus) {
		this.customerStatus = customerStatus;
	}

	public String getCustomerInfoFrom() {
		return customerInfoFrom;
	}

	public void setCustomerInfoFrom(String customerInfoFrom) {
		this.customerInfoFrom = customerInfoFrom;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	 public String getCustomerKindCode() {
		return customerKindCode;
	}

	public void setCustomerKindCode(String customerKindCode) {
		this.customerKindCode = customerKindCode;
	}

	public String getMainBusiness() {
		return mainBusiness;
	}

	public void setMainBusiness(String mainBusiness) {
		this.mainBusiness = mainBusiness;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getContactNum() {
		return contactNum;
	}

	public void setContactNum(String contactNum) {
		this.contactNum = contactNum;
	}

	public String getContactManNames() {
		return contactManNames;
	}

	public void setContactManNames(String contactManNames) {
		this.contactManNames = contactManNames;
	}
	
	/**
	 * The seeding constructor copies customerStatus into a new contact but does not copy this
	 * customerStatusText.
	 */
	protected  String customerStatusText;
	public String getCustomerStatusText() {
		return customerStatusText;
	}
	public void setCustomerStatusText(String customerStatusText) {
		this.customerStatusText = customerStatusText;
	} 
	protected  String customerInfoFromText;
	public String getCustomerInfoFromText() {
		return customerInfoFromText;
	}
	public void setCustomerInfoFromText(String customerInfoFromText) {
		this.customerInfoFromText = customerInfoFromText;
	}
	
	/**
	 * These four file strings have the same names as the contact's appFile fields but are not
	 * copied to it, so a new contact starts with all four null.
	 */
	protected  String appFileUploadPaths;
	protected  String appFileSavePaths;
	protected  String appFileNames;
	protected  String appFiles;
	public String getAppFileUploadPaths() {
		return appFileUploadPaths;
	}
	public void setAppFileUploadPaths(String appFileUploadPaths) {
		this.appFileUploadPaths = appFileUploadPaths;
	}
	public String getAppFileSavePaths() {
		return appFileSavePaths;
	}
	public void setAppFileSavePaths(String appFileSavePaths) {
		this.appFileSavePaths = appFileSavePaths;
	}
	public String getAppFileNames() {
		return appFileNames;
	}
	public void setAppFileNames(String appFileNames) {
		this.appFileNames = appFileNames;
	}
	public String getAppFiles() {
		return appFiles;
	}
	public void setAppFiles(String appFiles) {
		this.appFiles = appFiles;
	}

}
