/*
 * Holds one material line as a mutable bean: material type, name, model, unit, unit price,
 * quantity, tax rate, totals and output tax, plus registration data and a mainId string. Every
 * numeric field is a boxed Double, so each can be null. No setter checks or computes anything, and
 * totals and tax are stored exactly as given. The one derived getter turns the unit price into
 * text.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

@SuppressWarnings("serial")
public class RProInvoiceRecdSub extends BaseModel {
	protected String id;
	protected String remark;
	protected String regStaffId;
	protected String regStaffName;
	protected String regDate;
	protected String memberCode;
	protected String mainId;
	protected String mattypeId;
	protected String mattypeName;
	protected String materialName;
	protected String mtype;
	protected String munit;
	/**
	 * Boxed, so an unset price stays null; getMpriceStr relies on that null to return null.
	 */
	protected Double mprice;
	protected Double mnumber;
	protected Double mtaxRate;
	/**
	 * Stored independently of mprice, mnumber and mtaxRate; nothing here recalculates it when they
	 * change.
	 */
	protected Double mtsumPrice;
	// 金额
	protected Double msumPrice;
	// 销项税额
	protected Double outputTax;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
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

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCode() {
		return this.memberCode;
	}

	public void setMainId(String mainId) {
		this.mainId = mainId;
	}

	public String getMainId() {
		return this.mainId;
	}

	public void setMattypeId(String mattypeId) {
		this.mattypeId = mattypeId;
	}

	public String getMattypeId() {
		return this.mattypeId;
	}

	public void setMattypeName(String mattypeName) {
		this.mattypeName = mattypeName;
	}

	public String getMattypeName() {
		return this.mattypeName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getMaterialName() {
		return this.materialName;
	}

	public void setMtype(String mtype) {
		this.mtype = mtype;
	}

	public String getMtype() {
		return this.mtype;
	}

	public void setMunit(String munit) {
		this.munit = munit;
	}

	public String getMunit() {
		return this.munit;
	}

	public void setMprice(Double mprice) {
		this.mprice = mprice;
	}

	public Double getMprice() {
		return this.mprice;
	}

	/**
	 * Uses string concatenation, so the text follows Double.toString: 12.5 gives "12.5", 100 gives
	 * "100.0", and 12345678.0 gives "1.2345678E7". A null price returns null rather than the text
	 * "null".
	 */
	public String getMpriceStr() {
		if (mprice != null) {
			return mprice + "";
		} else {
			return null;
		}
	}

	public void setMnumber(Double mnumber) {
		this.mnumber = mnumber;
	}

	public Double getMnumber() {
		return this.mnumber;
	}

	public void setMtaxRate(Double mtaxRate) {
		this.mtaxRate = mtaxRate;
	}

	public Double getMtaxRate() {
		return this.mtaxRate;
	}

	public void setMtsumPrice(Double mtsumPrice) {
		this.mtsumPrice = mtsumPrice;
	}

	public Double getMtsumPrice() {
		return this.mtsumPrice;
	}

	public Double getMsumPrice() {
		return msumPrice;
	}

	public void setMsumPrice(Double msumPrice) {
		this.msumPrice = msumPrice;
	}

	public Double getOutputTax() {
		return outputTax;
	}

	public void setOutputTax(Double outputTax) {
		this.outputTax = outputTax;
	}
}
