/*
 * Holds one stock material record as a flat, mutable bean. Every piece of data lives in a
 * protected field with a plain getter and setter pair, and no setter validates, converts or
 * derives anything from other fields. A static helper builds a fresh list of selectable kind codes
 * for callers. equals, hashCode and toString walk the same fixed subset of fields, from id down to
 * moutappDate in declaration order with materialKindName left out, so those three methods must be
 * kept in step when that subset changes. Fields declared after moutappDate are carried along but
 * take no part in identity or in the printed form.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.base.BaseSelectObject;

import java.util.ArrayList;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor: every
 * object-typed field starts as null and the three primitive double fields start at 0.0. Because
 * the fields are protected, subclasses and classes in the same package can also read and write
 * them directly, without going through the setters.
 */
public class RStockMaterial extends BaseModel {

    /**
     * Builds a new ArrayList on each call and caches nothing in a static field, so a caller may
     * sort, add to or remove from the result without affecting any other caller. The list always
     * holds exactly three entries in a fixed order.
     */
    public static ArrayList<BaseSelectObject> getLocalKindCodeList() {
        ArrayList<BaseSelectObject> localKindCodeList = new ArrayList<>();
        // The entry labelled as all comes first and carries an empty code. It is followed by
        // office supplies with code 01 and fixed assets with code 02, so a caller that shows the
        // entries in list order puts the all option at the top.
        localKindCodeList.add(new BaseSelectObject("全部", ""));
        localKindCodeList.add(new BaseSelectObject("办公用品", "01"));
        localKindCodeList.add(new BaseSelectObject("固定资产", "02"));

        return localKindCodeList;
    }

    /**
     * This is the first field compared in equals and the first one folded into hashCode and
     * toString, so two records with different ids never compare equal.
     */
    protected String id;
    /**
     * A boxed Long, so it may be null. equals treats two null orderNo values as matching and a
     * null against any number as a mismatch.
     */
    protected Long orderNo;

    protected String remark;
    protected String regStaffId;
    protected String regStaffName;
    /**
     * Dates here and in the other date-named fields are plain Strings. Nothing in this class
     * parses or checks their format, and equals compares them as text, so the same day written in
     * two formats makes two records unequal.
     */
    protected String regDate;

