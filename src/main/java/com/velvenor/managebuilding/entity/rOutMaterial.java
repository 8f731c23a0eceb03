/*
 * Holds one record's data as a mutable bean. Its fields are named for identifiers, staff,
 * quantities, prices, tax, discounts and returns, plus a large block of S-prefixed stock, supplier
 * and bill values and a trailing group of bill, contract and organisation values. Each field is
 * read and written only through a plain getter and setter pair, or directly by subclasses and
 * same-package code. No method computes, checks or links one field from another. Callers therefore
 * own every rule the values are meant to keep, such as a total matching quantity times price or
 * returned amounts staying within issued amounts.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

/**
 * Extends BaseModel but neither overrides nor calls anything from it. No constructor is declared,
 * so a new instance comes from the implicit no-argument constructor, and every field declared here
 * starts as null.
 */
public class rOutMaterial extends BaseModel {

    /**
     * Identifiers are Strings, so compare them with equals. Using == on two separately built
     * strings can give false even when the text matches.
     */
    protected String id;
    /**
     * Fields are protected, so subclasses and any class in this package can assign them directly
     * and bypass the setters. A check added to a setter later would not cover those direct writes.
     */
    protected String outId;
    /**
     * As a boxed Long, null means no order number is set. Comparing two getOrderNo results with ==
     * tests identity, and outside the cached range -128 to 127 two equal values such as 200 and
     * 200 can compare unequal, so use equals.
     */
    protected Long orderNo;
    protected String remark;              //用途
    /**
     * Staff id and staff name are stored independently. Changing only one leaves the other as it
     * was, so recording a different person takes both setters.
     */
    protected String regStaffId;
    protected String regStaffName;
    /**
     * Dates here and below are kept as Strings with no parsing or format check. Sorting them with
     * compareTo follows calendar order only if every value uses one fixed-width, zero-padded
     * layout.
     */
    protected String regDate;
    protected String memberCode;
    /**
     * mainid and subid are plain Strings, not references to other objects, so any linkage they
     * express is resolved outside this class.
     */
    protected String mainid;
    protected String subid;
    protected String memberName;          //领料申请单详情
    protected String materialKindCode;    //材料种类
    protected String materialName;
    protected String mtype;               //型号
    protected String munit;
    /**
     * Quantities are boxed Doubles, so an unset value is null. Assigning getMoutNumber() to a
     * primitive double then throws NullPointerException during unboxing.
     */
    protected Double moutNumber;        //领料数量
    /**
     * No code keeps this in step with moutNumber or mreturnNumSum. For example, setting
     * mreturnNumSum to 4 on a row whose moutNumber is 10 leaves canReturnNum unchanged, so whoever
     * updates one must update the others if they are meant to agree.
     */
    protected Double canReturnNum;      //剩余可退量（本次可退量）
    protected Double moutPrice;         //单价
    /**
     * Money values are binary doubles, so sums can carry rounding residue: 0.1 + 0.2 gives
     * 0.30000000000000004. Nothing here rounds, and the stored amount is whatever the caller set,
     * not moutPrice times moutNumber.
     */
    protected Double moutsumPrice;      //金额
    protected Double mouttaxRate;       //税率
    /**
     * The tax-inclusive figures are independent of mouttaxRate in this class. Changing the rate
     * through its setter leaves mtoutPrice and mtsumPrice as they were.
     */
    protected Double mtoutPrice;        //含税单价
    protected Double mtsumPrice;        //含税金额
    protected Double discountRate;      //折扣率
    /**
     * These three totals are stored values, not sums recalculated from the line fields, so they
     * stay stale until set again.
     */
    protected Double poutsumPrice;      //总金额
    protected Double ptoutsumPrice;     //总含税金额
    protected Double pdealsumPrice;     //总折扣金额
    protected Double mstorageNum;       //出库数量
    protected Double moutRecnum;        /** 可退料数量 （本次可退料数量） */

