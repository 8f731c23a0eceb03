/*
 * Holds one delivery record as a BaseModel data object with plain getters and setters, plus two
 * helpers that turn status codes into display data. The string in dataStatus is matched against
 * the code constants at the top of the class. getStatusConfig maps a single code to a label and a
 * color resource. getStatusWithOutDraft builds the list of status choices used for filtering.
 * regDate and checkDate are typed Date and are handled by FullDateSeriallizer through Gson's
 * @JsonAdapter, while deliverTime and the sign fields keep their times as plain Strings.
 */
package com.velvenor.managebuilding.entity;

import android.content.Context;

import com.google.gson.annotations.JsonAdapter;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.utils.FullDateSeriallizer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class rDistributionMain extends BaseModel{
	/**
	 * These codes are the keys of the map built in getStatusConfig. Lookup there is an exact,
	 * case-sensitive string match, so a value such as "WaitSign" falls through to the blank
	 * default.
	 */
	public static final String NEW="new";//草稿
	public static final String WAIT_CHECK="waitCheck";//已提交
	public static final String WAIT_SIGN="waitSign";//配送中
	public static final String CHECK_PASS="checkPass";//已签收
	public static final String ABORT="abort";//取消提交
	
	/**
	 * The VALUE_ constants repeat the same strings as the codes above, so either name compares
	 * equal. getStatusWithOutDraft uses VALUE_WAITCHECK and VALUE_CHECKPASS, but uses WAIT_SIGN
	 * directly because there is no VALUE_ constant for that code.
	 */
	public static final String VALUE_NEW="new";//草稿
	public static final String VALUE_WAITCHECK="waitCheck";//已提交
	public static final String VALUE_CHECKPASS="checkPass";//已签收
	//查询时的值
	public static final String VALUE_STATUS_ALL="all";
	public static final String VALUE_ALL="";
	public static final String VALUE_ABORT="abort";


	/**
	 * Single-letter flag values. The yes/no fields of this class, such as ifThirdlogistics and
	 * ifPay, are typed String rather than boolean.
	 */
	public static final String VALUE_TRUE="T";
	public static final String VALUE_FALSE="F";
	protected String 		id	;//	ID
	protected Long 		orderNo	;//	排序码
	protected String 		remark	;//	备注
	protected String 		regStaffId	;//	登记人id
	protected String 		regStaffName	;//	登记人name
	@JsonAdapter(FullDateSeriallizer.class)
	protected Date 		regDate	;//	登记时间

	protected String 		memberCode	;//	所属机构
	protected String 		memberName	;//	所属机构
	protected String 		mainId	;//	主表id
	protected String 		distributionStaffId	;//	配送人id
	protected String 		distributionStaffName	;//	配送人name
	/**
	 * distributionAddress is stored separately from deliverAddress further down. Each has its own
	 * getter and setter, and nothing in this class copies one into the other.
	 */
	protected String 		distributionAddress	;//	配送送达地址
	protected String 		customerId	;//	送货单位
	protected String 		customerName	;//	送货单位
	protected String 		ifThirdlogistics	;//	是否第三方
	protected String 		logisticsCompany	;//	物流公司
	protected String 		logisticsNumber	;//	物流单号
	protected String 		distributionLog	;//	配送跟踪日志
	/**
	 * getStatusConfig expects one of the code constants here. Any other value, null included, gets
	 * a blank label and the platform default color.
	 */
	protected String 		dataStatus	;//	配送状态
	protected String 		checkStaffId	;//	签收人id
	protected String 		checkStaffName	;//	签收人name
	@JsonAdapter(FullDateSeriallizer.class)
	protected Date checkDate;//签收时间

	protected String contractId;//合同主键
	protected String contractName;//合同名称
	protected String moutbillId;//领/发料单主键
	protected String ifPay;//是否付款
	protected String distributionCost;//配送费用
	protected String moutbillName;//领/发料单名称

	protected String runId;
	protected String queryCost;

	protected String deliverAddress;//送货地址，不是配送地址
	protected String deliverTime;//送货时间

	//签收数据
	protected String signStaffName;
	/**
	 * All signing data is String-typed, including signTime, unlike the Date-typed checkDate.
	 * signAutograph and signPhoto each pair with a matching ...Name field.
	 */
	protected String signAutograph;
	protected String signAutographName;
	protected String signLocaltion;
	protected String signPhoto;
	protected String signPhotoName;
	protected String signTime;

	public String getDeliverAddress() {
		return deliverAddress;
	}

	public void setDeliverAddress(String deliverAddress) {
		this.deliverAddress = deliverAddress;
	}

	public String getSignTime() {
		return signTime;
	}

	public void setSignTime(String signTime) {
		this.signTime = signTime;
	}

	public String getId() {
		return this.id;
	}
	
	public void setId(String id) {
		this.id=id;
	}
	
	public Long 	getOrderNo() {
		return this.orderNo;
	}
	
	public void setOrderNo(Long orderNo) {
		this.orderNo=orderNo;
	}
	
	public String 	getRemark() {
		return this.remark;
	}
	
	public void setRemark(String remark) {
		this.remark=remark;
	}
	
	public String 	getRegStaffId() {
		return this.regStaffId;
	}
	
	public void setRegStaffId(String regStaffId) {
		this.regStaffId=regStaffId;
	}
	
	public String 	getRegStaffName() {
		return this.regStaffName;
	}
	
	public void setRegStaffName(String regStaffName) {
		this.regStaffName=regStaffName;
	}
	
	public Date 	getRegDate() {
		return this.regDate;
	}
	
	public void setRegDate(Date regDate) {
		this.regDate=regDate;
	}
	
	public String 	getMemberCode() {
		return this.memberCode;
	}
	
	public void setMemberCode(String memberCode) {
		this.memberCode=memberCode;
	}
	
	public String 	getMemberName() {
		return this.memberName;
	}
	
	public void setMemberName(String memberName) {
		this.memberName=memberName;
	}
	
	public String 	getMainId() {
		return this.mainId;
	}
	
	public void setMainId(String mainId) {
		this.mainId=mainId;
	}
	
	public String 	getDistributionStaffId() {
		return this.distributionStaffId;
	}
	
	public void setDistributionStaffId(String distributionStaffId) {
		this.distributionStaffId=distributionStaffId;
	}
	
	public String 	getDistributionStaffName() {
		return this.distributionStaffName;
	}
	
	public void setDistributionStaffName(String distributionStaffName) {
		this.distributionStaffName=distributionStaffName;
	}
	
	
	public String 	getCustomerId() {
		return this.customerId;
	}
	
	public void setCustomerId(String customerId) {
		this.customerId=customerId;
	}
	
	public String 	getCustomerName() {
		return this.customerName;
	}
	
	public void setCustomerName(String customerName) {
		this.customerName=customerName;
	}
	
	public String 	getIfThirdlogistics() {
		return this.ifThirdlogistics;
	}
	
	public void setIfThirdlogistics(String ifThirdlogistics) {
		this.ifThirdlogistics=ifThirdlogistics;
	}
	
	public String 	getLogisticsCompany() {
		return this.logisticsCompany;
	}
	
	public void setLogisticsCompany(String logisticsCompany) {
		this.logisticsCompany=logisticsCompany;
	}
	
	public String 	getLogisticsNumber() {
		return this.logisticsNumber;
	}
	
	public void setLogisticsNumber(String logisticsNumber) {
		this.logisticsNumber=logisticsNumber;
	}
	
	public String 	getDistributionLog() {
		return this.distributionLog;
	}
	
	public void setDistributionLog(String distributionLog) {
		this.distributionLog=distributionLog;
	}
	
	public String 	getDataStatus() {
		return this.dataStatus;
	}
	
	public void setDataStatus(String dataStatus) {
		this.dataStatus=dataStatus;
	}
	
	public String 	getCheckStaffId() {
		return this.checkStaffId;
	}
	
	public void setCheckStaffId(String checkStaffId) {
		this.checkStaffId=checkStaffId;
	}
	
	public String 	getCheckStaffName() {
		return this.checkStaffName;
	}
	
	public void setCheckStaffName(String checkStaffName) {
		this.checkStaffName=checkStaffName;
	}
	
	public Date 	getCheckDate() {
		return this.checkDate;
	}
	
	public void setCheckDate(Date checkDate) {
		this.checkDate=checkDate;
	}


	
	public String 	getDistributionAddress() {
		return distributionAddress;
	}
	
	public void setDistributionAddress(String distributionAddress) {
		this.distributionAddress=distributionAddress;
	}

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getMoutbillId() {
		return moutbillId;
	}

	public void setMoutbillId(String moutbillId) {
		this.moutbillId = moutbillId;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getMoutbillName() {
		return moutbillName;
	}

	public void setMoutbillName(String moutbillName) {
		this.moutbillName = moutbillName;
	}

	public String getDistributionCost() {
		return distributionCost;
	}

	public void setDistributionCost(String distributionCost) {
		this.distributionCost = distributionCost;
	}

	public String getIfPay() {
		return ifPay;
	}

	public void setIfPay(String ifPay) {
		this.ifPay = ifPay;
	}

	public String getRunId() {
		return runId;
	}

	public void setRunId(String runId) {
		this.runId = runId;
	}

	public String getQueryCost() {
		return queryCost;
	}

	public void setQueryCost(String queryCost) {
		this.queryCost = queryCost;
	}

	public String getSignStaffName() {
		return signStaffName;
	}

	public void setSignStaffName(String signStaffName) {
		this.signStaffName = signStaffName;
	}

	public String getSignAutograph() {
		return signAutograph;
	}

	public void setSignAutograph(String signAutograph) {
		this.signAutograph = signAutograph;
	}

	public String getSignAutographName() {
		return signAutographName;
	}

	public void setSignAutographName(String signAutographName) {
		this.signAutographName = signAutographName;
	}

	public String getSignLocaltion() {
		return signLocaltion;
	}

	public void setSignLocaltion(String signLocaltion) {
		this.signLocaltion = signLocaltion;
	}

	public String getSignPhoto() {
		return signPhoto;
	}

	public void setSignPhoto(String signPhoto) {
		this.signPhoto = signPhoto;
	}

	public String getSignPhotoName() {
		return signPhotoName;
	}

	public void setSignPhotoName(String signPhotoName) {
		this.signPhotoName = signPhotoName;
	}

	/**
	 * The coordinates are stored as Strings, so any numeric parsing and range checking is left to
	 * the code that reads them.
	 */
	protected String 		longitude	;//	经度
	protected String 		latitude	;//	纬度

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getDeliverTime() {
		return deliverTime;
	}

	public void setDeliverTime(String deliverTime) {
		this.deliverTime = deliverTime;
	}

	/**
	 * Builds a fresh five-entry map on every call, then returns the entry for value. For example,
	 * "waitSign" yields the label 配送中 with R.color.common_purple. NEW and ABORT share
	 * common_orange, so only their labels tell them apart. No instance field is read, so the
	 * result depends on value alone.
	 */
	public StatusProperty getStatusConfig(String value)
	{
		Map<String, StatusProperty> properties = new HashMap<>();
		properties.put(NEW, new StatusProperty("草稿", R.color.common_orange));
		properties.put(WAIT_CHECK, new StatusProperty("提交", R.color.common_green));
		properties.put(WAIT_SIGN, new StatusProperty("配送中", R.color.common_purple));
		properties.put(CHECK_PASS, new StatusProperty("已签收", R.color.common_blue));
		properties.put(ABORT, new StatusProperty("取消提交", R.color.common_orange));

		StatusProperty result;
		// No null key is ever put into the map, so containsKey(null) is false. A null status
		// therefore takes the fallback branch instead of throwing.
		if (properties.containsKey(value))
		{
			result = properties.get(value);
		} else
		{
			// Fallback for unknown codes: a blank label paired with the platform's
			// android.R.color.primary_text_dark rather than one of the app's common_ colors.
			result = new StatusProperty("", android.R.color.primary_text_dark);
		}

		return result;
	}

	/**
	 * Returns the status filter choices, leaving out NEW and ABORT. A null context yields null
	 * rather than an empty list, so callers have to check for it. The context is not otherwise
	 * used.
	 */
	public static ArrayList<BaseSelectObject> getStatusWithOutDraft(Context context) {
		ArrayList<BaseSelectObject> result = null;
		if (context == null) {
			return result;
		} else {
			// The list order is submitted, signed, in delivery, then the combined option. This
			// order is the order in which the choices are handed back.
			result = new ArrayList<>();
			result.add(new BaseSelectObject("已提交", VALUE_WAITCHECK));
			result.add(new BaseSelectObject("已签收", VALUE_CHECKPASS));
			result.add(new BaseSelectObject("配送中", WAIT_SIGN));
			// The combined option is a single value that joins the three codes with commas, giving
			// "waitCheck,waitSign,checkPass", rather than being one of the code constants.
			result.add(new BaseSelectObject("全部", VALUE_WAITCHECK+","+WAIT_SIGN+","+VALUE_CHECKPASS));
		}
		return result;
	}
}