    protected String memberCode;
    protected String inMaterialId;
    protected String memberName;
    protected String mainid;
    protected String inappSubId;
    /**
     * materialKindCode takes part in equals, hashCode and toString, while materialKindName just
     * below does not. Two records that differ only in the kind name compare equal and share a hash
     * code.
     */
    protected String materialKindCode;
    protected String materialKindName;
    protected String materialName;
    protected String mtype;
    protected String munit;
    /**
     * minPrice, minNumber and minsumPrice are stored independently, and no setter multiplies price
     * by number. With price 2.5 and number 4, the total stays whatever was last set, not 10.0,
     * until setMinsumPrice is called.
     */
    protected Double minPrice;
    protected Double minNumber;
    protected Double minsumPrice;
    protected String mfactoryName;
    protected String mfactoryId;
    protected String mproddate;
    protected String mprodnum;
    protected String mcode;
    protected String matpropCode;
    protected String contractName;
    protected String contractId;
    /**
     * Although they hold rate and value figures, mdiscRate and mcurrentValue are Strings, so
     * equals compares them character by character: 0.5 and 0.50 count as different values.
     */
    protected String mdiscRate;
    protected String mcurrentValue;
    protected String mexpDate;
    protected String minStatusName;
    protected String minStatusCode;
    protected String mstatusCode;
    protected String ifAccept;
    protected Double minRecnum;
    protected String minkind;
    protected String storagePlaceName;
    protected String storagePlaceId;
    protected String msupplyName;
    protected String msupplyId;
    protected String minbillno;
    protected String minappmanName;
    protected String minappmanId;
    protected String minappDate;
    protected String mquamanName;
    protected String mquamanId;
    protected String mquaDate;
    protected String mindealmanName;
    protected String mindealmanId;
    protected String mindealDate;
    protected Double moutNumSum;
    protected Double mstorageNum;
    protected Double mstoragesumPrice;
    protected Double maprovStorageNum;
    protected Double mappStorageNum;
    /**
     * mtoutPrice and museyear are also Strings rather than numbers, so any arithmetic on them
     * needs parsing by the caller.
     */
    protected String mtoutPrice;
    protected String museyear;
    protected String mfirstDate;
    protected String mfinkindCode;
    protected String mfinkindName;
    protected String moutappmanName;
    protected String moutappmanId;
    protected String moutappDate;
    /**
     * inbillCode and every field declared after it are outside equals, hashCode and toString. They
     * can change freely without altering equality, the hash code or the printed form.
     */
    protected String inbillCode;
    protected String inbillBatch;
    protected Double moutNumber;
    protected String munique;
    protected Double profitPrice;
    protected String mainFunctionDesc;
    protected String materialSelfCode;//资产编号
    protected String checkStaffId;
    protected String checkStaffName;
    protected String checkDate;
    protected String dataStatus;
    protected String minkindName;
    protected String inOrOut;//入库出库标记
    /**
     * uninNum, unoutNum and mdisNumSum are primitive doubles, so unlike the Double fields they can
     * never be null. An unset value reads as 0.0 and cannot be told apart from an explicit zero.
     */
    protected double uninNum;//未入库数量
    protected double unoutNum; //未出库数量
    protected double mdisNumSum;//调配数量总和
    protected String operationCode;
    protected String orgunitName;
    protected String orgunitCode;
    protected String dealMainId;
    protected String productImage;//商品照片
    protected Double poutsumPrice;
    /**
     * storageLocationId and storageLocationName are separate from storagePlaceId and
     * storagePlaceName, and only the storagePlace pair is part of equals, hashCode and toString.
     */
    protected String storageLocationId;//存放仓库id
    protected String storageLocationName;
    /**
     * A boxed Double that stays null until set, so callers that unbox it must handle null.
     */
    protected Double count;
    protected String deviceId;
    protected String deviceName;
    protected String positionId;
    protected String positionName;
    protected String plantId;
    protected String plantName;
    protected String plantKindCode;
    protected String plantKindName;
    /**
     * assetIdentNo is a separate field from materialSelfCode, and no code here copies one into the
     * other.
     */
    protected String assetIdentNo;

    /**
     * scrapAppId, scrapAppName and scrapDate are plain holders with no link to dataStatus or any
     * other status field, so setting them changes nothing else.
     */
    protected String scrapAppId;
    protected String scrapAppName;
    protected String scrapDate;

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getDealMainId() {
        return dealMainId;
    }

    public void setDealMainId(String dealMainId) {
        this.dealMainId = dealMainId;
    }

    public String getOrgunitCode() {
        return orgunitCode;
    }

    public void setOrgunitCode(String orgunitCode) {
        this.orgunitCode = orgunitCode;
    }

    public String getOrgunitName() {
        return orgunitName;
    }