    /**
     * The status name and code are separate Strings with no link between them. Updating only the
     * code leaves the old name in place, and the reverse is also true.
     */
    protected String moutStatusName;          /** 形式审查状态名称 */
    protected String moutStatusCode;          /** 形式审查状态码 */
    protected Double mreturnNumSum;           /** 累计退料数量 */
    protected String mreturnDateLast;         /** 最后一次退料时间 */
    protected String mreturnManName;          /** 退料人名称 */
    protected String mreturnManId;            /** 退料人编号 */
    /**
     * Flag-like fields here and further down, such as ifReturnAll, mreturnStatus and SIfAccept,
     * are free-form Strings. Any text, including null, is accepted, so every caller must agree on
     * which values mean what.
     */
    protected String ifReturnAll;             /** 是否全部退料 */

    /**
     * The S-prefixed fields, some with a lowercase s, form a second set of item, stock, supplier,
     * bill and staff values. They repeat names such as materialName, mtype and munit with no
     * syncing between them, so the two copies can differ.
     */
    protected String SMstorageId;
    protected String SInMaterialId;
    protected String SInappSubId;
    protected String SMattypeName;
    protected String SMattypeId;
    protected String SMainidStock;
    protected String SMaterialName;
    protected String SMtype;
    protected String SMunit;
    protected Double SMinPrice;
    protected Double SMinNumber;
    protected Double SMinsumPrice;
    /**
     * Fields starting with a lowercase s get accessors like getsMfactoryName, while those starting
     * with S get getSMfactoryId. JavaBeans introspection turns both back into exactly the field
     * name. Renaming a field or getter to a uniform case therefore changes the property name seen
     * by any bean-based mapper or serializer.
     */
    protected String sMfactoryName;
    protected String SMfactoryId;
    protected String sMproddate;
    protected String sMprodnum;
    protected String sMcode;
    protected String SMatpropName;
    protected String SMatpropCode;
    protected String SContractName;
    protected String SContractId;
    /**
     * Unlike discountRate, this rate and SMcurrentValue are Strings, so arithmetic needs an
     * explicit parse such as Double.parseDouble. That call throws NumberFormatException on
     * non-numeric text and NullPointerException on null.
     */
    protected String SMdiscRate;
    protected String SMcurrentValue;
    protected String sMexpDate;
    protected String SMinStatusName;
    protected String SMinStatusCode;
    protected String SMstatusName;
    protected String SMstatusCode;
    protected String SIfAccept;
    protected Double SMinRecnum;
    protected String SMinkind;
    protected String sStoragePlaceName;
    protected String sStoragePlaceId;
    protected String SMsupplyName;
    protected String SMsupplyId;
    protected String SMinbillno;
    protected String SMinappmanName;
    protected String SMinappmanId;
    protected String SMinappDate;
    protected String SMquamanName;
    protected String SMquamanId;
    protected String SMquaDate;
    protected String SMindealmanName;
    protected String SMindealmanId;
    protected String SMindealDate;
    /**
     * These stock-side quantities and amounts have the same null and rounding behaviour as the
     * line fields above. Nothing checks, for example, that SMoutNumSum stays within SMstorageNum.
     */
    protected Double SMoutNumSum;
    protected Double SMstorageNum;
    protected Double SMstoragesumPrice;
    protected Double SMaprovStorageNum;
    protected Double SMappStorageNum;
    protected String sInbillCode;
    protected String sInbillBatch;
    protected String materialKindName;    //材料种类名称
    protected String moutKindCode;        //采购方式编号
    protected String munique;
    protected String materialSelfCode;     /** 材料自有编号 */
    protected String mreturnStatus;        /** 判断是否全部退库字段 */
    /**
     * Stored apart from moutNumber. Nothing here compares the requested quantity with the issued
     * one.
     */
    protected Double outappNumber;         /** 领料申请数量 */
    /**
     * Held as opaque text. No code in this class applies it to convert quantities between units.
     */
    protected String conversionRelationship;    /** 单位换算关系 */
    protected String locationName;            //库位名称

