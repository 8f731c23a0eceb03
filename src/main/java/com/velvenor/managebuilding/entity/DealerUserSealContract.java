/*
 * Holds one contract record as a mutable bean: id and order number, registering staff, member,
 * device and asset identifiers, dealer and user parties, numeric amounts, planned and actual
 * dates, signatures with their paths, duties, checking staff and status. Most text setters trim on
 * the way in, and their getters trim again on the way out. Date strings and numeric values pass
 * through unchanged. equals, hashCode and toString are built from one shared list of fields, so
 * they agree with each other. The fields from distractCode to backDate stay outside that list and
 * are plain pass-through properties.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class DealerUserSealContract extends BaseModel {

	// fields
	protected String id;
	/**
	 * Numeric fields like this one and the Doubles below are boxed, so null can mean not set;
	 * their setters keep null and any value exactly as passed.
	 */
	protected Long orderNo;
	protected String remark;
	protected String regStaffId;
	protected String regStaffName;
	/**
	 * regDate, beginDate, endDate, realBuginDate, realEndDate and checkDate are plain strings
	 * whose setters and getters never trim, so a value such as " x " keeps its spaces, unlike the
	 * trimmed text fields.
	 */
	protected String regDate;
	protected String memberCode;
	protected String deviceId;
	protected String deviceName;
	protected String deviceKindCode;
	protected String deviceKindName;
	protected String deviceIdentNo;
	protected String assetIdentNo;
	protected String dealerCode;
	protected String dealerName;
	protected String userId;
	protected String userName;
	protected String idcard;
	protected String linkPhone;
	protected String address;
	/**
	 * Doubles are compared in equals with Double.equals, so NaN matches NaN while 0.0 and -0.0
	 * count as different.
	 */
	protected Double price;
	protected String beginDate;
	protected String endDate;
	protected Double timeSpan;
	protected Double deposit;
	protected Double rent;
	protected Double realRent;
	protected String dealerSign;
	protected String dealerSignPath;
	protected String userSign;
	protected String userSignPath;
	protected String dealerDuty;
	protected String userDuty;
	protected String realBuginDate;
	protected String realEndDate;
	/**
	 * dataStatus is trimmed like the other text fields; dataStatusName, declared further down, is
	 * stored untouched and takes no part in equals.
	 */
	protected String dataStatus;
	protected String checkStaffId;
	protected String checkStaffName;
	protected String checkDate;
	protected Double damageCost;
	protected Double lateFee;
	/**
	 * Every field from here down to backDate has plain accessors with no trim and stays out of
	 * equals, hashCode and toString, so two contracts that differ only in these fields compare
	 * equal and print alike.
	 */
	protected String distractCode;
	protected String distractName;
	protected String contractName;
	protected String picture;
    protected String picturePath;
    protected String dataStatusName;
    protected String ifLate;
    protected String ifDamage;
    protected String lateFeeInfo;
	protected String examinationOpinion;
	protected String backDate;

	public String getExaminationOpinion() {
		return examinationOpinion;
	}

	public void setExaminationOpinion(String examinationOpinion) {
		this.examinationOpinion = examinationOpinion;
	}

	public String getLateFeeInfo() {
		return lateFeeInfo;
	}

	public void setLateFeeInfo(String lateFeeInfo) {
		this.lateFeeInfo = lateFeeInfo;
	}


	public String getDataStatusName() {
		return dataStatusName;
	}

	public void setDataStatusName(String dataStatusName) {
		this.dataStatusName = dataStatusName;
	}

	/**
	 * ifDamage and ifLate are free strings, not booleans; any value, null included, is stored as
	 * passed.
	 */
	public String getIfDamage() {
		return ifDamage;
	}

	public void setIfDamage(String ifDamage) {
		this.ifDamage = ifDamage;
	}

	public String getIfLate() {
		return ifLate;
	}

	public void setIfLate(String ifLate) {
		this.ifLate = ifLate;
	}

	/**
	 * backDate is a separate string from realEndDate; setting one never updates the other.
	 */
	public String getBackDate() {
		return backDate;
	}

	public void setBackDate(String backDate) {
		this.backDate = backDate;
	}

	public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getDistractCode() {
        return distractCode;
    }

    public void setDistractCode(String distractCode) {
        this.distractCode = distractCode;
    }

    public String getDistractName() {
        return distractName;
    }

    public void setDistractName(String distractName) {
        this.distractName = distractName;
    }

    //constructor

	public DealerUserSealContract() {
		// Adds nothing to BaseModel's constructor; no field declared here has an initializer, so
		// each starts as null until its setter runs.
		super();
	}

	//get and set
	public DealerUserSealContract setId(String id) {
		// The only setter here that returns this, so it can start a chain: new
		// DealerUserSealContract().setId(" A1 ") yields an object whose id is "A1"; a
		// whitespace-only id becomes an empty string, not null.
		if (id != null)
			this.id = id.trim();
		else
			this.id = null;
		return this;
	}
	public String getId() {
		// Trims again on read because the field is protected, and subclasses or same-package code
		// can write it without going through the setter; equals, hashCode and toString read the
		// raw field, so they can see spaces this getter hides.
		return (id != null ? id.trim() : id);
	}
	public void setOrderNo(Long orderNo) {
		// A null argument clears the order number and any other Long is kept as is; no range or
		// uniqueness check happens here.
		if (orderNo != null)
			this.orderNo = orderNo;
		else
			this.orderNo = orderNo;	}
	public Long getOrderNo() {
		return (orderNo != null ? orderNo : orderNo);
	}
	public void setRemark(String remark) {
		// Trimming example: " paid late " is stored as "paid late"; inner spaces are kept, and
		// String.trim removes only leading and trailing whitespace and control characters.
		if (remark != null)
			this.remark = remark.trim();
		else
			this.remark = remark;	}
	public String getRemark() {
		return (remark != null ? remark.trim() : remark);
	}
	public void setRegStaffId(String regStaffId) {
		if (regStaffId != null)
			this.regStaffId = regStaffId.trim();
		else
			this.regStaffId = regStaffId;	}
	public String getRegStaffId() {
		return (regStaffId != null ? regStaffId.trim() : regStaffId);
	}
	public void setRegStaffName(String regStaffName) {
		if (regStaffName != null)
			this.regStaffName = regStaffName.trim();
		else
			this.regStaffName = regStaffName;	}
	public String getRegStaffName() {
		return (regStaffName != null ? regStaffName.trim() : regStaffName);
	}
	public void setRegDate(String regDate) {
		// Stored without trim or format check, so any string, including an empty one, becomes
		// regDate as given.
		if (regDate != null)
			this.regDate = regDate;
		else
			this.regDate = regDate;	}
	public String getRegDate() {
		return (regDate != null ? regDate : regDate);
	}
	public void setMemberCode(String memberCode) {
		// memberCode and the identifier fields that follow are trimmed, so " M01 " and "M01" end
		// up equal after going through the setter.
		if (memberCode != null)
			this.memberCode = memberCode.trim();
		else
			this.memberCode = memberCode;	}
	public String getMemberCode() {
		return (memberCode != null ? memberCode.trim() : memberCode);
	}
	public void setDeviceId(String deviceId) {
		if (deviceId != null)
			this.deviceId = deviceId.trim();
		else
			this.deviceId = deviceId;	}
	public String getDeviceId() {
		return (deviceId != null ? deviceId.trim() : deviceId);
	}
	public void setDeviceName(String deviceName) {
		if (deviceName != null)
			this.deviceName = deviceName.trim();
		else
			this.deviceName = deviceName;	}
	public String getDeviceName() {
		return (deviceName != null ? deviceName.trim() : deviceName);
	}
	public void setDeviceKindCode(String deviceKindCode) {
		if (deviceKindCode != null)
			this.deviceKindCode = deviceKindCode.trim();
		else
			this.deviceKindCode = deviceKindCode;	}
	public String getDeviceKindCode() {
		return (deviceKindCode != null ? deviceKindCode.trim() : deviceKindCode);
	}
	public void setDeviceKindName(String deviceKindName) {
		if (deviceKindName != null)
			this.deviceKindName = deviceKindName.trim();
		else
			this.deviceKindName = deviceKindName;	}
	public String getDeviceKindName() {
		return (deviceKindName != null ? deviceKindName.trim() : deviceKindName);
	}
	public void setDeviceIdentNo(String deviceIdentNo) {
		if (deviceIdentNo != null)
			this.deviceIdentNo = deviceIdentNo.trim();
		else
			this.deviceIdentNo = deviceIdentNo;	}
	public String getDeviceIdentNo() {
		return (deviceIdentNo != null ? deviceIdentNo.trim() : deviceIdentNo);
	}
	public void setAssetIdentNo(String assetIdentNo) {
		if (assetIdentNo != null)
			this.assetIdentNo = assetIdentNo.trim();
		else
			this.assetIdentNo = assetIdentNo;	}
	public String getAssetIdentNo() {
		return (assetIdentNo != null ? assetIdentNo.trim() : assetIdentNo);
	}
	public void setDealerCode(String dealerCode) {
		if (dealerCode != null)
			this.dealerCode = dealerCode.trim();
		else
			this.dealerCode = dealerCode;	}
	public String getDealerCode() {
		return (dealerCode != null ? dealerCode.trim() : dealerCode);
	}
	public void setDealerName(String dealerName) {
		if (dealerName != null)
			this.dealerName = dealerName.trim();
		else
			this.dealerName = dealerName;	}
	public String getDealerName() {
		return (dealerName != null ? dealerName.trim() : dealerName);
	}
	public void setUserId(String userId) {
		if (userId != null)
			this.userId = userId.trim();
		else
			this.userId = userId;	}
	public String getUserId() {
		return (userId != null ? userId.trim() : userId);
	}
	public void setUserName(String userName) {
		if (userName != null)
			this.userName = userName.trim();
		else
			this.userName = userName;	}
	public String getUserName() {
		return (userName != null ? userName.trim() : userName);
	}
	/**
	 * idcard is trimmed like the other text, but its content and length are not validated anywhere
	 * in this class.
	 */
	public void setIdcard(String idcard) {
		if (idcard != null)
			this.idcard = idcard.trim();
		else
			this.idcard = idcard;	}
	public String getIdcard() {
		return (idcard != null ? idcard.trim() : idcard);
	}
	public void setLinkPhone(String linkPhone) {
		if (linkPhone != null)
			this.linkPhone = linkPhone.trim();
		else
			this.linkPhone = linkPhone;	}
	public String getLinkPhone() {
		return (linkPhone != null ? linkPhone.trim() : linkPhone);
	}
	public void setAddress(String address) {
		if (address != null)
			this.address = address.trim();
		else
			this.address = address;	}
	public String getAddress() {
		return (address != null ? address.trim() : address);
	}
	/**
	 * Null is kept rather than turned into 0, so callers reading price must handle a null Double
	 * before unboxing.
	 */
	public void setPrice(Double price) {
		if (price != null)
			this.price = price;
		else
			this.price = price;	}
	public Double getPrice() {
		return (price != null ? price : price);
	}
	public void setBeginDate(String beginDate) {
		if (beginDate != null)
			this.beginDate = beginDate;
		else
			this.beginDate = beginDate;	}
	public String getBeginDate() {
		return (beginDate != null ? beginDate : beginDate);
	}
	public void setEndDate(String endDate) {
		if (endDate != null)
			this.endDate = endDate;
		else
			this.endDate = endDate;	}
	public String getEndDate() {
		return (endDate != null ? endDate : endDate);
	}
	public void setTimeSpan(Double timeSpan) {
		// timeSpan is stored independently; nothing here derives it from beginDate and endDate or
		// checks it against them.
		if (timeSpan != null)
			this.timeSpan = timeSpan;
		else
			this.timeSpan = timeSpan;	}
	public Double getTimeSpan() {
		return (timeSpan != null ? timeSpan : timeSpan);
	}
	public void setDeposit(Double deposit) {
		if (deposit != null)
			this.deposit = deposit;
		else
			this.deposit = deposit;	}
	public Double getDeposit() {
		return (deposit != null ? deposit : deposit);
	}
	public void setRent(Double rent) {
		// rent and realRent are separate values; this class never computes one from the other or
		// from price and timeSpan.
		if (rent != null)
			this.rent = rent;
		else
			this.rent = rent;	}
	public Double getRent() {
		return (rent != null ? rent : rent);
	}
	public void setRealRent(Double realRent) {
		if (realRent != null)
			this.realRent = realRent;
		else
			this.realRent = realRent;	}
	public Double getRealRent() {
		return (realRent != null ? realRent : realRent);
	}
	/**
	 * Signature text is trimmed, and its path is held in the separate dealerSignPath field, which
	 * this setter never fills in.
	 */
	public void setDealerSign(String dealerSign) {
		if (dealerSign != null)
			this.dealerSign = dealerSign.trim();
		else
			this.dealerSign = dealerSign;	}
	public String getDealerSign() {
		return (dealerSign != null ? dealerSign.trim() : dealerSign);
	}
	/**
	 * Paths are trimmed too, so a path ending in spaces loses them before it is stored.
	 */
	public void setDealerSignPath(String dealerSignPath) {
		if (dealerSignPath != null)
			this.dealerSignPath = dealerSignPath.trim();
		else
			this.dealerSignPath = dealerSignPath;	}
	public String getDealerSignPath() {
		return (dealerSignPath != null ? dealerSignPath.trim() : dealerSignPath);
	}
	public void setUserSign(String userSign) {
		if (userSign != null)
			this.userSign = userSign.trim();
		else
			this.userSign = userSign;	}
	public String getUserSign() {
		return (userSign != null ? userSign.trim() : userSign);
	}
	public void setUserSignPath(String userSignPath) {
		if (userSignPath != null)
			this.userSignPath = userSignPath.trim();
		else
			this.userSignPath = userSignPath;	}
	public String getUserSignPath() {
		return (userSignPath != null ? userSignPath.trim() : userSignPath);
	}
	public void setDealerDuty(String dealerDuty) {
		if (dealerDuty != null)
			this.dealerDuty = dealerDuty.trim();
		else
			this.dealerDuty = dealerDuty;	}
	public String getDealerDuty() {
		return (dealerDuty != null ? dealerDuty.trim() : dealerDuty);
	}
	public void setUserDuty(String userDuty) {
		if (userDuty != null)
			this.userDuty = userDuty.trim();
		else
			this.userDuty = userDuty;	}
	public String getUserDuty() {
		return (userDuty != null ? userDuty.trim() : userDuty);
	}
	public void setRealBuginDate(String realBuginDate) {
		// Like beginDate, this is stored untrimmed; the planned and actual date pairs are
		// independent and are not checked for order.
		if (realBuginDate != null)
			this.realBuginDate = realBuginDate;
		else
			this.realBuginDate = realBuginDate;	}
	public String getRealBuginDate() {
		return (realBuginDate != null ? realBuginDate : realBuginDate);
	}
	public void setRealEndDate(String realEndDate) {
		if (realEndDate != null)
			this.realEndDate = realEndDate;
		else
			this.realEndDate = realEndDate;	}
	public String getRealEndDate() {
		return (realEndDate != null ? realEndDate : realEndDate);
	}
	public void setDataStatus(String dataStatus) {
		if (dataStatus != null)
			this.dataStatus = dataStatus.trim();
		else
			this.dataStatus = dataStatus;	}
	public String getDataStatus() {
		return (dataStatus != null ? dataStatus.trim() : dataStatus);
	}
	public void setCheckStaffId(String checkStaffId) {
		// checkStaffId, checkStaffName and checkDate are set independently; setting one neither
		// clears nor fills the others.
		if (checkStaffId != null)
			this.checkStaffId = checkStaffId.trim();
		else
			this.checkStaffId = checkStaffId;	}
	public String getCheckStaffId() {
		return (checkStaffId != null ? checkStaffId.trim() : checkStaffId);
	}
	public void setCheckStaffName(String checkStaffName) {
		if (checkStaffName != null)
			this.checkStaffName = checkStaffName.trim();
		else
			this.checkStaffName = checkStaffName;	}
	public String getCheckStaffName() {
		return (checkStaffName != null ? checkStaffName.trim() : checkStaffName);
	}
	public void setCheckDate(String checkDate) {
		if (checkDate != null)
			this.checkDate = checkDate;
		else
			this.checkDate = checkDate;	}
	public String getCheckDate() {
		return (checkDate != null ? checkDate : checkDate);
	}
	public void setDamageCost(Double damageCost) {
		// damageCost and lateFee hold the amounts; the flags ifDamage and ifLate and the text
		// lateFeeInfo live outside equals and are not kept in step with them.
		if (damageCost != null)
			this.damageCost = damageCost;
		else
			this.damageCost = damageCost;	}
	public Double getDamageCost() {
		return (damageCost != null ? damageCost : damageCost);
	}
	public void setLateFee(Double lateFee) {
		if (lateFee != null)
			this.lateFee = lateFee;
		else
			this.lateFee = lateFee;	}
	public Double getLateFee() {
		return (lateFee != null ? lateFee : lateFee);
	}

    /**
     * A null or any object that is not a DealerUserSealContract gives false; super.equals is not
     * called, so state held in BaseModel takes no part.
     */
    @Override
	public boolean equals(Object o) {
		if (!(o instanceof DealerUserSealContract)) {
			return false;
		}

		DealerUserSealContract target = (DealerUserSealContract)o;
		// Fields are compared directly, not through the trimming getters, and EqualsBuilder skips
		// further comparisons once one pair differs; the field list must match hashCode's so that
		// equal objects always hash alike.
		return new EqualsBuilder()
			.append(this.id, target.id)
			.append(this.orderNo, target.orderNo)
			.append(this.remark, target.remark)
			.append(this.regStaffId, target.regStaffId)
			.append(this.regStaffName, target.regStaffName)
			.append(this.regDate, target.regDate)
			.append(this.memberCode, target.memberCode)
			.append(this.deviceId, target.deviceId)
			.append(this.deviceName, target.deviceName)
			.append(this.deviceKindCode, target.deviceKindCode)
			.append(this.deviceKindName, target.deviceKindName)
			.append(this.deviceIdentNo, target.deviceIdentNo)
			.append(this.assetIdentNo, target.assetIdentNo)
			.append(this.dealerCode, target.dealerCode)
			.append(this.dealerName, target.dealerName)
			.append(this.userId, target.userId)
			.append(this.userName, target.userName)
			.append(this.idcard, target.idcard)
			.append(this.linkPhone, target.linkPhone)
			.append(this.address, target.address)
			.append(this.price, target.price)
			.append(this.beginDate, target.beginDate)
			.append(this.endDate, target.endDate)
			.append(this.timeSpan, target.timeSpan)
			.append(this.deposit, target.deposit)
			.append(this.rent, target.rent)
			.append(this.realRent, target.realRent)
			.append(this.dealerSign, target.dealerSign)
			.append(this.dealerSignPath, target.dealerSignPath)
			.append(this.userSign, target.userSign)
			.append(this.userSignPath, target.userSignPath)
			.append(this.dealerDuty, target.dealerDuty)
			.append(this.userDuty, target.userDuty)
			.append(this.realBuginDate, target.realBuginDate)
			.append(this.realEndDate, target.realEndDate)
			.append(this.dataStatus, target.dataStatus)
			.append(this.checkStaffId, target.checkStaffId)
			.append(this.checkStaffName, target.checkStaffName)
			.append(this.checkDate, target.checkDate)
			.append(this.damageCost, target.damageCost)
			.append(this.lateFee, target.lateFee)
			.isEquals();
	}

	/**
	 * Every appended field is mutable, so changing one after the object is put in a HashSet or
	 * used as a HashMap key leaves it in the wrong bucket.
	 */
	@Override
	public int hashCode() {
		// HashCodeBuilder requires both seed numbers to be odd; field order affects the result,
		// and the set of fields mirrors equals.
		return new HashCodeBuilder(-82280557, -700257973)
			.append(id)
			.append(orderNo)
			.append(remark)
			.append(regStaffId)
			.append(regStaffName)
			.append(regDate)
			.append(memberCode)
			.append(deviceId)
			.append(deviceName)
			.append(deviceKindCode)
			.append(deviceKindName)
			.append(deviceIdentNo)
			.append(assetIdentNo)
			.append(dealerCode)
			.append(dealerName)
			.append(userId)
			.append(userName)
			.append(idcard)
			.append(linkPhone)
			.append(address)
			.append(price)
			.append(beginDate)
			.append(endDate)
			.append(timeSpan)
			.append(deposit)
			.append(rent)
			.append(realRent)
			.append(dealerSign)
			.append(dealerSignPath)
			.append(userSign)
			.append(userSignPath)
			.append(dealerDuty)
			.append(userDuty)
			.append(realBuginDate)
			.append(realEndDate)
			.append(dataStatus)
			.append(checkStaffId)
			.append(checkStaffName)
			.append(checkDate)
			.append(damageCost)
			.append(lateFee)
			.toHashCode();
	}

	/**
	 * Prints the shared field list in the default ToStringBuilder style: class name and identity
	 * hash, then name=value pairs, with null shown as <null>. Fields from distractCode on are left
	 * out.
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
			.append("memberCode", memberCode)
			.append("deviceId", deviceId)
			.append("deviceName", deviceName)
			.append("deviceKindCode", deviceKindCode)
			.append("deviceKindName", deviceKindName)
			.append("deviceIdentNo", deviceIdentNo)
			.append("assetIdentNo", assetIdentNo)
			.append("dealerCode", dealerCode)
			.append("dealerName", dealerName)
			.append("userId", userId)
			.append("userName", userName)
			.append("idcard", idcard)
			.append("linkPhone", linkPhone)
			.append("address", address)
			.append("price", price)
			.append("beginDate", beginDate)
			.append("endDate", endDate)
			.append("timeSpan", timeSpan)
			.append("deposit", deposit)
			.append("rent", rent)
			.append("realRent", realRent)
			.append("dealerSign", dealerSign)
			.append("dealerSignPath", dealerSignPath)
			.append("userSign", userSign)
			.append("userSignPath", userSignPath)
			.append("dealerDuty", dealerDuty)
			.append("userDuty", userDuty)
			.append("realBuginDate", realBuginDate)
			.append("realEndDate", realEndDate)
			.append("dataStatus", dataStatus)
			.append("checkStaffId", checkStaffId)
			.append("checkStaffName", checkStaffName)
			.append("checkDate", checkDate)
			.append("damageCost", damageCost)
			.append("lateFee", lateFee)
			.toString();
	}

}
