/*
 * Holds one execution row of a plan, linked to its header through mainid, with accessors, value
 * equality and a permission check. equals, hashCode and toString are all built over the same
 * fifteen fields, from id through filePath. planStatus, completeDate, memberCode, planContentDesc,
 * businessId, businessUrl and the two attachment lists therefore neither affect equality nor
 * appear in the string form. isCanDelete is the only method with logic beyond storing and
 * comparing fields.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 计划子表
 */
public class rPlanExcSub extends BaseModel {
	/**
	 *计划状态：1未开始；2进行中；3已完成；4生成检查表
	 */
	protected String planStatus;
	/**
	 * Sets the id field, which is declared further down; equals, hashCode and toString all include
	 * it.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 *排序号
	 */
	protected Long orderNo;

	public void setOrderNo(Long orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 *登记人员
	 */
	protected String regStaffName;

	public void setRegStaffName(String regStaffName) {
		this.regStaffName = regStaffName;
	}

	public String getRegStaffName() {
		return this.regStaffName;
	}

	/**
	 *备注
	 */

	protected String remark;

	/**
	 * 权重
	 */
	protected String rateCurrent;

	public String getRateCurrent() {
		return rateCurrent;
	}

	public void setRateCurrent(String rateCurrent) {
		this.rateCurrent = rateCurrent;
	}

	/**
	 * 估时
	 */
	protected float workTimeNum;

	/**
	 * workTimeNum is a primitive float, so an unset estimate is 0.0f and never null.
	 */
	public void setWorkTimeNum(float workTimeNum) {
		this.workTimeNum = workTimeNum;
	}

	public float getWorkTimeNum() {


		return this.workTimeNum;
	}

	/**
	 * completeDate and memberCode are left out of equals, hashCode and toString, so two rows
	 * differing only here compare equal.
	 */
	protected String completeDate;
	protected String memberCode;
	/**
	 *计划执行内容

	 */
	protected String planContentDesc;

	/**
	 * 业务编码
	 */
	protected String businessId;

	protected String businessUrl;
	/**
	 *登记人员
	 */
	protected String regStaffId;
	/**
	 *登记日期
	 */
	protected String regDate;
	/**
	 *序号
	 */
	protected String id;

	/**
	 *主表ID
	 */
	protected String mainid;
	/**
	 *执行部门编码
	 */
	protected String excDeptCode;
	/**
	 *执行部门名称
	 */
	protected String excDeptName;
	/**
	 *执行描述
	 */
	protected String excDesc;
	/**
	 *是否完成：1是；0否
	 */
	protected String ifEnd;

	/**
	 * 文件上传字段
	 */
	protected String filePath;

	protected String fileOriginalName;

	/**
	 * The getters return the stored list and the setters keep the caller's list object, so changes
	 * made through either side are shared.
	 */
	protected ArrayList<DdProjectSdefpropData> fileList;

	protected ArrayList<DdProjectSdefpropData> imageList;

	public ArrayList<DdProjectSdefpropData> getFileList() {
		return fileList;
	}

	public void setFileList(ArrayList<DdProjectSdefpropData> fileList) {
		this.fileList = fileList;
	}

	public ArrayList<DdProjectSdefpropData> getImageList() {
		return imageList;
	}

	public void setImageList(ArrayList<DdProjectSdefpropData> imageList) {
		this.imageList = imageList;
	}

	public String getBusinessUrl() {
		return businessUrl;
	}

	public void setBusinessUrl(String businessUrl) {
		this.businessUrl = businessUrl;
	}

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getCompleteDate() {
		return completeDate;
	}

	public void setCompleteDate(String completeDate) {
		this.completeDate = completeDate;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getPlanContentDesc() {
		return planContentDesc;
	}

	public void setPlanContentDesc(String planContentDesc) {
		this.planContentDesc = planContentDesc;
	}

	public String getPlanStatus() {
		return planStatus;
	}

	public void setPlanStatus(String planStatus) {
		this.planStatus = planStatus;
	}

	public String getId(){
		return this.id;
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

	public void setRegDate(String regDate){
		this.regDate = regDate;
	}
	public String getRegDate(){
		return this.regDate;
	}
	public void setMainid(String mainid){
		this.mainid = mainid;
	}
	public String getMainid(){
		return this.mainid;
	}
	public void setExcDeptCode(String excDeptCode){
		this.excDeptCode = excDeptCode;
	}
	public String getExcDeptCode(){
		return this.excDeptCode;
	}
	public void setExcDeptName(String excDeptName){
		this.excDeptName = excDeptName;
	}
	public String getExcDeptName(){
		return this.excDeptName;
	}
	public void setExcDesc(String excDesc){
		this.excDesc = excDesc;
	}
	public String getExcDesc(){
		return this.excDesc;
	}


	/**
	 * ifEnd is stored as given, with no link to planStatus or completeDate; setting one leaves the
	 * others unchanged.
	 */
	public void setIfEnd(String ifEnd){
		this.ifEnd = ifEnd;
	}
	public String getIfEnd(){
		return this.ifEnd;
	}
	
	public void setFileOriginalName(String fileOriginalName) {
		this.fileOriginalName = fileOriginalName;
	}
	public String getFileOriginalName() {
		return this.fileOriginalName;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public String getFilePath() {
		return this.filePath;
	}

	/**
	 * Uses instanceof, so null returns false and a subclass instance can equal this one; BaseModel
	 * fields are not compared because super.equals is not called.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof rPlanExcSub)) return false;
		rPlanExcSub that = (rPlanExcSub) obj;
		return new EqualsBuilder().

				append(this.id, that.id).
				append(this.orderNo, that.orderNo).
				append(this.remark, that.remark).
				append(this.regStaffId, that.regStaffId).
				append(this.regStaffName, that.regStaffName).
				append(this.regDate, that.regDate).
				append(this.mainid, that.mainid).
				append(this.excDeptCode, that.excDeptCode).
				append(this.excDeptName, that.excDeptName).
				append(this.excDesc, that.excDesc).
				append(this.rateCurrent, that.rateCurrent).
				append(this.workTimeNum, that.workTimeNum).
				append(this.ifEnd, that.ifEnd).
				append(this.fileOriginalName, that.fileOriginalName).
				append(this.filePath, that.filePath).

				isEquals();
	}

	@Override
	public int hashCode() {
		// HashCodeBuilder requires both seeds to be odd; the same fifteen fields as equals are
		// appended so equal rows hash alike, and a field added to one method must be added to the
		// other. Each hashed field has a public setter, so a row must not change while it is a key
		// in a hash-based collection.
		return new HashCodeBuilder(-82280557, -700257973).
				append(this.id).
				append(this.orderNo).
				append(this.remark).
				append(this.regStaffId).
				append(this.regStaffName).
				append(this.regDate).
				append(this.mainid).
				append(this.excDeptCode).
				append(this.excDeptName).
				append(this.excDesc).
				append(this.rateCurrent).
				append(this.workTimeNum).
				append(this.ifEnd).
				append(this.fileOriginalName).
				append(this.filePath).

				toHashCode();
	}

	@Override
	public String toString() {
		// Lists the same fifteen fields as equals; the attachment lists and status fields do not
		// appear in the output.
		return new ToStringBuilder(this).
				append("id", this.id).
				append("orderNo", this.orderNo).
				append("remark", this.remark).
				append("regStaffId", this.regStaffId).
				append("regStaffName", this.regStaffName).
				append("regDate", this.regDate).
				append("mainid", this.mainid).
				append("excDeptCode", this.excDeptCode).
				append("excDeptName", this.excDeptName).
				append("excDesc", this.excDesc).

				append("rateCurrent", this.rateCurrent).
				append("workTimeNum", this.workTimeNum).
				append("ifEnd", this.ifEnd).
				append("fileOriginalName", this.fileOriginalName).
				append("filePath", this.filePath).

				toString();
	}

	/**
	 * Only answers the question; it deletes nothing and changes no field.
	 */
	public boolean isCanDelete(String staffId) {
		// The && chain short-circuits, so regDate is parsed only after staffId passes the
		// emptiness check and the match with regStaffId; the current time is read on each call, so
		// the same row can give a different answer once the registration day has passed.
		return !MyStringUtil.isEmptyOrNullText(staffId)
				&& MyStringUtil.equalsTrimmedIgnoreCase(staffId, regStaffId)
				&& MyDateUtil.isSameDay(new Date(), MyDateUtil.parseFlexible(regDate));
	}
}