    /**
     * Getters return the stored reference directly. String, Double and Long are immutable, so a
     * caller cannot change a field through a returned value and must use the setter.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters assign without validation, null checks or side effects, so an empty, negative or
     * out-of-range value is stored exactly as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public Long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMainid() {
        return mainid;
    }

    public void setMainid(String mainid) {
        this.mainid = mainid;
    }

    public String getSubid() {
        return subid;
    }

    public void setSubid(String subid) {
        this.subid = subid;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMaterialKindCode() {
        return materialKindCode;
    }

    public void setMaterialKindCode(String materialKindCode) {
        this.materialKindCode = materialKindCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getMunit() {
        return munit;
    }

    public void setMunit(String munit) {
        this.munit = munit;
    }

    public Double getMoutNumber() {
        return moutNumber;
    }

    public void setMoutNumber(Double moutNumber) {
        this.moutNumber = moutNumber;
    }

    public Double getCanReturnNum() {
        return canReturnNum;
    }

    public void setCanReturnNum(Double canReturnNum) {
        this.canReturnNum = canReturnNum;
    }

    public Double getMoutPrice() {
        return moutPrice;
    }

    public void setMoutPrice(Double moutPrice) {
        this.moutPrice = moutPrice;
    }

    public Double getMoutsumPrice() {
        return moutsumPrice;
    }

    public void setMoutsumPrice(Double moutsumPrice) {
        this.moutsumPrice = moutsumPrice;
    }

    public Double getMouttaxRate() {
        return mouttaxRate;
    }

    public void setMouttaxRate(Double mouttaxRate) {
        this.mouttaxRate = mouttaxRate;
    }

    public Double getMtoutPrice() {
        return mtoutPrice;
    }

    public void setMtoutPrice(Double mtoutPrice) {
        this.mtoutPrice = mtoutPrice;
    }

    public Double getMtsumPrice() {
        return mtsumPrice;
    }

    public void setMtsumPrice(Double mtsumPrice) {
        this.mtsumPrice = mtsumPrice;
    }

    public Double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(Double discountRate) {
        this.discountRate = discountRate;
    }

    public Double getPoutsumPrice() {
        return poutsumPrice;
    }

    public void setPoutsumPrice(Double poutsumPrice) {
        this.poutsumPrice = poutsumPrice;
    }

    public Double getPtoutsumPrice() {
        return ptoutsumPrice;
    }

    public void setPtoutsumPrice(Double ptoutsumPrice) {
        this.ptoutsumPrice = ptoutsumPrice;
    }

    public Double getPdealsumPrice() {
        return pdealsumPrice;
    }

    public void setPdealsumPrice(Double pdealsumPrice) {
        this.pdealsumPrice = pdealsumPrice;
    }

    public Double getMstorageNum() {
        return mstorageNum;
    }

    public void setMstorageNum(Double mstorageNum) {
        this.mstorageNum = mstorageNum;
    }

    /**
     * moutRecnum and canReturnNum are separate fields with separate accessors, so writing one
     * never changes the other.
     */
    public Double getMoutRecnum() {
        return moutRecnum;
    }

    public void setMoutRecnum(Double moutRecnum) {
        this.moutRecnum = moutRecnum;
    }

    public String getMoutStatusName() {
        return moutStatusName;
    }

    public void setMoutStatusName(String moutStatusName) {
        this.moutStatusName = moutStatusName;
    }

    public String getMoutStatusCode() {
        return moutStatusCode;
    }

    public void setMoutStatusCode(String moutStatusCode) {
        this.moutStatusCode = moutStatusCode;
    }

    /**
     * To accumulate returns, read this value, add to it and set it back. Because it starts as
     * null, the read must be defaulted first: treating null as 0 means adding 3 stores 3.
     */
    public Double getMreturnNumSum() {
        return mreturnNumSum;
    }

    public void setMreturnNumSum(Double mreturnNumSum) {
        this.mreturnNumSum = mreturnNumSum;
    }

    public String getMreturnDateLast() {
        return mreturnDateLast;
    }

    public void setMreturnDateLast(String mreturnDateLast) {
        this.mreturnDateLast = mreturnDateLast;
    }

    public String getMreturnManName() {
        return mreturnManName;
    }

    public void setMreturnManName(String mreturnManName) {
        this.mreturnManName = mreturnManName;
    }

    public String getMreturnManId() {
        return mreturnManId;
    }

    public void setMreturnManId(String mreturnManId) {
        this.mreturnManId = mreturnManId;
    }

    public String getIfReturnAll() {
        return ifReturnAll;
    }

    public void setIfReturnAll(String ifReturnAll) {
        this.ifReturnAll = ifReturnAll;
    }

    public String getSMstorageId() {
        return SMstorageId;
    }

    public void setSMstorageId(String SMstorageId) {
        this.SMstorageId = SMstorageId;
    }