    public void setOrgunitName(String orgunitName) {
        this.orgunitName = orgunitName;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    /**
     * Returns the primitive value, so a caller never sees null here; 0.0 comes back for a record
     * whose sum was never set.
     */
    public double getMdisNumSum() {
        return mdisNumSum;
    }

    /**
     * Takes a primitive double, so a caller passing a null Double fails with a
     * NullPointerException during unboxing, before this method runs.
     */
    public void setMdisNumSum(double mdisNumSum) {
        this.mdisNumSum = mdisNumSum;
    }

    /**
     * Like getMdisNumSum, this returns 0.0 for a fresh record rather than null.
     */
    public double getUnoutNum() {
        return unoutNum;
    }

    public void setUnoutNum(double unoutNum) {
        this.unoutNum = unoutNum;
    }

    public double getUninNum() {
        return uninNum;
    }

    /**
     * Same unboxing rule as setMdisNumSum: a null Double argument fails at the call site.
     */
    public void setUninNum(double uninNum) {
        this.uninNum = uninNum;
    }

    public String getInOrOut() {
        return inOrOut;
    }

    /**
     * Stores any String, including null, with no check against a fixed set of markers.
     */
    public void setInOrOut(String inOrOut) {
        this.inOrOut = inOrOut;
    }

    public String getMinkindName() {
        return minkindName;
    }

    public void setMinkindName(String minkindName) {
        this.minkindName = minkindName;
    }

    /**
     * Returns the stored String as is, so a caller that needs a number has to parse it and handle
     * null or non-numeric text itself.
     */
    public String getMtoutPrice() {
        return mtoutPrice;
    }

    public void setMtoutPrice(String mtoutPrice) {
        this.mtoutPrice = mtoutPrice;
    }

    public String getMuseyear() {
        return museyear;
    }

    public void setMuseyear(String museyear) {
        this.museyear = museyear;
    }

    public String getMfirstDate() {
        return mfirstDate;
    }

    public void setMfirstDate(String mfirstDate) {
        this.mfirstDate = mfirstDate;
    }

    public String getMfinkindCode() {
        return mfinkindCode;
    }

    public void setMfinkindCode(String mfinkindCode) {
        this.mfinkindCode = mfinkindCode;
    }

    public String getMfinkindName() {
        return mfinkindName;
    }

    public void setMfinkindName(String mfinkindName) {
        this.mfinkindName = mfinkindName;
    }

    public String getMoutappmanName() {
        return moutappmanName;
    }

    public void setMoutappmanName(String moutappmanName) {
        this.moutappmanName = moutappmanName;
    }

    public String getMoutappmanId() {
        return moutappmanId;
    }

    public void setMoutappmanId(String moutappmanId) {
        this.moutappmanId = moutappmanId;
    }

    public String getMoutappDate() {
        return moutappDate;
    }

    public void setMoutappDate(String moutappDate) {
        this.moutappDate = moutappDate;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getCheckStaffId() {
        return checkStaffId;
    }

    public void setCheckStaffId(String checkStaffId) {
        this.checkStaffId = checkStaffId;
    }

    public String getCheckStaffName() {
        return checkStaffName;
    }

    public void setCheckStaffName(String checkStaffName) {
        this.checkStaffName = checkStaffName;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getMaterialSelfCode() {
        return materialSelfCode;
    }

    public void setMaterialSelfCode(String materialSelfCode) {
        this.materialSelfCode = materialSelfCode;
    }

    public String getMainFunctionDesc() {
        return mainFunctionDesc;
    }

    public void setMainFunctionDesc(String mainFunctionDesc) {
        this.mainFunctionDesc = mainFunctionDesc;
    }

    public String getMunique() {
        return munique;
    }

    public void setMunique(String munique) {
        this.munique = munique;
    }

    public Double getProfitPrice() {
        return profitPrice;
    }

    /**
     * Stores the value without relating it to minPrice or any other price field.
     */
    public void setProfitPrice(Double profitPrice) {
        this.profitPrice = profitPrice;
    }

    public Double getMoutNumber() {
        return moutNumber;
    }

    public void setMoutNumber(Double moutNumber) {
        this.moutNumber = moutNumber;
    }

    public String getInbillCode() {
        return inbillCode;
    }

    public Double getPoutsumPrice() {
        return poutsumPrice;
    }

    public void setPoutsumPrice(Double poutsumPrice) {
        this.poutsumPrice = poutsumPrice;
    }

    public void setInbillCode(String inbillCode) {
        this.inbillCode = inbillCode;
    }

    public String getInbillBatch() {
        return inbillBatch;
    }

    public void setInbillBatch(String inbillBatch) {
        this.inbillBatch = inbillBatch;
    }

    /**
     * id feeds hashCode, so changing it on a record already held in a HashSet or used as a HashMap
     * key leaves the record filed under the old hash, and lookups stop finding it. The same holds
     * for every field that hashCode reads.
     */
    public void setId(String value) {
        this.id = value;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Accepts null, which equals, hashCode and toString all handle.
     */
    public void setOrderNo(Long value) {
        this.orderNo = value;
    }

    public Long getOrderNo() {
        return this.orderNo;
    }

    public void setRemark(String value) {
        this.remark = value;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRegStaffId(String value) {
        this.regStaffId = value;
    }

    public String getRegStaffId() {
        return this.regStaffId;
    }

    public void setRegStaffName(String value) {
        this.regStaffName = value;
    }

    public String getRegStaffName() {
        return this.regStaffName;
    }

    public void setRegDate(String value) {
        this.regDate = value;
    }

    public String getRegDate() {
        return this.regDate;
    }

    public void setMemberCode(String value) {
        this.memberCode = value;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    public void setInMaterialId(String value) {
        this.inMaterialId = value;
    }

    public String getInMaterialId() {
        return this.inMaterialId;
    }

    public void setMemberName(String value) {
        this.memberName = value;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMainid(String value) {
        this.mainid = value;
    }

    public String getMainid() {
        return this.mainid;
    }

    public void setInappSubId(String value) {
        this.inappSubId = value;
    }

    public String getInappSubId() {
        return this.inappSubId;
    }

    public void setMaterialKindCode(String value) {
        this.materialKindCode = value;
    }

    public String getMaterialKindCode() {
        return this.materialKindCode;
    }

    /**
     * The kind name returned here is ignored by equals and hashCode, unlike the value of
     * getMaterialKindCode.
     */
    public String getMaterialKindName() {
        return materialKindName;
    }

    public void setMaterialKindName(String materialKindName) {
        this.materialKindName = materialKindName;
    }

    public void setMaterialName(String value) {
        this.materialName = value;
    }

    public String getMaterialName() {
        return this.materialName;
    }

    public void setMtype(String value) {
        this.mtype = value;
    }

    public String getMtype() {
        return this.mtype;
    }

    public void setMunit(String value) {
        this.munit = value;
    }

    public String getMunit() {
        return this.munit;
    }

    /**
     * Only replaces minPrice; minsumPrice keeps its earlier value.
     */
    public void setMinPrice(Double value) {
        this.minPrice = value;
    }

    public Double getMinPrice() {
        return this.minPrice;
    }

    public void setMinNumber(Double value) {
        this.minNumber = value;
    }

    public Double getMinNumber() {
        return this.minNumber;
    }

    /**
     * Stores the total exactly as given, with no check against minPrice times minNumber.
     */
    public void setMinsumPrice(Double value) {
        this.minsumPrice = value;
    }

    public Double getMinsumPrice() {
        return this.minsumPrice;
    }

    public void setMfactoryName(String value) {
        this.mfactoryName = value;
    }

    public String getMfactoryName() {
        return this.mfactoryName;
    }

    public void setMfactoryId(String value) {
        this.mfactoryId = value;
    }

    public String getMfactoryId() {
        return this.mfactoryId;
    }

    public void setMproddate(String value) {
        this.mproddate = value;
    }

    public String getMproddate() {
        return this.mproddate;
    }

    public void setMprodnum(String value) {
        this.mprodnum = value;
    }

    public String getMprodnum() {
        return this.mprodnum;
    }

    public void setMcode(String value) {
        this.mcode = value;
    }

    public String getMcode() {
        return this.mcode;
    }

    public void setMatpropCode(String value) {
        this.matpropCode = value;
    }

    public String getMatpropCode() {
        return this.matpropCode;
    }

    public void setContractName(String value) {
        this.contractName = value;
    }

    public String getContractName() {
        return this.contractName;
    }

    public void setContractId(String value) {
        this.contractId = value;
    }

    public String getContractId() {
        return this.contractId;
    }

    /**
     * Stores the rate as text, with no range or number format enforced.
     */
    public void setMdiscRate(String value) {
        this.mdiscRate = value;
    }

    public String getMdiscRate() {
        return this.mdiscRate;
    }

    public void setMcurrentValue(String value) {
        this.mcurrentValue = value;
    }

    public String getMcurrentValue() {
        return this.mcurrentValue;
    }

    public void setMexpDate(String value) {
        this.mexpDate = value;
    }

    public String getMexpDate() {
        return this.mexpDate;
    }

    public void setMinStatusName(String value) {
        this.minStatusName = value;
    }

    public String getMinStatusName() {
        return this.minStatusName;
    }

    /**
     * minStatusCode and minStatusName are set separately, and the name is not looked up from the
     * code here.
     */
    public void setMinStatusCode(String value) {
        this.minStatusCode = value;
    }

    public String getMinStatusCode() {
        return this.minStatusCode;
    }

    public void setMstatusCode(String value) {
        this.mstatusCode = value;
    }

    public String getMstatusCode() {
        return this.mstatusCode;
    }

    public void setIfAccept(String value) {
        this.ifAccept = value;
    }

    public String getIfAccept() {
        return this.ifAccept;
    }

    /**
     * minRecnum is set independently of minNumber, and nothing here keeps the two in step.
     */
    public void setMinRecnum(Double value) {
        this.minRecnum = value;
    }

    public Double getMinRecnum() {
        return this.minRecnum;
    }

    public void setMinkind(String value) {
        this.minkind = value;
    }

    public String getMinkind() {
        return this.minkind;
    }

    /**
     * storagePlaceName is part of equals and hashCode, so changing it on a record held in a hash
     * collection has the same effect as changing id.
     */
    public void setStoragePlaceName(String value) {
        this.storagePlaceName = value;
    }

    public String getStoragePlaceName() {
        return this.storagePlaceName;
    }

    public void setStoragePlaceId(String value) {
        this.storagePlaceId = value;
    }

    public String getStoragePlaceId() {
        return this.storagePlaceId;
    }

    public void setMsupplyName(String value) {
        this.msupplyName = value;
    }

    public String getStorageLocationName() {
        return storageLocationName;
    }

    public void setStorageLocationName(String storageLocationName) {
        this.storageLocationName = storageLocationName;
    }

    public String getStorageLocationId() {
        return storageLocationId;
    }

    public void setStorageLocationId(String storageLocationId) {
        this.storageLocationId = storageLocationId;
    }

    public String getMsupplyName() {
        return this.msupplyName;
    }

    public void setMsupplyId(String value) {
        this.msupplyId = value;
    }

    public String getMsupplyId() {
        return this.msupplyId;
    }

    public void setMinbillno(String value) {
        this.minbillno = value;
    }

    public String getMinbillno() {
        return this.minbillno;
    }

    public void setMinappmanName(String value) {
        this.minappmanName = value;
    }

    public String getMinappmanName() {
        return this.minappmanName;
    }

    public void setMinappmanId(String value) {
        this.minappmanId = value;
    }

    public String getMinappmanId() {
        return this.minappmanId;
    }

    public void setMinappDate(String value) {
        this.minappDate = value;
    }

    public String getMinappDate() {
        return this.minappDate;
    }

    public void setMquamanName(String value) {
        this.mquamanName = value;
    }

    public String getMquamanName() {
        return this.mquamanName;
    }

    public void setMquamanId(String value) {
        this.mquamanId = value;
    }

    public String getMquamanId() {
        return this.mquamanId;
    }

    public void setMquaDate(String value) {
        this.mquaDate = value;
    }

    public String getMquaDate() {
        return this.mquaDate;
    }

    public void setMindealmanName(String value) {
        this.mindealmanName = value;
    }

    public String getMindealmanName() {
        return this.mindealmanName;
    }

    public void setMindealmanId(String value) {
        this.mindealmanId = value;
    }

    public String getMindealmanId() {
        return this.mindealmanId;
    }

    public void setMindealDate(String value) {
        this.mindealDate = value;
    }

    public String getMindealDate() {
        return this.mindealDate;
    }

    /**
     * Sets moutNumSum directly; this class never computes it from moutNumber.
     */
    public void setMoutNumSum(Double value) {
        this.moutNumSum = value;
    }

    public Double getMoutNumSum() {
        return this.moutNumSum;
    }

    /**
     * mstorageNum and mstoragesumPrice are set separately, so changing one does not update the
     * other.
     */
    public void setMstorageNum(Double value) {
        this.mstorageNum = value;
    }

    public Double getMstorageNum() {
        return this.mstorageNum;
    }

    public void setMstoragesumPrice(Double value) {
        this.mstoragesumPrice = value;
    }

    public Double getMstoragesumPrice() {
        return this.mstoragesumPrice;
    }

    public void setMaprovStorageNum(Double value) {
        this.maprovStorageNum = value;
    }

    public Double getMaprovStorageNum() {
        return this.maprovStorageNum;
    }

    public void setMappStorageNum(Double value) {
        this.mappStorageNum = value;
    }

    public Double getMappStorageNum() {
        return this.mappStorageNum;
    }

    /**
     * Returns null when setCount was never called.
     */
    public Double getCount() {
        return count;
    }

    public void setCount(Double count) {
        this.count = count;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPlantKindCode() {
        return plantKindCode;
    }

    public void setPlantKindCode(String plantKindCode) {
        this.plantKindCode = plantKindCode;
    }

    public String getPlantKindName() {
        return plantKindName;
    }

    public void setPlantKindName(String plantKindName) {
        this.plantKindName = plantKindName;
    }

    public String getAssetIdentNo() {
        return assetIdentNo;
    }

    public void setAssetIdentNo(String assetIdentNo) {
        this.assetIdentNo = assetIdentNo;
    }

    public String getScrapAppId() {
        return scrapAppId;
    }

    public void setScrapAppId(String scrapAppId) {
        this.scrapAppId = scrapAppId;
    }

    public String getScrapAppName() {
        return scrapAppName;
    }

    public void setScrapAppName(String scrapAppName) {
        this.scrapAppName = scrapAppName;
    }

    public String getScrapDate() {
        return scrapDate;
    }

    /**
     * Takes the date as a String with no format check, like the other date fields.
     */
    public void setScrapDate(String scrapDate) {
        this.scrapDate = scrapDate;
    }

    /**
     * Compares two records field by field through EqualsBuilder, using the same list that hashCode
     * uses, which keeps the rule that equal objects give equal hash codes. It does not call
     * super.equals, so only fields declared in this class decide the result.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException. An instance of a subclass passes this check and is compared on
        // these fields alone.
        if (!(obj instanceof RStockMaterial)) {
            return false;
        } else {
            RStockMaterial that = (RStockMaterial) obj;
            // For each pair, EqualsBuilder treats two nulls as equal and one null as unequal, and
            // otherwise calls equals on the left value, so Double fields follow Double.equals: NaN
            // matches NaN and 0.0 does not match -0.0. Once a pair differs, later appends do no
            // comparing. For example, minPrice 1.0 against 1.00 compares equal because both are
            // the same double, while mdiscRate 1.0 against 1.00 compares unequal as Strings.
            return (new EqualsBuilder()).append(this.id, that.id)
                    .append(this.orderNo, that.orderNo)
                    .append(this.remark, that.remark)
                    .append(this.regStaffId, that.regStaffId)
                    .append(this.regStaffName, that.regStaffName)
                    .append(this.regDate, that.regDate)
                    .append(this.memberCode, that.memberCode)
                    .append(this.inMaterialId, that.inMaterialId)
                    .append(this.memberName, that.memberName)
                    .append(this.mainid, that.mainid)
                    .append(this.inappSubId, that.inappSubId)
                    .append(this.materialKindCode, that.materialKindCode)
                    .append(this.materialName, that.materialName)
                    .append(this.mtype, that.mtype)
                    .append(this.munit, that.munit)
                    .append(this.minPrice, that.minPrice)
                    .append(this.minNumber, that.minNumber)
                    .append(this.minsumPrice, that.minsumPrice)
                    .append(this.mfactoryName, that.mfactoryName)
                    .append(this.mfactoryId, that.mfactoryId)
                    .append(this.mproddate, that.mproddate)
                    .append(this.mprodnum, that.mprodnum)
                    .append(this.mcode, that.mcode)
                    .append(this.matpropCode, that.matpropCode)
                    .append(this.contractName, that.contractName)
                    .append(this.contractId, that.contractId)
                    .append(this.mdiscRate, that.mdiscRate)
                    .append(this.mcurrentValue, that.mcurrentValue)
                    .append(this.mexpDate, that.mexpDate)
                    .append(this.minStatusName, that.minStatusName)
                    .append(this.minStatusCode, that.minStatusCode)
                    .append(this.mstatusCode, that.mstatusCode)
                    .append(this.ifAccept, that.ifAccept)
                    .append(this.minRecnum, that.minRecnum)
                    .append(this.minkind, that.minkind)
                    .append(this.storagePlaceName, that.storagePlaceName)
                    .append(this.storagePlaceId, that.storagePlaceId)
                    .append(this.msupplyName, that.msupplyName)
                    .append(this.msupplyId, that.msupplyId)
                    .append(this.minbillno, that.minbillno)
                    .append(this.minappmanName, that.minappmanName)
                    .append(this.minappmanId, that.minappmanId)
                    .append(this.minappDate, that.minappDate)
                    .append(this.mquamanName, that.mquamanName)
                    .append(this.mquamanId, that.mquamanId)
                    .append(this.mquaDate, that.mquaDate)
                    .append(this.mindealmanName, that.mindealmanName)
                    .append(this.mindealmanId, that.mindealmanId)
                    .append(this.mindealDate, that.mindealDate)
                    .append(this.moutNumSum, that.moutNumSum)
                    .append(this.mstorageNum, that.mstorageNum)
                    .append(this.mstoragesumPrice, that.mstoragesumPrice)
                    .append(this.maprovStorageNum, that.maprovStorageNum)
                    .append(this.mappStorageNum, that.mappStorageNum)
                    .append(this.mtoutPrice, that.mtoutPrice)
                    .append(this.museyear, that.museyear)
                    .append(this.mfirstDate, that.mfirstDate)
                    .append(this.mfinkindCode, that.mfinkindCode)
                    .append(this.mfinkindName, that.mfinkindName)
                    .append(this.moutappmanName, that.moutappmanName)
                    .append(this.moutappmanId, that.moutappmanId)
                    .append(this.moutappDate, that.moutappDate)
                    .isEquals();
        }
    }

    /**
     * Folds the same fields as equals, in the same order, into one int. Adding a field here
     * without also adding it to equals would let two equal records produce different hash codes
     * and break HashMap and HashSet lookups.
     */
    @Override
    public int hashCode() {
        // HashCodeBuilder starts its running total at the first number and, for each field,
        // multiplies by the second before adding that field's hash; int overflow wraps and a null
        // field adds 0. The commons-lang constructor rejects zero or even arguments with an
        // IllegalArgumentException, and both numbers here are odd.
        return (new HashCodeBuilder(-82280557, -700257973))
                .append(this.id)
                .append(this.orderNo)
                .append(this.remark)
                .append(this.regStaffId)
                .append(this.regStaffName)
                .append(this.regDate)
                .append(this.memberCode)
                .append(this.inMaterialId)
                .append(this.memberName)
                .append(this.mainid)
                .append(this.inappSubId)
                .append(this.materialKindCode)
                .append(this.materialName)
                .append(this.mtype)
                .append(this.munit)
                .append(this.minPrice)
                .append(this.minNumber)
                .append(this.minsumPrice)
                .append(this.mfactoryName)
                .append(this.mfactoryId)
                .append(this.mproddate)
                .append(this.mprodnum)
                .append(this.mcode)
                .append(this.matpropCode)
                .append(this.contractName)
                .append(this.contractId)
                .append(this.mdiscRate)
                .append(this.mcurrentValue)
                .append(this.mexpDate)
                .append(this.minStatusName)
                .append(this.minStatusCode)
                .append(this.mstatusCode)
                .append(this.ifAccept)
                .append(this.minRecnum)
                .append(this.minkind)
                .append(this.storagePlaceName)
                .append(this.storagePlaceId)
                .append(this.msupplyName)
                .append(this.msupplyId)
                .append(this.minbillno)
                .append(this.minappmanName)
                .append(this.minappmanId)
                .append(this.minappDate)
                .append(this.mquamanName)
                .append(this.mquamanId)
                .append(this.mquaDate)
                .append(this.mindealmanName)
                .append(this.mindealmanId)
                .append(this.mindealDate)
                .append(this.moutNumSum)
                .append(this.mstorageNum)
                .append(this.mstoragesumPrice)
                .append(this.maprovStorageNum)
                .append(this.mappStorageNum)
                .append(this.mtoutPrice)
                .append(this.museyear)
                .append(this.mfirstDate)
                .append(this.mfinkindCode)
                .append(this.mfinkindName)
                .append(this.moutappmanName)
                .append(this.moutappmanId)
                .append(this.moutappDate)
                .toHashCode();
    }

    /**
     * Renders the record with ToStringBuilder's default style: the class name and an identity hash
     * code, then each name=value pair in brackets. Null fields print as <null>.
     */
    @Override
    public String toString() {
        // The labels are literal strings, so renaming a field does not rename its label here. The
        // list matches the equals and hashCode fields, leaving out materialKindName and everything
        // declared from inbillCode on.
        return (new ToStringBuilder(this))
                .append("id", this.id)
                .append("orderNo", this.orderNo)
                .append("remark", this.remark)
                .append("regStaffId", this.regStaffId)
                .append("regStaffName", this.regStaffName)
                .append("regDate", this.regDate)
                .append("memberCode", this.memberCode)
                .append("inMaterialId", this.inMaterialId)
                .append("memberName", this.memberName)
                .append("mainid", this.mainid)
                .append("inappSubId", this.inappSubId)
                .append("materialKindCode", this.materialKindCode)
                .append("materialName", this.materialName)
                .append("mtype", this.mtype)
                .append("munit", this.munit)
                .append("minPrice", this.minPrice)
                .append("minNumber", this.minNumber)
                .append("minsumPrice", this.minsumPrice)
                .append("mfactoryName", this.mfactoryName)
                .append("mfactoryId", this.mfactoryId)
                .append("mproddate", this.mproddate)
                .append("mprodnum", this.mprodnum)
                .append("mcode", this.mcode)
                .append("matpropCode", this.matpropCode)
                .append("contractName", this.contractName)
                .append("contractId", this.contractId)
                .append("mdiscRate", this.mdiscRate)
                .append("mcurrentValue", this.mcurrentValue)
                .append("mexpDate", this.mexpDate)
                .append("minStatusName", this.minStatusName)
                .append("minStatusCode", this.minStatusCode)
                .append("mstatusCode", this.mstatusCode)
                .append("ifAccept", this.ifAccept)
                .append("minRecnum", this.minRecnum)
                .append("minkind", this.minkind)
                .append("storagePlaceName", this.storagePlaceName)
                .append("storagePlaceId", this.storagePlaceId)
                .append("msupplyName", this.msupplyName)
                .append("msupplyId", this.msupplyId)
                .append("minbillno", this.minbillno)
                .append("minappmanName", this.minappmanName)
                .append("minappmanId", this.minappmanId)
                .append("minappDate", this.minappDate)
                .append("mquamanName", this.mquamanName)
                .append("mquamanId", this.mquamanId)
                .append("mquaDate", this.mquaDate)
                .append("mindealmanName", this.mindealmanName)
                .append("mindealmanId", this.mindealmanId)
                .append("mindealDate", this.mindealDate)
                .append("moutNumSum", this.moutNumSum)
                .append("mstorageNum", this.mstorageNum)
                .append("mstoragesumPrice", this.mstoragesumPrice)
                .append("maprovStorageNum", this.maprovStorageNum)
                .append("mappStorageNum", this.mappStorageNum)
                .append("mtoutPrice", this.mtoutPrice)
                .append("museyear", this.museyear)
                .append("mfirstDate", this.mfirstDate)
                .append("mfinkindCode", this.mfinkindCode)
                .append("mfinkindName", this.mfinkindName)
                .append("moutappmanName", this.moutappmanName)
                .append("moutappmanId", this.moutappmanId)
                .append("moutappDate", this.moutappDate)
                .toString();
    }
}
