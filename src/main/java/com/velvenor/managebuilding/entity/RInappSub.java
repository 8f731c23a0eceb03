/*
 * Holds one record as a mutable bean: each accessor reads or writes a single field, with no
 * conversion, trimming or validation. The class extends BaseModel and defines no equals, hashCode
 * or toString of its own, so those come from BaseModel or Object. Fields are declared in three
 * blocks: at the top, after the orgunit accessors, and at the end. Java resolves instance fields
 * anywhere in the class body, so getters written above their field's declaration compile and
 * behave like the rest. All fields are protected, so subclasses and same-package code can set them
 * without going through the setters.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

public class RInappSub extends BaseModel {

    /**
     * Kept exactly as passed; unlike RLaborEvaluate, setId does not trim, so an id with
     * surrounding spaces stays distinct from its trimmed form.
     */
    protected String id;
    /**
     * Boxed Double, so null means unset rather than zero; callers doing arithmetic must check for
     * null before unboxing, or a NullPointerException follows.
     */
    protected Double inappNumber;
    protected String assetIdentNo;
    protected String contractId;
    protected String contractName;
    protected String conversionRelationship;
    protected String materialId;
    protected String materialName;
    protected String materialKindCode;
    protected String materialKindName;
    protected String materialSelfCode;
    protected String matpropCode;
    protected String matpropName;
    protected String inbillCode;
    protected String inbillBatch;
    protected String outappId;
    protected String inRelformNo;
    protected String inRelformName;
    protected String ifDataAccept;
    protected String mainid;
    protected String memberCode;
    protected String remark;
    protected String regDate;
    protected String regStaffId;
    protected String regStaffName;
    /**
     * Boxed Long that stays null until set; no default order value is assigned anywhere in this
     * class.
     */
    protected Long orderNo;
    protected String memberName;
    /**
     * One of several independent quantity fields, alongside inappNumber, minNumber and minRecnum;
     * no setter updates the others, so keeping them consistent is left to callers.
     */
    protected Double mactInNum;

    public Double getMactInNum() {
        return mactInNum;
    }

    public void setMactInNum(Double mactInNum) {
        this.mactInNum = mactInNum;
    }

    public String getAssetIdentNo() {
        return assetIdentNo;
    }

    public void setAssetIdentNo(String assetIdentNo) {
        this.assetIdentNo = assetIdentNo;
    }

    /**
     * Reads orgunitCode, which is declared further down with orgunitName and minkindName;
     * referencing a later instance field inside a method is legal Java.
     */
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

    public String getMinkindName() {
        return minkindName;
    }

    public void setMinkindName(String minkindName) {
        this.minkindName = minkindName;
    }

    /**
     * Declared between accessor groups; where a field sits has no effect on initialisation, and
     * like every reference field here each starts as null.
     */
    protected String orgunitCode;
    protected String orgunitName;
    protected String minkindName;

    public String getOutappId() {
        return outappId;
    }

    public void setOutappId(String outappId) {
        this.outappId = outappId;
    }

    public String getMaterialSelfCode() {
        return materialSelfCode;
    }

    public void setMaterialSelfCode(String materialSelfCode) {
        this.materialSelfCode = materialSelfCode;
    }

    public String getInRelformName() {
        return inRelformName;
    }

    public void setInRelformName(String inRelformName) {
        this.inRelformName = inRelformName;
    }

    public String getInRelformNo() {
        return inRelformNo;
    }

    public void setInRelformNo(String inRelformNo) {
        this.inRelformNo = inRelformNo;
    }

    /**
     * Stored apart from ifAccept further down; the two flags are set independently, and neither
     * setter derives the other or restricts which strings are allowed.
     */
    public String getIfDataAccept() {
        return ifDataAccept;
    }

    public void setIfDataAccept(String ifDataAccept) {
        this.ifDataAccept = ifDataAccept;
    }

    public Double getInappNumber() {
        return inappNumber;
    }

    public void setInappNumber(Double inappNumber) {
        this.inappNumber = inappNumber;
    }

    /**
     * Free text only; no value in this class is converted or recalculated based on it.
     */
    public String getConversionRelationship() {
        return conversionRelationship;
    }

    public void setConversionRelationship(String conversionRelationship) {
        this.conversionRelationship = conversionRelationship;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMatpropName() {
        return matpropName;
    }

    public void setMatpropName(String matpropName) {
        this.matpropName = matpropName;
    }

    public String getInbillCode() {
        return inbillCode;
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

    public String getMaterialKindName() {
        return materialKindName;
    }

    public void setMaterialKindName(String materialKindName) {
        this.materialKindName = materialKindName;
    }

    /**
     * Declared apart from its partner minStatusName at the end of the class; the two are set
     * independently, so the code and name can disagree if only one setter is called.
     */
    protected String minStatusCode;

    public void setId(String id) {
        this.id=id;
    }
    public String getId() {
        return id;
    }
    public void setOrderNo(Long orderNo) {
        this.orderNo=orderNo;
    }
    public Long getOrderNo() {
        return orderNo;
    }
    public void setRemark(String remark) {
        this.remark=remark;
    }
    public String getRemark() {
        return remark;
    }
    public void setRegStaffId(String regStaffId) {
        this.regStaffId=regStaffId;
    }
    public String getRegStaffId() {
        return regStaffId;
    }
    public void setRegStaffName(String regStaffName) {
        this.regStaffName=regStaffName;
    }
    public String getRegStaffName() {
        return regStaffName;
    }
    /**
     * Dates throughout this class are plain Strings stored as given; no format is parsed or
     * checked, so any sorting or comparison depends on the callers' string format.
     */
    public void setRegDate(String regDate) {
        this.regDate=regDate;
    }
    public String getRegDate() {
        return regDate;
    }
    public void setMemberCode(String memberCode) {
        this.memberCode=memberCode;
    }
    public String getMemberCode() {
        return memberCode;
    }
    public void setMainid(String mainid) {
        this.mainid=mainid;
    }
    public String getMainid() {
        return mainid;
    }
    public void setMemberName(String memberName) {
        this.memberName=memberName;
    }
    public String getMemberName() {
        return memberName;
    }
    public void setMaterialKindCode(String materialKindCode) {
        this.materialKindCode=materialKindCode;
    }
    public String getMaterialKindCode() {
        return materialKindCode;
    }
    public void setMtype(String mtype) {
        this.mtype=mtype;
    }
    public String getMtype() {
        return mtype;
    }
    public void setMunit(String munit) {
        this.munit=munit;
    }
    public String getMunit() {
        return munit;
    }
    /**
     * minPrice, minNumber and minsumPrice are stored independently: setting price 2.5 and number 4
     * leaves minsumPrice untouched unless 10.0 is also set explicitly.
     */
    public void setMinPrice(Double minPrice) {
        this.minPrice=minPrice;
    }
    public Double getMinPrice() {
        return minPrice;
    }
    public void setMinNumber(Double minNumber) {
        this.minNumber=minNumber;
    }
    public Double getMinNumber() {
        return minNumber;
    }
    public void setMinsumPrice(Double minsumPrice) {
        this.minsumPrice=minsumPrice;
    }
    public Double getMinsumPrice() {
        return minsumPrice;
    }
    public void setMfactoryName(String mfactoryName) {
        this.mfactoryName=mfactoryName;
    }
    public String getMfactoryName() {
        return mfactoryName;
    }
    public void setMfactoryId(String mfactoryId) {
        this.mfactoryId=mfactoryId;
    }
    public String getMfactoryId() {
        return mfactoryId;
    }
    public void setMproddate(String mproddate) {
        this.mproddate=mproddate;
    }
    public String getMproddate() {
        return mproddate;
    }
    public void setMprodnum(String mprodnum) {
        this.mprodnum=mprodnum;
    }
    public String getMprodnum() {
        return mprodnum;
    }
    public void setMcode(String mcode) {
        this.mcode=mcode;
    }
    public String getMcode() {
        return mcode;
    }
    public void setMatpropCode(String matpropCode) {
        this.matpropCode=matpropCode;
    }
    public String getMatpropCode() {
        return matpropCode;
    }
    public void setContractName(String contractName) {
        this.contractName=contractName;
    }
    public String getContractName() {
        return contractName;
    }
    public void setContractId(String contractId) {
        this.contractId=contractId;
    }
    public String getContractId() {
        return contractId;
    }
    /**
     * Held as a String rather than a number, so no rate arithmetic or range check happens here; a
     * non-numeric value is accepted and callers must parse it themselves.
     */
    public void setMdiscRate(String mdiscRate) {
        this.mdiscRate=mdiscRate;
    }
    public String getMdiscRate() {
        return mdiscRate;
    }
    public void setMcurrentValue(String mcurrentValue) {
        this.mcurrentValue=mcurrentValue;
    }
    public String getMcurrentValue() {
        return mcurrentValue;
    }
    public void setMexpDate(String mexpDate) {
        this.mexpDate=mexpDate;
    }
    public String getMexpDate() {
        return mexpDate;
    }
    public void setMinStatusName(String minStatusName) {
        this.minStatusName=minStatusName;
    }
    public String getMinStatusName() {
        return minStatusName;
    }
    public void setMinStatusCode(String minStatusCode) {
        this.minStatusCode=minStatusCode;
    }
    public String getMinStatusCode() {
        return minStatusCode;
    }
    public void setMstatusCode(String mstatusCode) {
        this.mstatusCode=mstatusCode;
    }
    public String getMstatusCode() {
        return mstatusCode;
    }
    public void setIfAccept(String ifAccept) {
        this.ifAccept=ifAccept;
    }
    public String getIfAccept() {
        return ifAccept;
    }
    public void setOriginalRecKind(String originalRecKind) {
        this.originalRecKind=originalRecKind;
    }
    public String getOriginalRecKind() {
        return originalRecKind;
    }
    public void setOriginalRecId(String originalRecId) {
        this.originalRecId=originalRecId;
    }
    public String getOriginalRecId() {
        return originalRecId;
    }
    /**
     * Boxed Double like the other quantities; a null argument stays null and is never turned into
     * 0.0.
     */
    public void setMinRecnum(Double minRecnum) {
        this.minRecnum=minRecnum;
    }
    public Double getMinRecnum() {
        return minRecnum;
    }
    public void setMinkind(String minkind) {
        this.minkind=minkind;
    }
    public String getMinkind() {
        return minkind;
    }
    public void setStoragePlaceName(String storagePlaceName) {
        this.storagePlaceName=storagePlaceName;
    }
    public String getStoragePlaceName() {
        return storagePlaceName;
    }
    public void setStoragePlaceId(String storagePlaceId) {
        this.storagePlaceId=storagePlaceId;
    }
    public String getStoragePlaceId() {
        return storagePlaceId;
    }
    public void setMsupplyName(String msupplyName) {
        this.msupplyName=msupplyName;
    }
    public String getMsupplyName() {
        return msupplyName;
    }
    public void setMsupplyId(String msupplyId) {
        this.msupplyId=msupplyId;
    }
    public String getMsupplyId() {
        return msupplyId;
    }
    public void setMinbillno(String minbillno) {
        this.minbillno=minbillno;
    }
    public String getMinbillno() {
        return minbillno;
    }
    /**
     * Name and id pairs such as this one are stored separately; setting an id does not look up,
     * check or clear the matching name.
     */
    public void setMinappmanName(String minappmanName) {
        this.minappmanName=minappmanName;
    }
    public String getMinappmanName() {
        return minappmanName;
    }
    public void setMinappmanId(String minappmanId) {
        this.minappmanId=minappmanId;
    }
    public String getMinappmanId() {
        return minappmanId;
    }
    public void setMinappDate(String minappDate) {
        this.minappDate=minappDate;
    }
    public String getMinappDate() {
        return minappDate;
    }
    public void setMquamanName(String mquamanName) {
        this.mquamanName=mquamanName;
    }
    public String getMquamanName() {
        return mquamanName;
    }
    public void setMquamanId(String mquamanId) {
        this.mquamanId=mquamanId;
    }
    public String getMquamanId() {
        return mquamanId;
    }
    public void setMquaDate(String mquaDate) {
        this.mquaDate=mquaDate;
    }
    public String getMquaDate() {
        return mquaDate;
    }
    public void setMindealmanName(String mindealmanName) {
        this.mindealmanName=mindealmanName;
    }
    public String getMindealmanName() {
        return mindealmanName;
    }
    public void setMindealmanId(String mindealmanId) {
        this.mindealmanId=mindealmanId;
    }
    public String getMindealmanId() {
        return mindealmanId;
    }
    public void setMindealDate(String mindealDate) {
        this.mindealDate=mindealDate;
    }
    public String getMindealDate() {
        return mindealDate;
    }
    /**
     * Final field block backing the accessors from setMtype onward; none has an initialiser, so on
     * a new object every matching getter returns null until its setter runs.
     */
    protected String mtype;
    protected String munit;
    protected Double minPrice;
    protected Double minNumber;
    protected Double minsumPrice;
    protected String mfactoryName;
    protected String mfactoryId;
    protected String mproddate;
    protected String mprodnum;
    protected String mcode;
    protected String mdiscRate;
    protected String mcurrentValue;
    protected String mexpDate;
    protected String minStatusName;
    protected String mstatusCode;
    protected String ifAccept;
    protected String originalRecKind;
    protected String originalRecId;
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
}