    public String getSInMaterialId() {
        return SInMaterialId;
    }

    public void setSInMaterialId(String SInMaterialId) {
        this.SInMaterialId = SInMaterialId;
    }

    public String getSInappSubId() {
        return SInappSubId;
    }

    public void setSInappSubId(String SInappSubId) {
        this.SInappSubId = SInappSubId;
    }

    public String getSMattypeName() {
        return SMattypeName;
    }

    public void setSMattypeName(String SMattypeName) {
        this.SMattypeName = SMattypeName;
    }

    public String getSMattypeId() {
        return SMattypeId;
    }

    public void setSMattypeId(String SMattypeId) {
        this.SMattypeId = SMattypeId;
    }

    public String getSMainidStock() {
        return SMainidStock;
    }

    public void setSMainidStock(String SMainidStock) {
        this.SMainidStock = SMainidStock;
    }

    public String getSMaterialName() {
        return SMaterialName;
    }

    public void setSMaterialName(String SMaterialName) {
        this.SMaterialName = SMaterialName;
    }

    public String getSMtype() {
        return SMtype;
    }

    public void setSMtype(String SMtype) {
        this.SMtype = SMtype;
    }

    public String getSMunit() {
        return SMunit;
    }

    public void setSMunit(String SMunit) {
        this.SMunit = SMunit;
    }

    public Double getSMinPrice() {
        return SMinPrice;
    }

    public void setSMinPrice(Double SMinPrice) {
        this.SMinPrice = SMinPrice;
    }

    public Double getSMinNumber() {
        return SMinNumber;
    }

    public void setSMinNumber(Double SMinNumber) {
        this.SMinNumber = SMinNumber;
    }

    public Double getSMinsumPrice() {
        return SMinsumPrice;
    }

    public void setSMinsumPrice(Double SMinsumPrice) {
        this.SMinsumPrice = SMinsumPrice;
    }

    public String getsMfactoryName() {
        return sMfactoryName;
    }

    public void setsMfactoryName(String sMfactoryName) {
        this.sMfactoryName = sMfactoryName;
    }

    public String getSMfactoryId() {
        return SMfactoryId;
    }

    public void setSMfactoryId(String SMfactoryId) {
        this.SMfactoryId = SMfactoryId;
    }

    public String getsMproddate() {
        return sMproddate;
    }

    public void setsMproddate(String sMproddate) {
        this.sMproddate = sMproddate;
    }

    public String getsMprodnum() {
        return sMprodnum;
    }

    public void setsMprodnum(String sMprodnum) {
        this.sMprodnum = sMprodnum;
    }

    public String getsMcode() {
        return sMcode;
    }

    public void setsMcode(String sMcode) {
        this.sMcode = sMcode;
    }

    public String getSMatpropName() {
        return SMatpropName;
    }

    public void setSMatpropName(String SMatpropName) {
        this.SMatpropName = SMatpropName;
    }

    public String getSMatpropCode() {
        return SMatpropCode;
    }

    public void setSMatpropCode(String SMatpropCode) {
        this.SMatpropCode = SMatpropCode;
    }

    public String getSContractName() {
        return SContractName;
    }

    public void setSContractName(String SContractName) {
        this.SContractName = SContractName;
    }

    public String getSContractId() {
        return SContractId;
    }

    public void setSContractId(String SContractId) {
        this.SContractId = SContractId;
    }

    public String getSMdiscRate() {
        return SMdiscRate;
    }

    public void setSMdiscRate(String SMdiscRate) {
        this.SMdiscRate = SMdiscRate;
    }

    public String getSMcurrentValue() {
        return SMcurrentValue;
    }

    public void setSMcurrentValue(String SMcurrentValue) {
        this.SMcurrentValue = SMcurrentValue;
    }

    public String getsMexpDate() {
        return sMexpDate;
    }

    public void setsMexpDate(String sMexpDate) {
        this.sMexpDate = sMexpDate;
    }

    public String getSMinStatusName() {
        return SMinStatusName;
    }

    public void setSMinStatusName(String SMinStatusName) {
        this.SMinStatusName = SMinStatusName;
    }

    public String getSMinStatusCode() {
        return SMinStatusCode;
    }

