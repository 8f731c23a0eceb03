/*
 * Holds one detail record as a mutable bean: each field has its own getter and setter pair, and no
 * method here derives one field from another. Five date fields are converted through
 * FullDateSeriallizer when Gson reads or writes the object. equals and hashCode use the same 38
 * fields in the same order, so records that compare equal also hash alike, and toString prints
 * that same set. The other fields (the selfinfo group, party and project fields, transfer fields
 * and several quantities) play no part in comparing, hashing or printing, so records that differ
 * only there are treated as identical.
 */
package com.velvenor.managebuilding.entity;

import com.google.gson.annotations.JsonAdapter;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.utils.FullDateSeriallizer;

/**
 * RContractDetail实体类
 */
public class rContractDetail extends BaseModel {
	/**
	 * The selfinfo fields from here to fSelfinfo1 stay out of equals, hashCode and toString, so
	 * changing them never changes how a record compares or prints. Their accessors are named in
	 * the form gettSelfinfo1. Under JavaBeans rules this still gives the property name tSelfinfo1,
	 * because the letter after the prefix is already lowercase, so bean tools match the field.
	 */
	protected String tSelfinfo5;
	protected String tSelfinfo4;
	protected String tSelfinfo3;
	protected String tSelfinfo2;
	protected String tSelfinfo1;
	protected String sSelfinfo5;
	protected String sSelfinfo4;
	protected String sSelfinfo3;
	protected String sSelfinfo2;
	protected String sSelfinfo1;
	protected String taSelfinfo2;
	protected String taSelfinfo1;
	protected String fSelfinfo1;
	/**
	 * Gson converts this date through FullDateSeriallizer instead of its default Date handling.
	 * The three dSelfinfo dates are outside equality, unlike regDate and mdelivDate, which share
	 * the same adapter.
	 */
	@JsonAdapter(FullDateSeriallizer.class)
	protected java.util.Date dSelfinfo3;
	@JsonAdapter(FullDateSeriallizer.class)
	protected java.util.Date dSelfinfo2;
	@JsonAdapter(FullDateSeriallizer.class)
	protected java.util.Date dSelfinfo1;
	/**
	 * Equality does not rest on this field alone: equals compares it along with 37 others. Two
	 * records with the same id but different remark values are therefore unequal.
	 */
	protected String id;
	/**
	 * A boxed Long, so it may be null. EqualsBuilder treats null on both sides as equal and null
	 * against any value as unequal.
	 */
	protected Long orderNo;
	protected String remark;
	protected String regStaffId;
	protected String regStaffName;
	/**
	 * Uses the same Gson adapter and also takes part in equals and hashCode. There Date.equals
	 * compares exact millisecond values, so two timestamps on the same day but one second apart
	 * make the records unequal.
	 */
	@JsonAdapter(FullDateSeriallizer.class)
	protected java.util.Date regDate;
	protected String memberCode;
	protected String mainid;
	protected String mattypeId;
	protected String mattypeCode;
	protected String mattypeName;
	protected String materialId;
	protected String materialCode;
	protected String materialName;
	protected String mtype;//规格型号
	protected String munit;//单位
	/**
	 * These prices, quantities and rates are boxed Doubles, so each may be null. equals compares
	 * them with Double.equals, which works on exact values. A record holding 0.1 + 0.2, which is
	 * 0.30000000000000004, does not equal one holding 0.3, and 0.0 does not equal -0.0.
	 */
	protected Double mprice;
	protected Double mnumber;
	protected Double msumPrice;
	protected Double mtaxRate;
	protected Double mtprice;
	protected Double mtsumPrice;
	protected Double discountRate;
	protected Double psumPrice;
	protected Double ptsumPrice;
	protected Double dealPrice;
	protected String mfactoryId;
	protected String mfactoryName;
	@JsonAdapter(FullDateSeriallizer.class)
	protected java.util.Date mdelivDate;
	protected String contractNo;
	/**
	 * The name starts with two capitals, so the JavaBeans property taken from
	 * getMStatus/setMStatus is MStatus, not mStatus. Gson reads fields directly and also uses
	 * MStatus as the key.
	 */
	protected String MStatus;
	protected Long relAppnum;
	/**
	 * Like the selfinfo group above, this field is left out of equals, hashCode and toString.
	 */
	protected String fpSelfinfo1;

	/**
	 * From here through moutNumber, every field is left out of equals, hashCode and toString.
	 * Updating the counted amount, the party, project or contract name, or the transfer data does
	 * not move the record's hash, even while it sits in a HashSet or serves as a HashMap key.
	 */
	protected Double allreadyNum;//已对账数量

