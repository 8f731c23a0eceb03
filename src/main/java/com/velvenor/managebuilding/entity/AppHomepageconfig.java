/*
 * Home page configuration record built on BaseModel. Most String setters trim surrounding
 * whitespace on the way in and the matching getters trim again on the way out, while null passes
 * through unchanged; regDate and orderNo are stored as given. equals, hashCode and toString are
 * built with the commons-lang builders over the same ten fields, leaving imgName and mainId out of
 * all three.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 首页配置
 */
public class AppHomepageconfig extends BaseModel{
	/**
	 * imgName and mainId have plain accessors with no trimming and take no part in equals,
	 * hashCode or toString.
	 */
	protected String imgName;
	protected String mainId;
	protected String id;
	protected Long orderNo;
	protected String remark;
	protected String regStaffId;
	protected String regStaffName;
	protected String regDate;
	protected String memberCode;
	protected String imgPath;
	protected String ifClick;
	protected String forwardPath;

	public String getImgName() {
		return imgName;
	}

	public void setImgName(String imgName){
		this.imgName = imgName;
	}
	public String getMainId() {
		return mainId;
	}

	public void setMainId(String mainId){
		this.mainId = mainId;
	}
	/**
	 * Stores the trimmed value, so " a1 " becomes "a1"; a null id is kept as null rather than
	 * trimmed.
	 */
	public void setId(String id){
		if(id!=null){
			this.id = id.trim();
		}else{
			this.id=id;
		}
	}

	/**
	 * Trims again on read, so a value a subclass writes straight into the protected field still
	 * comes back trimmed.
	 */
	public String getId(){
		return this.id!=null ? this.id.trim():this.id;
	}

	/**
	 * Both branches store the argument as given: a Long has nothing to trim, and null is kept.
	 */
	public void setOrderNo(Long orderNo){
		if(orderNo!=null){
			this.orderNo = orderNo;
		}else{
			this.orderNo=orderNo;
		}
	}

	public Long getOrderNo(){
		return this.orderNo!=null ? this.orderNo:this.orderNo;
	}

	public void setRemark(String remark){
		if(remark!=null){
			this.remark = remark.trim();
		}else{
			this.remark=remark;
		}
	}

	public String getRemark(){
		return this.remark!=null ? this.remark.trim():this.remark;
	}

	public void setRegStaffId(String regStaffId){
		if(regStaffId!=null){
			this.regStaffId = regStaffId.trim();
		}else{
			this.regStaffId=regStaffId;
		}
	}

	public String getRegStaffId(){
		return this.regStaffId!=null ? this.regStaffId.trim():this.regStaffId;
	}

	public void setRegStaffName(String regStaffName){
		if(regStaffName!=null){
			this.regStaffName = regStaffName.trim();
		}else{
			this.regStaffName=regStaffName;
		}
	}

	public String getRegStaffName(){
		return this.regStaffName!=null ? this.regStaffName.trim():this.regStaffName;
	}

	/**
	 * Unlike the other String setters here, regDate is stored without trimming, and its getter
	 * returns it unchanged.
	 */
	public void setRegDate(String regDate){
		if(regDate!=null){
			this.regDate = regDate;
		}else{
			this.regDate=regDate;
		}
	}

	public String getRegDate(){
		return this.regDate!=null ? this.regDate:this.regDate;
	}

	public void setMemberCode(String memberCode){
		if(memberCode!=null){
			this.memberCode = memberCode.trim();
		}else{
			this.memberCode=memberCode;
		}
	}

	public String getMemberCode(){
		return this.memberCode!=null ? this.memberCode.trim():this.memberCode;
	}

	public void setImgPath(String imgPath){
		if(imgPath!=null){
			this.imgPath = imgPath.trim();
		}else{
			this.imgPath=imgPath;
		}
	}

	public String getImgPath(){
		return this.imgPath!=null ? this.imgPath.trim():this.imgPath;
	}

	public void setIfClick(String ifClick){
		if(ifClick!=null){
			this.ifClick = ifClick.trim();
		}else{
			this.ifClick=ifClick;
		}
	}

	public String getIfClick(){
		return this.ifClick!=null ? this.ifClick.trim():this.ifClick;
	}

	public void setForwardPath(String forwardPath){
		if(forwardPath!=null){
			this.forwardPath = forwardPath.trim();
		}else{
			this.forwardPath=forwardPath;
		}
	}

	public String getForwardPath(){
		return this.forwardPath!=null ? this.forwardPath.trim():this.forwardPath;
	}

	/**
	 * Equal only to another AppHomepageconfig whose ten compared fields match pairwise, null
	 * matching null; the fields are read directly, untrimmed, and records differing only in
	 * imgName or mainId compare equal.
	 */
	public boolean equals(Object o) {
		boolean result = false;
		if(o instanceof AppHomepageconfig) {
			AppHomepageconfig other = (AppHomepageconfig) o;
			result = new EqualsBuilder().append(id, other.id).append(orderNo,other.orderNo).append(remark,other.remark).append(regStaffId,other.regStaffId).append(regStaffName,other.regStaffName).append(regDate,other.regDate).append(memberCode,other.memberCode).append(imgPath,other.imgPath).append(ifClick,other.ifClick).append(forwardPath,other.forwardPath).isEquals();
		}

		return result;
	}
	/**
	 * Hashes the same ten fields as equals in the same order, so equal objects hash alike; the two
	 * constants are the initial value and multiplier, which HashCodeBuilder requires to be odd.
	 */
	public int hashCode() {
		return new HashCodeBuilder(-82280557, -700257973).append(id).append(orderNo).append(remark).append(regStaffId).append(regStaffName).append(regDate).append(memberCode).append(imgPath).append(ifClick).append(forwardPath).toHashCode();
	}
	/**
	 * Prints the same ten fields that equals compares, each under its field name.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("id", id).append("orderNo", orderNo).append("remark", remark).append("regStaffId", regStaffId).append("regStaffName", regStaffName).append("regDate", regDate).append("memberCode", memberCode).append("imgPath", imgPath).append("ifClick", ifClick).append("forwardPath", forwardPath).toString();
	}
}