    public void setSMinStatusCode(String SMinStatusCode) {
        this.SMinStatusCode = SMinStatusCode;
    }

    public String getSMstatusName() {
        return SMstatusName;
    }

    public void setSMstatusName(String SMstatusName) {
        this.SMstatusName = SMstatusName;
    }

    public String getSMstatusCode() {
        return SMstatusCode;
    }

    public void setSMstatusCode(String SMstatusCode) {
        this.SMstatusCode = SMstatusCode;
    }

    public String getSIfAccept() {
        return SIfAccept;
    }

    public void setSIfAccept(String SIfAccept) {
        this.SIfAccept = SIfAccept;
    }

    public Double getSMinRecnum() {
        return SMinRecnum;
    }

    public void setSMinRecnum(Double SMinRecnum) {
        this.SMinRecnum = SMinRecnum;
    }

    public String getSMinkind() {
        return SMinkind;
    }

    public void setSMinkind(String SMinkind) {
        this.SMinkind = SMinkind;
    }

    public String getsStoragePlaceName() {
        return sStoragePlaceName;
    }

    public void setsStoragePlaceName(String sStoragePlaceName) {
        this.sStoragePlaceName = sStoragePlaceName;
    }

    public String getsStoragePlaceId() {
        return sStoragePlaceId;
    }

    public void setsStoragePlaceId(String sStoragePlaceId) {
        this.sStoragePlaceId = sStoragePlaceId;
    }

    public String getSMsupplyName() {
        return SMsupplyName;
    }

    public void setSMsupplyName(String SMsupplyName) {
        this.SMsupplyName = SMsupplyName;
    }

    public String getSMsupplyId() {
        return SMsupplyId;
    }

    public void setSMsupplyId(String SMsupplyId) {
        this.SMsupplyId = SMsupplyId;
    }

    public String getSMinbillno() {
        return SMinbillno;
    }

    public void setSMinbillno(String SMinbillno) {
        this.SMinbillno = SMinbillno;
    }

    public String getSMinappmanName() {
        return SMinappmanName;
    }

    public void setSMinappmanName(String SMinappmanName) {
        this.SMinappmanName = SMinappmanName;
    }

    public String getSMinappmanId() {
        return SMinappmanId;
    }

    public void setSMinappmanId(String SMinappmanId) {
        this.SMinappmanId = SMinappmanId;
    }

    public String getSMinappDate() {
        return SMinappDate;
    }

    public void setSMinappDate(String SMinappDate) {
        this.SMinappDate = SMinappDate;
    }

    public String getSMquamanName() {
        return SMquamanName;
    }

    public void setSMquamanName(String SMquamanName) {
        this.SMquamanName = SMquamanName;
    }

    public String getSMquamanId() {
        return SMquamanId;
    }

    public void setSMquamanId(String SMquamanId) {
        this.SMquamanId = SMquamanId;
    }

    public String getSMquaDate() {
        return SMquaDate;
    }

    public void setSMquaDate(String SMquaDate) {
        this.SMquaDate = SMquaDate;
    }

    public String getSMindealmanName() {
        return SMindealmanName;
    }

    public void setSMindealmanName(String SMindealmanName) {
        this.SMindealmanName = SMindealmanName;
    }

    public String getSMindealmanId() {
        return SMindealmanId;
    }

    public void setSMindealmanId(String SMindealmanId) {
        this.SMindealmanId = SMindealmanId;
    }

    public String getSMindealDate() {
        return SMindealDate;
    }

    public void setSMindealDate(String SMindealDate) {
        this.SMindealDate = SMindealDate;
    }

    public Double getSMoutNumSum() {
        return SMoutNumSum;
    }

    public void setSMoutNumSum(Double SMoutNumSum) {
        this.SMoutNumSum = SMoutNumSum;
    }

    public Double getSMstorageNum() {
        return SMstorageNum;
    }

    public void setSMstorageNum(Double SMstorageNum) {
        this.SMstorageNum = SMstorageNum;
    }

    public Double getSMstoragesumPrice() {
        return SMstoragesumPrice;
    }

    public void setSMstoragesumPrice(Double SMstoragesumPrice) {
        this.SMstoragesumPrice = SMstoragesumPrice;
    }

    public Double getSMaprovStorageNum() {
        return SMaprovStorageNum;
    }

