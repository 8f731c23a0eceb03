/*
 * Holds one contact record made against a customer need and passes it between layers as a plain
 * bean: every field has a getter and setter that store or return the reference unchanged. A second
 * constructor seeds a new record from an rCustomerNeedListMain by copying its key, latest-contact
 * and registration values, so only the contact details are left to fill in. Gson writes and reads
 * the two Date fields through FullDateSeriallizer. equals, hashCode and toString are built with
 * Commons Lang over one shared list of 28 fields, and the three stay consistent only while that
 * list is edited in all three places together.
 */
package com.velvenor.managebuilding.entity;

import com.google.gson.annotations.JsonAdapter;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.utils.FullDateSeriallizer;

import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class rCustomerContactSub extends BaseModel{
	protected String id;//  '日志id',
	protected Long orderNo;//  '排序号',
	protected String remark;//  '备注',
	protected String regStaffId;//  '登记人员id',
	protected String regStaffName;//  '登记人员姓名',
	/**
	 * Gson uses FullDateSeriallizer for this field instead of its default Date handling, so the
	 * JSON form of regDate and contactTime follows that adapter's format.
	 */
	@JsonAdapter(FullDateSeriallizer.class)
	protected Date regDate;//  '登记时间',
	/**
	 * The seeding constructor fills this with the parent need's id, so this value links a contact
	 * back to its rCustomerNeedListMain.
	 */
	protected String customerNeedId;//  '客户需求信息id',
	@JsonAdapter(FullDateSeriallizer.class)
	protected Date contactTime;//  '联系时间',
	protected String contactMode;//  '联系方式',
	protected String customerName;//  '客户',
	/**
	 * The seeding constructor fills this from the parent's nearCustomerName, not from a phone
	 * field; customerPhone is the field that receives nearCustomerPhone.
	 */
	protected String customerNamesPhone;//  '客户、联系人电话',
	/**
	 * Set from the parent's nearCustomerPhone by the seeding constructor, or through
	 * setCustomerPhone, whose parameter name differs but whose value is stored unchanged.
	 */
	protected String customerPhone;//  '客户联系方式',
	protected String salesId;//  '中介员id',
	protected String salesName;//  '中介员姓名',
	protected String needDesc;//  '需求描述',
	protected String commDesc;//  '沟通内容',
	protected String customerStatus;//  '客户状态',
	protected String fundEstimate;//  '资金e有',
	protected String toCustomerDocname;//  '合同名称',
	protected String toCustomerDoc;//  '合同名称',
	protected String toCustomerPath;//  '合同路径',
	protected String fromCustomerDocname;//  '合同名称',
	protected String fromCustomerDoc;//  '合同名称',
	protected String fromCustomerPath;//  '合同路径',
	protected String otherDesc;//  '其他描述',
	protected String memberCode;//  '小二编号',
	/**
	 * deptName, deptCode and countnum, like customerName, customerId, joinStaffCodes,
	 * joinStaffNames and the two Text fields, are left out of equals, hashCode and toString, so
	 * records that differ only in them compare equal and print the same.
	 */
	protected String deptName;
	protected String deptCode;
	protected Long countnum;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/**
	 * Copied from the parent need's customerId by the seeding constructor.
	 */
	protected String customerId;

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

	/**
	 * joinStaffCodes and joinStaffNames are two separate strings, and nothing in this class keeps
	 * them in step with each other.
	 */
	protected String joinStaffCodes;
	protected String joinStaffNames;
	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public Long getCountnum() {
		return countnum;
	}

	public void setCountnum(Long countnum) {
		this.countnum = countnum;
	}

	/**
	 * Leaves every field null; callers fill the record through the setters.
	 */
	public rCustomerContactSub(){
	}
	/**
	 * Copies twelve values from the parent need, and every other field, such as id, contactTime,
	 * contactMode, customerName, salesId, salesName and the document, file and Text fields, stays
	 * null. A null parentModel throws NullPointerException on the first getter call. regDate is
	 * assigned by reference, so both objects share one mutable Date instance, and changing it
	 * through one changes the other.
	 */
	public rCustomerContactSub(rCustomerNeedListMain parentModel){
		this.customerNeedId = parentModel.getId();
		this.customerNamesPhone=parentModel.getNearCustomerName();
		this.customerPhone=parentModel.getNearCustomerPhone();
		// The field names differ between the two classes here: the parent's product description
		// becomes needDesc and its latest communication becomes commDesc.
		this.needDesc = parentModel.getNeedProductDesc();
		this.commDesc = parentModel.getNearCommDesc();
		this.customerStatus = parentModel.getCustomerStatus();
		this.fundEstimate = parentModel.getFundEstimate();
		this.regDate = parentModel.getRegDate();
		this.regStaffId = parentModel.getRegStaffId();
		this.regStaffName = parentModel.getRegStaffName();
		this.memberCode = parentModel.getMemberCode();
		this.customerId = parentModel.getCustomerId();
	}
	public String getCustomerPhone() {
		return customerPhone;
	}

	public void setCustomerPhone(String customerPhoneOnly) {
		this.customerPhone = customerPhoneOnly;
	}
	public  void    setId (String  id){
		this.id = id;
	}
	public  String  getId (){
		return  this.id;
	}
	public  void    setOrderNo (Long  orderNo){
		this.orderNo = orderNo;
	}
	public  Long    getOrderNo (){
		return  this.orderNo;
	}
	public  void    setRemark (String  remark){
		this.remark = remark;
	}
	public  String  getRemark (){
		return  this.remark;
	}
	public  void    setRegStaffId (String  regStaffId){
		this.regStaffId = regStaffId;
	}
	public  String  getRegStaffId (){
		return  this.regStaffId;
	}
	public  void    setRegStaffName (String  regStaffName){
		this.regStaffName = regStaffName;
	}
	public  String  getRegStaffName (){
		return  this.regStaffName;
	}
	public  void    setRegDate (Date  regDate){
		this.regDate = regDate;
	}
	public  Date  getRegDate (){
		return  this.regDate;
	}
	public  void    setCustomerNeedId (String  customerNeedId){
		this.customerNeedId = customerNeedId;
	}
	public  String  getCustomerNeedId (){
		return  this.customerNeedId;
	}
	public  void    setContactTime (Date contactTime){
		this.contactTime = contactTime;
	}
	public  Date  getContactTime (){
		return  this.contactTime;
	}
	public  void    setContactMode (String  contactMode){
		this.contactMode = contactMode;
	}
	public  String  getContactMode (){
		return  this.contactMode;
	}
	public  void    setCustomerNamesPhone (String  customerNamesPhone){
		this.customerNamesPhone = customerNamesPhone;
	}
	public  String  getCustomerNamesPhone (){
		return  this.customerNamesPhone;
	}
	public  void    setSalesId (String  salesId){
		this.salesId = salesId;
	}
	public  String  getSalesId (){
		return  this.salesId;
	}
	public  void    setSalesName (String  salesName){
		this.salesName = salesName;
	}
	public  String  getSalesName (){
		return  this.salesName;
	}
	public  void    setNeedDesc (String  needDesc){
		this.needDesc = needDesc;
	}
	public  String  getNeedDesc (){
		return  this.needDesc;
	}
	public  void    setCommDesc (String  commDesc){
		this.commDesc = commDesc;
	}
	public  String  getCommDesc (){
		return  this.commDesc;
	}
	public  void    setCustomerStatus (String  customerStatus){
		this.customerStatus = customerStatus;
	}
	public  String  getCustomerStatus (){
		return  this.customerStatus;
	}
	public  void    setFundEstimate (String  fundEstimate){
		this.fundEstimate = fundEstimate;
	}
	public  String  getFundEstimate (){
		return  this.fundEstimate;
	}
	public  void    setToCustomerDocname (String  toCustomerDocname){
		this.toCustomerDocname = toCustomerDocname;
	}
	public  String  getToCustomerDocname (){
		return  this.toCustomerDocname;
	}
	public  void    setToCustomerDoc (String  toCustomerDoc){
		this.toCustomerDoc = toCustomerDoc;
	}
	public  String  getToCustomerDoc (){
		return  this.toCustomerDoc;
	}
	public  void    setToCustomerPath (String  toCustomerPath){
		this.toCustomerPath = toCustomerPath;
	}
	public  String  getToCustomerPath (){
		return  this.toCustomerPath;
	}
	public  void    setFromCustomerDocname (String  fromCustomerDocname){
		this.fromCustomerDocname = fromCustomerDocname;
	}
	public  String  getFromCustomerDocname (){
		return  this.fromCustomerDocname;
	}
	public  void    setFromCustomerDoc (String  fromCustomerDoc){
		this.fromCustomerDoc = fromCustomerDoc;
	}
	public  String  getFromCustomerDoc (){
		return  this.fromCustomerDoc;
	}
	public  void    setFromCustomerPath (String  fromCustomerPath){
		this.fromCustomerPath = fromCustomerPath;
	}
	public  String  getFromCustomerPath (){
		return  this.fromCustomerPath;
	}
	public  void    setOtherDesc (String  otherDesc){
		this.otherDesc = otherDesc;
	}
	public  String  getOtherDesc (){
		return  this.otherDesc;
	}
	public  void    setMemberCode (String  memberCode){
		this.memberCode = memberCode;
	}
	public  String  getMemberCode (){
		return  this.memberCode;
	}

	/**
	 * customerStatusText and contactModeText sit beside customerStatus and contactMode but are set
	 * only through their own setters; nothing here derives them from those codes, and equals
	 * ignores them.
	 */
	protected  String customerStatusText;
	public String getCustomerStatusText() {
		return customerStatusText;
	}
	public void setCustomerStatusText(String customerStatusText) {
		this.customerStatusText = customerStatusText;
	}
	protected  String contactModeText;
	public String getContactModeText() {
		return contactModeText;
	}
	public void setContactModeText(String contactModeText) {
		this.contactModeText = contactModeText;
	}
	/**
	 * Unlike the Text fields above, the four appFile strings take part in equals, hashCode and
	 * toString.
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

	/**
	 * Returns false for null and for objects that are not rCustomerContactSub, but accepts
	 * subclasses. Fields are compared with their own equals, and two nulls count as equal; the
	 * Date fields compare by millisecond value. For example, two records that match on all 28
	 * listed fields but have different deptName values are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof rCustomerContactSub)) {
			return false;
		}
		rCustomerContactSub compareObject = (rCustomerContactSub)obj;
		// EqualsBuilder stops comparing at the first unequal field, so the order of the appends
		// affects only speed, not the result.
		return new EqualsBuilder()
			.append(id, compareObject.id)
			.append(orderNo, compareObject.orderNo)
			.append(remark, compareObject.remark)
			.append(regStaffId, compareObject.regStaffId)
			.append(regStaffName, compareObject.regStaffName)
			.append(regDate, compareObject.regDate)
			.append(customerNeedId, compareObject.customerNeedId)
			.append(contactTime, compareObject.contactTime)
			.append(contactMode, compareObject.contactMode)
			.append(customerNamesPhone, compareObject.customerNamesPhone)
			.append(salesId, compareObject.salesId)
			.append(salesName, compareObject.salesName)
			.append(needDesc, compareObject.needDesc)
			.append(commDesc, compareObject.commDesc)
			.append(customerStatus, compareObject.customerStatus)
			.append(fundEstimate, compareObject.fundEstimate)
			.append(toCustomerDocname, compareObject.toCustomerDocname)
			.append(toCustomerDoc, compareObject.toCustomerDoc)
			.append(toCustomerPath, compareObject.toCustomerPath)
			.append(fromCustomerDocname, compareObject.fromCustomerDocname)
			.append(fromCustomerDoc, compareObject.fromCustomerDoc)
			.append(fromCustomerPath, compareObject.fromCustomerPath)
			.append(otherDesc, compareObject.otherDesc)
			.append(memberCode, compareObject.memberCode)
			.append(appFileUploadPaths, compareObject.appFileUploadPaths)
			.append(appFileSavePaths, compareObject.appFileSavePaths)
			.append(appFileNames, compareObject.appFileNames)
			.append(appFiles, compareObject.appFiles)
			.isEquals();
	}
	/**
	 * Hashes the same 28 fields in the same order as equals, so equal records give equal hash
	 * codes; a field added to one method must be added to the other. Commons Lang requires both
	 * seed numbers to be odd and nonzero and throws IllegalArgumentException otherwise.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder(-82280557, -700257973)
			.append(id)
			.append(orderNo)
			.append(remark)
			.append(regStaffId)
			.append(regStaffName)
			.append(regDate)
			.append(customerNeedId)
			.append(contactTime)
			.append(contactMode)
			.append(customerNamesPhone)
			.append(salesId)
			.append(salesName)
			.append(needDesc)
			.append(commDesc)
			.append(customerStatus)
			.append(fundEstimate)
			.append(toCustomerDocname)
			.append(toCustomerDoc)
			.append(toCustomerPath)
			.append(fromCustomerDocname)
			.append(fromCustomerDoc)
			.append(fromCustomerPath)
			.append(otherDesc)
			.append(memberCode)
			.append(appFileUploadPaths)
			.append(appFileSavePaths)
			.append(appFileNames)
			.append(appFiles)
			.toHashCode();
	}
	/**
	 * Produces the class name and identity hash followed by the same 28 fields as name=value pairs
	 * in ToStringBuilder's default style, with null fields shown as <null>.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this)
			.append("id", id)
			.append("orderNo", orderNo)
			.append("remark", remark)
			.append("regStaffId", regStaffId)
			.append("regStaffName", regStaffName)
			.append("regDate", regDate)
			.append("customerNeedId", customerNeedId)
			.append("contactTime", contactTime)
			.append("contactMode", contactMode)
			.append("customerNamesPhone", customerNamesPhone)
			.append("salesId", salesId)
			.append("salesName", salesName)
			.append("needDesc", needDesc)
			.append("commDesc", commDesc)
			.append("customerStatus", customerStatus)
			.append("fundEstimate", fundEstimate)
			.append("toCustomerDocname", toCustomerDocname)
			.append("toCustomerDoc", toCustomerDoc)
			.append("toCustomerPath", toCustomerPath)
			.append("fromCustomerDocname", fromCustomerDocname)
			.append("fromCustomerDoc", fromCustomerDoc)
			.append("fromCustomerPath", fromCustomerPath)
			.append("otherDesc", otherDesc)
			.append("memberCode", memberCode)
			.append("appFileUploadPaths", appFileUploadPaths)
			.append("appFileSavePaths", appFileSavePaths)
			.append("appFileNames", appFileNames)
			.append("appFiles", appFiles)
			.toString();
	}
}