	protected String partaName;//甲方名称
	protected String partaId;//甲方ID
	protected String partbName;//乙方名称
	protected String partbId;//乙方ID
	protected String contractProjectId;//合同所属项目ID
	protected String contractProjectName;//合同所属项目名称
	protected String contractName;//合同名称

	protected String moutbillNo;//物资调拨单号
	protected Double moutNumber;//调拨数量

	/**
	 * Back inside equality. relationStatus, technicalProtocol, keyFeature, materialSelfCode,
	 * bidQuantity and storageQuantity are all compared and hashed.
	 */
	protected String relationStatus;
	protected String technicalProtocol;//技术协议
	protected String keyFeature;//主要性能规格
	protected String  materialSelfCode;//材料编码
	protected Double bidQuantity;//中标量
	/**
	 * Declared between two compared quantities, but shippedMnumber and returnQuantity are left out
	 * of equals, hashCode and toString.
	 */
	protected Double shippedMnumber;//已发货数量
	protected Double storageQuantity;//已入库数量
	protected Double returnQuantity;//已退货数量
	
	
	public void setId(String id) {
		this.id = id;
	}
    
	public String getId() {
		return this.id;
	}
	public void setOrderNo(Long orderNo) {
		this.orderNo = orderNo;
	}
    
	public Long getOrderNo() {
		return this.orderNo;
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
	public void setRegDate(java.util.Date regDate) {
		this.regDate = regDate;
	}
    
	public java.util.Date getRegDate() {
		return this.regDate;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
    
	public String getMemberCode() {
		return this.memberCode;
	}
	public void setMainid(String mainid) {
		this.mainid = mainid;
	}
    
	public String getMainid() {
		return this.mainid;
	}
	public void setMattypeId(String mattypeId) {
		this.mattypeId = mattypeId;
	}
    
	public String getMattypeId() {
		return this.mattypeId;
	}
	public void setMattypeCode(String mattypeCode) {
		this.mattypeCode = mattypeCode;
	}
    
	public String getMattypeCode() {
		return this.mattypeCode;
	}
	public void setMattypeName(String mattypeName) {
		this.mattypeName = mattypeName;
	}
    
	public String getMattypeName() {
		return this.mattypeName;
	}
	public void setMaterialId(String materialId) {
		this.materialId = materialId;
	}
    
	public String getMaterialId() {
		return this.materialId;
	}
	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}
    
	public String getMaterialCode() {
		return this.materialCode;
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
	public void setMnumber(Double mnumber) {
		this.mnumber = mnumber;
	}
    
	public Double getMnumber() {
		return this.mnumber;
	}
	public void setMsumPrice(Double msumPrice) {
		this.msumPrice = msumPrice;
	}
    
	public Double getMsumPrice() {
		return this.msumPrice;
	}
	public void setMtaxRate(Double mtaxRate) {
		this.mtaxRate = mtaxRate;
	}
    
	public Double getMtaxRate() {
		return this.mtaxRate;
	}
	public void setMtprice(Double mtprice) {
		this.mtprice = mtprice;
	}
    
	public Double getMtprice() {
		return this.mtprice;
	}
	public void setMtsumPrice(Double mtsumPrice) {
		this.mtsumPrice = mtsumPrice;
	}
    
	public Double getMtsumPrice() {
		return this.mtsumPrice;
	}
	public void setDiscountRate(Double discountRate) {
		this.discountRate = discountRate;
	}
    
	public Double getDiscountRate() {
		return this.discountRate;
	}
	public void setPsumPrice(Double psumPrice) {
		this.psumPrice = psumPrice;
	}
    
	public Double getPsumPrice() {
		return this.psumPrice;
	}
	public void setPtsumPrice(Double ptsumPrice) {
		this.ptsumPrice = ptsumPrice;
	}
    
	public Double getPtsumPrice() {
		return this.ptsumPrice;
	}
	public void setDealPrice(Double dealPrice) {
		this.dealPrice = dealPrice;
	}
    
	public Double getDealPrice() {
		return this.dealPrice;
	}
	public void setMfactoryId(String mfactoryId) {
		this.mfactoryId = mfactoryId;
	}
    
	public String getMfactoryId() {
		return this.mfactoryId;
	}
	public void setMfactoryName(String mfactoryName) {
		this.mfactoryName = mfactoryName;
	}
    
	public String getMfactoryName() {
		return this.mfactoryName;
	}
	public void setMdelivDate(java.util.Date mdelivDate) {
		this.mdelivDate = mdelivDate;
	}
    
	public java.util.Date getMdelivDate() {
		return this.mdelivDate;
	}
	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}
    
	public String getContractNo() {
		return this.contractNo;
	}
	
	/**
	 * The parameter keeps the field's two-capital name, so this.MStatus is needed to tell them
	 * apart. Without "this", the assignment would only write the parameter back to itself.
	 */
	public void setMStatus(String MStatus) {
		this.MStatus = MStatus;
	}
    
	public String getMStatus() {
		return this.MStatus;
	}
	public void setRelAppnum(Long relAppnum) {
		this.relAppnum = relAppnum;
	}
    
	public Long getRelAppnum() {
		return this.relAppnum;
	}

	public String getPartaName() {
		return partaName;
	}

	public void setPartaName(String partaName) {
		this.partaName = partaName;
	}

	public String getPartaId() {
		return partaId;
	}

	public void setPartaId(String partaId) {
		this.partaId = partaId;
	}

	public String getPartbName() {
		return partbName;
	}

	public void setPartbName(String partbName) {
		this.partbName = partbName;
	}

	public String getPartbId() {
		return partbId;
	}

	public void setPartbId(String partbId) {
		this.partbId = partbId;
	}

	public String getContractProjectId() {
		return contractProjectId;
	}

	public void setContractProjectId(String contractProjectId) {
		this.contractProjectId = contractProjectId;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getContractProjectName() {
		return contractProjectName;
	}

	public void setContractProjectName(String contractProjectName) {
		this.contractProjectName = contractProjectName;
	}

	public void setRelationStatus(String relationStatus) {
		this.relationStatus = relationStatus;
	}

	public String getRelationStatus() {
		return relationStatus;
	}

    public Double getAllreadyNum() {
        return allreadyNum;
    }

    public void setAllreadyNum(Double allreadyNum) {
        this.allreadyNum = allreadyNum;
    }

	public void setTechnicalProtocol(String technicalProtocol) {
		this.technicalProtocol = technicalProtocol;
	}

	public String getTechnicalProtocol() {
		return technicalProtocol;
	}

	public void setKeyFeature(String keyFeature) {
		this.keyFeature = keyFeature;
	}

	public String getKeyFeature() {
		return keyFeature;
	}

	public void setMaterialSelfCode(String materialSelfCode) {
		this.materialSelfCode = materialSelfCode;
	}

	public String getMaterialSelfCode() {
		return materialSelfCode;
	}

	public void setBidQuantity(Double bidQuantity) {
		this.bidQuantity = bidQuantity;
	}

	public Double getBidQuantity() {
		return bidQuantity;
	}

	public void setStorageQuantity(Double storageQuantity) {
		this.storageQuantity = storageQuantity;
	}

	public Double getStorageQuantity() {
		return storageQuantity;
	}

    public void setReturnQuantity(Double returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    public Double getReturnQuantity() {
        return returnQuantity;
    }

	public void setShippedMnumber(Double shippedMnumber) {
		this.shippedMnumber = shippedMnumber;
	}

	public Double getShippedMnumber() {
		return shippedMnumber;
	}

	/**
	 * The accessors from here down use a lowercase letter after get/set to match the field names.
	 * Renaming a field without renaming its pair would break the bean property mapping for it.
	 */
	public String gettSelfinfo1() {
		return tSelfinfo1;
	}

	public void settSelfinfo1(String tSelfinfo1) {
		this.tSelfinfo1 = tSelfinfo1;
	}

	public String gettSelfinfo2() {
		return tSelfinfo2;
	}

	public void settSelfinfo2(String tSelfinfo2) {
		this.tSelfinfo2 = tSelfinfo2;
	}

	public String gettSelfinfo3() {
		return tSelfinfo3;
	}

	public void settSelfinfo3(String tSelfinfo3) {
		this.tSelfinfo3 = tSelfinfo3;
	}

	public String gettSelfinfo4() {
		return tSelfinfo4;
	}

	public void settSelfinfo4(String tSelfinfo4) {
		this.tSelfinfo4 = tSelfinfo4;
	}

	public String gettSelfinfo5() {
		return tSelfinfo5;
	}

	public void settSelfinfo5(String tSelfinfo5) {
		this.tSelfinfo5 = tSelfinfo5;
	}


	public java.util.Date getdSelfinfo1() {
		return dSelfinfo1;
	}

	public void setdSelfinfo1(java.util.Date dSelfinfo1) {
		this.dSelfinfo1 = dSelfinfo1;
	}

	public java.util.Date getdSelfinfo2() {
		return dSelfinfo2;
	}

	public void setdSelfinfo2(java.util.Date dSelfinfo2) {
		this.dSelfinfo2 = dSelfinfo2;
	}

	public java.util.Date getdSelfinfo3() {
		return dSelfinfo3;
	}

	public void setdSelfinfo3(java.util.Date dSelfinfo3) {
		this.dSelfinfo3 = dSelfinfo3;
	}

	public String getsSelfinfo1() {
		return sSelfinfo1;
	}

	public void setsSelfinfo1(String sSelfinfo1) {
		this.sSelfinfo1 = sSelfinfo1;
	}

	public String getsSelfinfo2() {
		return sSelfinfo2;
	}

	public void setsSelfinfo2(String sSelfinfo2) {
		this.sSelfinfo2 = sSelfinfo2;
	}

	public String getsSelfinfo3() {
		return sSelfinfo3;
	}

	public void setsSelfinfo3(String sSelfinfo3) {
		this.sSelfinfo3 = sSelfinfo3;
	}


	public void setsSelfinfo4(String sSelfinfo4) {
		this.sSelfinfo4 = sSelfinfo4;
	}
	public String getsSelfinfo4() {
		return sSelfinfo4;
	}


	public void setsSelfinfo5(String sSelfinfo5) {
		this.sSelfinfo5 = sSelfinfo5;
	}
	public String getsSelfinfo5() {
		return sSelfinfo5;
	}

    public void setTaSelfinfo1(String taSelfinfo1) {
        this.taSelfinfo1 = taSelfinfo1;
    }

    /**
     * Written with a capital Ta, unlike the lowercase t, s, d and f groups. JavaBeans still lowers
     * the first letter and gives taSelfinfo1, because the second letter is lowercase.
     */
    public String getTaSelfinfo1() {
        return taSelfinfo1;
    }

	public void setTaSelfinfo2(String taSelfinfo2) {
		this.taSelfinfo2 = taSelfinfo2;
	}

	public String getTaSelfinfo2() {
		return taSelfinfo2;
	}

	public String getfSelfinfo1() {
		return fSelfinfo1;
	}

	public void setfSelfinfo1(String fSelfinfo1) {
		this.fSelfinfo1 = fSelfinfo1;
	}

	public String getFpSelfinfo1() {
		return fpSelfinfo1;
	}

	public void setFpSelfinfo1(String fpSelfinfo1) {
		this.fpSelfinfo1 = fpSelfinfo1;
	}

	public void setMoutbillNo(String moutbillNo) {
		this.moutbillNo = moutbillNo;
	}

	public String getMoutbillNo() {
		return moutbillNo;
	}

	public void setMoutNumber(Double moutNumber) {
		this.moutNumber = moutNumber;
	}

	public Double getMoutNumber() {
		return moutNumber;
	}

	/**
	 * Any object that is not an rContractDetail, null included, gives false. Instances of
	 * subclasses pass the check and are compared only on the fields listed here. No super.equals
	 * call is made, so fields held by BaseModel have no effect on the result. EqualsBuilder stops
	 * comparing after the first mismatch and hands each non-null pair to that type's own equals
	 * method.
	 */
	public boolean equals(final Object other){
		if(!(other instanceof rContractDetail))return false;
		rContractDetail castOther=(rContractDetail)other;
		return new org.apache.commons.lang.builder.EqualsBuilder()
		.append(id,castOther.id)
		.append(orderNo,castOther.orderNo)
		.append(remark,castOther.remark)
		.append(regStaffId,castOther.regStaffId)
		.append(regStaffName,castOther.regStaffName)
		.append(regDate,castOther.regDate)
		.append(memberCode,castOther.memberCode)
		.append(mainid,castOther.mainid)
		.append(mattypeId,castOther.mattypeId)
		.append(mattypeCode,castOther.mattypeCode)
		.append(mattypeName,castOther.mattypeName)
		.append(materialId,castOther.materialId)
		.append(materialCode,castOther.materialCode)
		.append(materialName,castOther.materialName)
		.append(mtype,castOther.mtype)
		.append(munit,castOther.munit)
		.append(mprice,castOther.mprice)
		.append(mnumber,castOther.mnumber)
		.append(msumPrice,castOther.msumPrice)
		.append(mtaxRate,castOther.mtaxRate)
		.append(mtprice,castOther.mtprice)
		.append(mtsumPrice,castOther.mtsumPrice)
		.append(discountRate,castOther.discountRate)
		.append(psumPrice,castOther.psumPrice)
		.append(ptsumPrice,castOther.ptsumPrice)
		.append(dealPrice,castOther.dealPrice)
		.append(mfactoryId,castOther.mfactoryId)
		.append(mfactoryName,castOther.mfactoryName)
		.append(mdelivDate,castOther.mdelivDate)
		.append(contractNo,castOther.contractNo)
		.append(MStatus,castOther.MStatus)
		.append(relAppnum,castOther.relAppnum)
		.append(relationStatus,castOther.relationStatus)
		.append(technicalProtocol,castOther.technicalProtocol)
		.append(keyFeature,castOther.keyFeature)
		.append(materialSelfCode,castOther.materialSelfCode)
		.append(bidQuantity,castOther.bidQuantity)
		.append(storageQuantity,castOther.storageQuantity)
		.isEquals();
	}

	/**
	 * Must hash exactly the fields equals compares. If a field were added to one list but not the
	 * other, equal records could hash differently and HashMap or HashSet lookups would miss them.
	 * HashCodeBuilder requires both constructor numbers to be odd and nonzero, which these are. It
	 * folds each field in turn as total = total × multiplier + field hash, with null adding 0.
	 * Changing any listed field after a record is stored in a hash-based collection changes its
	 * hash, so the collection can no longer find it.
	 */
	public int hashCode(){
		return new org.apache.commons.lang.builder.HashCodeBuilder(-82280557, -700257973)
		.append(id)
		.append(orderNo)
		.append(remark)
		.append(regStaffId)
		.append(regStaffName)
		.append(regDate)
		.append(memberCode)
		.append(mainid)
		.append(mattypeId)
		.append(mattypeCode)
		.append(mattypeName)
		.append(materialId)
		.append(materialCode)
		.append(materialName)
		.append(mtype)
		.append(munit)
		.append(mprice)
		.append(mnumber)
		.append(msumPrice)
		.append(mtaxRate)
		.append(mtprice)
		.append(mtsumPrice)
		.append(discountRate)
		.append(psumPrice)
		.append(ptsumPrice)
		.append(dealPrice)
		.append(mfactoryId)
		.append(mfactoryName)
		.append(mdelivDate)
		.append(contractNo)
		.append(MStatus)
		.append(relAppnum)
		.append(relationStatus)
		.append(technicalProtocol)
		.append(keyFeature)
		.append(materialSelfCode)
		.append(bidQuantity)
		.append(storageQuantity)
		.toHashCode();
	}

	/**
	 * Output uses ToStringBuilder's default style: the full class name, @, an identity hash, then
	 * the field=value pairs in brackets. Null values print as <null>. Dates print through
	 * Date.toString, not through FullDateSeriallizer, so the text differs from the Gson form. Only
	 * the 38 fields used by equals appear.
	 */
	public String toString(){
		return new org.apache.commons.lang.builder.ToStringBuilder(this)
		.append("id",id)
		.append("orderNo",orderNo)
		.append("remark",remark)
		.append("regStaffId",regStaffId)
		.append("regStaffName",regStaffName)
		.append("regDate",regDate)
		.append("memberCode",memberCode)
		.append("mainid",mainid)
		.append("mattypeId",mattypeId)
		.append("mattypeCode",mattypeCode)
		.append("mattypeName",mattypeName)
		.append("materialId",materialId)
		.append("materialCode",materialCode)
		.append("materialName",materialName)
		.append("mtype",mtype)
		.append("munit",munit)
		.append("mprice",mprice)
		.append("mnumber",mnumber)
		.append("msumPrice",msumPrice)
		.append("mtaxRate",mtaxRate)
		.append("mtprice",mtprice)
		.append("mtsumPrice",mtsumPrice)
		.append("discountRate",discountRate)
		.append("psumPrice",psumPrice)
		.append("ptsumPrice",ptsumPrice)
		.append("dealPrice",dealPrice)
		.append("mfactoryId",mfactoryId)
		.append("mfactoryName",mfactoryName)
		.append("mdelivDate",mdelivDate)
		.append("contractNo",contractNo)
		.append("MStatus",MStatus)
		.append("relAppnum",relAppnum)
		.append("relationStatus",relationStatus)
		.append("technicalProtocol",technicalProtocol)
		.append("keyFeature",keyFeature)
		.append("materialSelfCode",materialSelfCode)
		.append("bidQuantity",bidQuantity)
		.append("storageQuantity",storageQuantity)
		.toString();
	}
}