    public void setSMaprovStorageNum(Double SMaprovStorageNum) {
        this.SMaprovStorageNum = SMaprovStorageNum;
    }

    public Double getSMappStorageNum() {
        return SMappStorageNum;
    }

    public void setSMappStorageNum(Double SMappStorageNum) {
        this.SMappStorageNum = SMappStorageNum;
    }

    public String getsInbillCode() {
        return sInbillCode;
    }

    public void setsInbillCode(String sInbillCode) {
        this.sInbillCode = sInbillCode;
    }

    public String getsInbillBatch() {
        return sInbillBatch;
    }

    public void setsInbillBatch(String sInbillBatch) {
        this.sInbillBatch = sInbillBatch;
    }

    public String getMaterialKindName() {
        return materialKindName;
    }

    public void setMaterialKindName(String materialKindName) {
        this.materialKindName = materialKindName;
    }

    public String getMoutKindCode() {
        return moutKindCode;
    }

    public void setMoutKindCode(String moutKindCode) {
        this.moutKindCode = moutKindCode;
    }

    public String getMunique() {
        return munique;
    }

    public void setMunique(String munique) {
        this.munique = munique;
    }

    public String getMaterialSelfCode() {
        return materialSelfCode;
    }

    public void setMaterialSelfCode(String materialSelfCode) {
        this.materialSelfCode = materialSelfCode;
    }

    public String getMreturnStatus() {
        return mreturnStatus;
    }

    public void setMreturnStatus(String mreturnStatus) {
        this.mreturnStatus = mreturnStatus;
    }

    public Double getOutappNumber() {
        return outappNumber;
    }

    public void setOutappNumber(Double outappNumber) {
        this.outappNumber = outappNumber;
    }

    public String getConversionRelationship() {
        return conversionRelationship;
    }

    public void setConversionRelationship(String conversionRelationship) {
        this.conversionRelationship = conversionRelationship;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    /**
     * The accessors from here on read fields declared at the bottom of the class. Java resolves
     * instance fields regardless of declaration order, so moving those declarations does not
     * affect these methods.
     */
    public String getMoutbillNo() {
        return moutbillNo;
    }

    public void setMoutbillNo(String moutbillNo) {
        this.moutbillNo = moutbillNo;
    }

    public String getMoutdealDate() {
        return moutdealDate;
    }

    public void setMoutdealDate(String moutdealDate) {
        this.moutdealDate = moutdealDate;
    }

    public String getMcontractId() {
        return mcontractId;
    }

    public void setMcontractId(String mcontractId) {
        this.mcontractId = mcontractId;
    }

    public String getMcontractName() {
        return mcontractName;
    }

    public void setMcontractName(String mcontractName) {
        this.mcontractName = mcontractName;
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

    public Double getMdisNumSum() {
        return mdisNumSum;
    }

    public void setMdisNumSum(Double mdisNumSum) {
        this.mdisNumSum = mdisNumSum;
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

    public String getAssetIdentNo() {
        return assetIdentNo;
    }

    public void setAssetIdentNo(String assetIdentNo) {
        this.assetIdentNo = assetIdentNo;
    }

    public String getDealMainId() {
        return dealMainId;
    }

    public void setDealMainId(String dealMainId) {
        this.dealMainId = dealMainId;
    }

    public String getMdealmanName() {
        return mdealmanName;
    }

    public void setMdealmanName(String mdealmanName) {
        this.mdealmanName = mdealmanName;
    }

    public String getMdealDate() {
        return mdealDate;
    }

    public void setMdealDate(String mdealDate) {
        this.mdealDate = mdealDate;
    }

    /**
     * Although declared after all the accessors, these fields start as null on construction like
     * the fields above.
     */
    protected String moutbillNo;
    protected String moutdealDate;
    protected String mcontractId;
    protected String mcontractName;
    protected String mfirstDate;
    protected String mfinkindCode;
    protected String mfinkindName;
    /**
     * This is the only non-String field in the trailing group, so unboxing it into a primitive
     * needs the same null check as the quantities above.
     */
    protected Double mdisNumSum;
    protected String orgunitCode;
    protected String orgunitName;
    protected String assetIdentNo;
    protected String dealMainId;
    protected String mdealmanName;
    protected String mdealDate;
}
