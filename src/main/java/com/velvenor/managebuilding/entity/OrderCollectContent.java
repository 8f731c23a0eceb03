/*
 * Holds fifteen String values with a getter and a setter for each: two date ranges, a statistic
 * type, a person, a customer, an ifBillAll flag, a storage and a material. It implements
 * Serializable, so an instance can be written with Java serialization. The ten-argument
 * constructor fills only the first ten fields; begindealDate, enddealDate, storageName,
 * materialName and storageId stay null until their setters run.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

public class OrderCollectContent implements Serializable{

	private String startDate;
	private String endDate;
	private String statisticType;
	
	/**
	 * Several values come in pairs: statisticType and statisticTypeName, manNameId and manName,
	 * customerId and customerName, ifBillAll and ifBillAllName, and storageId and storageName.
	 * Each half has its own setter, and nothing keeps a pair consistent.
	 */
	private String statisticTypeName;
	private String manNameId;
	private String manName;
	private String customerId;
	private String customerName;
	private String ifBillAll;
	private String ifBillAllName;
	
	/**
	 * begindealDate and enddealDate form a second date pair, separate from startDate and endDate.
	 * Neither pair is ordered or checked, so a start later than its end is accepted.
	 */
	private String begindealDate;
	private String enddealDate;
	private String storageName;
	private String materialName;
	private String storageId;
	
	/**
	 * Leaves all fifteen fields null.
	 */
	public OrderCollectContent() {
		super();
	}
	
	

	/**
	 * Assigns its ten String arguments by position, so arguments swapped by position compile and
	 * land in the wrong fields.
	 */
	public OrderCollectContent(String startDate, String endDate,
			String statisticType, String statisticTypeName, String manNameId,
			String manName, String customerId, String customerName,
			String ifBillAll, String ifBillAllName) {
		super();
		this.startDate = startDate;
		this.endDate = endDate;
		this.statisticType = statisticType;
		this.statisticTypeName = statisticTypeName;
		this.manNameId = manNameId;
		this.manName = manName;
		this.customerId = customerId;
		this.customerName = customerName;
		this.ifBillAll = ifBillAll;
		this.ifBillAllName = ifBillAllName;
	}



	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}



	public String getEndDate() {
		return endDate;
	}



	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}



	public String getStatisticType() {
		return statisticType;
	}



	public void setStatisticType(String statisticType) {
		this.statisticType = statisticType;
	}



	public String getStatisticTypeName() {
		return statisticTypeName;
	}



	public void setStatisticTypeName(String statisticTypeName) {
		this.statisticTypeName = statisticTypeName;
	}



	public String getManNameId() {
		return manNameId;
	}



	public void setManNameId(String manNameId) {
		this.manNameId = manNameId;
	}



	public String getManName() {
		return manName;
	}



	public void setManName(String manName) {
		this.manName = manName;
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



	public String getIfBillAll() {
		return ifBillAll;
	}



	public void setIfBillAll(String ifBillAll) {
		this.ifBillAll = ifBillAll;
	}



	public String getIfBillAllName() {
		return ifBillAllName;
	}



	public void setIfBillAllName(String ifBillAllName) {
		this.ifBillAllName = ifBillAllName;
	}



	public String getBegindealDate() {
		return begindealDate;
	}



	public void setBegindealDate(String begindealDate) {
		this.begindealDate = begindealDate;
	}



	public String getEnddealDate() {
		return enddealDate;
	}



	public void setEnddealDate(String enddealDate) {
		this.enddealDate = enddealDate;
	}
	
	public String getStorageName() {
		return storageName;
	}

	public void setStorageName(String storageName) {
		this.storageName = storageName;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}
	
	public String getStorageId() {
		return storageId;
	}

	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}
}
