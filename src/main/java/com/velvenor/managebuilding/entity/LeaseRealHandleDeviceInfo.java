/*
 * Holds one device record: type, number, brand, manufacturer, handling staff, document picture and
 * path, run status text, a mainId field and several dates, all as Strings. Its methods only store
 * and return field values, with no validation or derived values. It extends BaseModel and is the
 * type argument of LeaseRealHandleDeviceInfoDetailOriginal, LeaseRealHandleDeviceInfoListOriginal
 * and LeaseMainListOriginalDetailOriginal.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

public class LeaseRealHandleDeviceInfo extends BaseModel{
    /**
     * Protected fields are open to subclasses and same-package code, which can change them without
     * going through the setters.
     */
    protected String id;
    protected String remark;
    protected String regStaffId;
    protected String regStaffName;
    protected String memberCode;
    protected String deviceType;
    protected String deviceNo;
    protected String brandType;
    protected String manufacturer;
    protected String handleStaffId;
    protected String handleStaffName;
    protected String docPic;
    protected String docPath;
    protected String runStatusText;
    protected String text;
	/**
	 * mainId is a plain String; nothing here checks that it matches any LeaseMainList id.
	 */
	protected String mainId;
	protected String orderNo;
	protected String regDate;
	/**
	 * Dates, including validTil, are unparsed text, so no ordering between manufacture, handle and
	 * expiry dates is enforced, and a caller comparing them must parse first.
	 */
	protected String manufactureDate;
	protected String handleDate;
	protected String validTil;
	/**
	 * Compact accessors: each is a direct field assignment or read that accepts null.
	 */
	public void setId(String id){this.id=id;}
    public String getId(){return id;}
	public void setRemark(String remark){this.remark=remark;}
    public String getRemark(){return remark;}
	public void setRegStaffId(String regStaffId){this.regStaffId=regStaffId;}
    public String getRegStaffId(){return regStaffId;}
	public void setRegStaffName(String regStaffName){this.regStaffName=regStaffName;}
    public String getRegStaffName(){return regStaffName;}
	public void setMemberCode(String memberCode){this.memberCode=memberCode;}
    public String getMemberCode(){return memberCode;}
	public void setDeviceType(String deviceType){this.deviceType=deviceType;}
    public String getDeviceType(){return deviceType;}
	public void setDeviceNo(String deviceNo){this.deviceNo=deviceNo;}
    public String getDeviceNo(){return deviceNo;}
	public void setBrandType(String brandType){this.brandType=brandType;}
    public String getBrandType(){return brandType;}
	public void setManufacturer(String manufacturer){this.manufacturer=manufacturer;}
    public String getManufacturer(){return manufacturer;}
	public void setHandleStaffId(String handleStaffId){this.handleStaffId=handleStaffId;}
    public String getHandleStaffId(){return handleStaffId;}
	public void setHandleStaffName(String handleStaffName){this.handleStaffName=handleStaffName;}
    public String getHandleStaffName(){return handleStaffName;}
	public void setDocPic(String docPic){this.docPic=docPic;}
    public String getDocPic(){return docPic;}
	public void setDocPath(String docPath){this.docPath=docPath;}
    public String getDocPath(){return docPath;}
	public void setRunStatusText(String runStatusText){this.runStatusText=runStatusText;}
    public String getRunStatusText(){return runStatusText;}
	public void setText(String text){this.text=text;}
    public String getText(){return text;}
	public void setMainId(String mainId){this.mainId=mainId;}
    public String getMainId(){return mainId;}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getRegDate() {
		return regDate;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public String getManufactureDate() {
		return manufactureDate;
	}

	public void setManufactureDate(String manufactureDate) {
		this.manufactureDate = manufactureDate;
	}

	public String getHandleDate() {
		return handleDate;
	}

	public void setHandleDate(String handleDate) {
		this.handleDate = handleDate;
	}

	/**
	 * Returns validTil as stored; no comparison against the current date is made, so an expired
	 * value comes back the same as a current one.
	 */
	public String getValidTil() {
		return validTil;
	}

	public void setValidTil(String validTil) {
		this.validTil = validTil;
	}
}
