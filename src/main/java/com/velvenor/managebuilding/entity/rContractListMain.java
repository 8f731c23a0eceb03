/*
 * Holds one contract record with its header, party, payment, delivery, invoice, withdrawal and
 * custom-text data as a mutable bean that extends BaseModel. Outside code fills it through the
 * setters and reads it back through the getters, and no accessor checks, converts or derives any
 * value. Only one run of fields, from id down to shippedAmount, feeds equals, hashCode and
 * toString. Every field declared after shippedAmount is carried along but never compared, hashed
 * or printed. No constructor is declared, so Java supplies the no-argument one, and every field
 * starts null except runId.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * No constructor is declared, so the implicit no-argument constructor builds an empty record.
 * Callers then fill it field by field, in any order, because no setter reads another field. The
 * class is not final and its fields are protected, so subclasses can read the state directly, and
 * the instanceof test in equals lets a subclass instance equal an instance of this class.
 */
public class rContractListMain extends BaseModel {
	/**
	 * First field in the equals, hashCode and toString chains. Matching ids do not make two
	 * records equal on their own: records with the same id but a different remark still compare
	 * unequal, because every field in the chain has to match.
	 */
	protected String id;
	/**
	 * Boxed Long, so an unset value is null rather than 0. In equals, null and 0L differ, and
	 * hashCode counts null as 0 for this slot.
	 */
	protected Long orderNo;
	protected String remark;
	protected String regStaffId;
	protected String regStaffName;
	/**
	 * Dates in this record are plain Strings with no parsing or format check. Equality is
	 * therefore textual: two strings naming the same day, one with leading zeros and one without,
	 * compare unequal in equals.
	 */
	protected String regDate;
	protected String memberCode;
	protected String contractKind;
	protected String contractCode;
	protected String contractName;
	protected String contractProjectId;
	protected String contractProjectName;
	/**
	 * Boxed Double, compared in equals through Double.equals. That means 0.0 and -0.0 compare
	 * unequal, and NaN equals NaN, unlike the primitive == operator. A null amount is allowed and
	 * is distinct from 0.0.
	 */
	protected Double contractAmount;
	protected String contractSignDate;
	protected String payMode;
	protected String requireDate;
	/**
	 * Flag fields such as this one are free text. Nothing here limits them to a fixed set of
	 * values, and equals compares them case-sensitively.
	 */
	protected String ifMain;
	/**
	 * The main contract code and mainContractName are separate fields with no link between them,
	 * so setting one leaves the other unchanged. Callers have to keep the two in step themselves.
	 */
	protected String mainContractCode;
	protected String payStyle;
	/**
	 * The party-a block (name, contact, phone, bank, account) has a matching party-b block with
	 * the same shape. Each of these fields is independent and takes part in equality.
	 */
	protected String partaName;
	protected String partaLinkName;
	protected String partaLinkPhone;
	protected String partaBankName;
	protected String partaBankAccount;
	protected String partbName;
	protected String partbLinkName;
	protected String partbLinkPhone;
	protected String partbBankName;
	protected String partbBankAccount;
	protected String ifAcceptance;
	protected String acceptanceDate;
	protected String ifAllpay;
	protected String allPaymentDate;
	protected String signManId;
	protected String signManName;
	protected String signmanDeptCode;
	protected String signmanDeptName;
	protected String otherHelp;
	/**
	 * Status text with no check on its value. It is one of the fields compared in equals, so two
	 * copies of a record that differ only in status are not equal.
	 */
	protected String dataStatus;
	protected String checkStaffId;
	protected String checkStaffName;
	protected String checkDate;
	protected String finishDate;
	protected String partaLinkId;
	protected String partbLinkId;
	protected String mainContractName;
	/**
	 * Declared after mainContractName, although its accessors sit next to partaName. The equals,
	 * hashCode and toString chains follow this declaration order, and hashCode depends on that
	 * order.
	 */
	protected String partaId;
	protected String partbId;
	protected String defId;
	protected String payeeAccname;
	protected String payerAccname;
	protected String partaAddress;
	protected String partbAddress;
	protected String partaLinkEmail;
	protected String partbLinkEmail;
	protected String timeLimit;
	protected String ifShipmentsFinished;
	protected String ifInvoiceFinished;
	protected String ifSignFinished;
	protected String partAreaCode;
	protected String partAreaName;
	protected String partId;
	protected String partName;
	protected String payClause;
	/**
	 * The made and residual amounts for the contract and the invoice are four independent stored
	 * values. Nothing here derives residual from contractAmount: with contractAmount 100.0 and
	 * makedContractAmount 40.0, residualContractAmount stays null until a caller sets it.
	 */
	protected Double makedContractAmount;
	protected Double residualContractAmount;
	protected Double makedInvoiceAmount;
	protected Double residualInvoiceAmount;
	protected String deptCode;
	protected String deptName;
	/**
	 * These part-level bank and tax fields are stored separately from the parta and partb bank
	 * fields. Updating one set never updates the other.
	 */
	protected String partBankName;
	protected String partBankAccount;
	protected String partAccountNumber;
	protected String partTaxAccount;
	protected String hasEnterprise;
	protected String contractKindName;
	protected String contractProperty;
	protected String contractCodeRuleflag;
	protected String finishedPoint;
	protected String ifEndPoint;
	protected String pointFinishDate;
	protected String pfinishManId;
	protected String pfinishManName;
	protected String ifClose;
	protected String closeSetmanId;
	protected String closeSetmanName;
	protected String closeSetdate;
	protected String dealManId;
	protected String dealManName;
	protected String respManId;
	protected String respManName;
	protected String techDeptCode;
	protected String techDeptName;
	protected String bizDeptCode;
	protected String bizDeptName;
	protected String finishedPointName;
	protected String techPrincipalId;
	protected String techPrincipalName;
	protected String bizPrincipalId;
	protected String bizPrincipalName;
	protected String ifBeginning;
	protected String withdrawStatus;
	protected String withdrawAccDate;
	protected String withdrawAccId;
	protected String withdrawAccName;
	protected String withdrawAppDate;
	protected String withdrawAppId;
	protected String withdrawAppName;
	/**
	 * The withdrawal sum, rate and past amount are independent Doubles. This class never
	 * multiplies the rate by an amount or adds the past value, so any such figure has to be
	 * computed and set by the caller.
	 */
	protected Double withdrawSum;
	protected Double withdrawRate;
	protected Double withdrawPast;
	protected String ifWithdrawFinished;
	protected String recordStyle;
	protected Double sendAmount;
	/**
	 * Last field in the equals, hashCode and toString chains. Fields declared below this point
	 * change none of those three methods.
	 */
	protected Double shippedAmount;

	/**
	 * Outside the equality chain. Two records that differ only here compare equal and hash the
	 * same.
	 */
	protected String contractKindDesc;

	protected String deliveryStyle;
	protected String deliveryAddress;

	/**
	 * The invoice type code and invoiceTypeName are stored independently. Setting the code does
	 * not look up or fill in the name.
	 */
	protected String invoiceType;
	protected String invoiceTypeName;
	protected String invoiceDesc;

	/**
	 * Free-text slots. None of them takes part in equals, hashCode or toString.
	 */
	protected String tSelfinfo1;
	protected String tSelfinfo2;
	protected String tSelfinfo3;
	protected String tSelfinfo4;
	protected String tSelfinfo5;

	protected String dSelfinfo1;
	protected String dSelfinfo2;
	protected String dSelfinfo3;
	protected String sSelfinfo1;
	protected String sSelfinfo2;
	protected String sSelfinfo3;
	protected String sSelfinfo4;
	protected String sSelfinfo5;
	protected String taSelfinfo1;
	protected String taSelfinfo2;
	protected String taSelfinfo3;

	protected String fSelfinfo1;
	protected String fpSelfinfo1;

	/**
	 * The party duty and legal-person fields are left out of equals, hashCode and toString. A
	 * record can change here without changing its hash, so it stays findable in a hash-based
	 * collection.
	 */
	protected String partaDutyParagraph;
	protected String partaLegalPerson;
	protected String partbDutyParagraph;
	protected String partbLegalPerson;
	protected String paryLegal;


	/**
	 * subContractCode and the stage fields are stored alongside mainContractCode and are not
	 * cross-checked against it. They are also outside the equality chain.
	 */
	protected String subContractCode;
	protected String stageName;
	protected String stageId;

	/**
	 * The accessors come before the field they use, which Java allows because member order inside
	 * a class does not affect access. productImage is outside equality.
	 */
	public String getProductImage() {
		return productImage;
	}

	public void setProductImage(String productImage) {
		this.productImage = productImage;
	}

	/**
	 * Declared after its getter and setter, and not part of equals, hashCode or toString.
	 */
	protected String productImage;

	public String getShowImg() {
		return showImg;
	}

	public void setShowImg(String showImg) {
		this.showImg = showImg;
	}

	protected String showImg;

	public String getExtendRemark() {
		return extendRemark;
	}

	public void setExtendRemark(String extendRemark) {
		this.extendRemark = extendRemark;
	}

	protected String extendRemark;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	protected String productName;

	public String getMunit() {
		return munit;
	}

	public void setMunit(String munit) {
		this.munit = munit;
	}

	protected String munit;

	public String getMaterialSelfCode() {
		return materialSelfCode;
	}

	public void setMaterialSelfCode(String materialSelfCode) {
		this.materialSelfCode = materialSelfCode;
	}

	protected String materialSelfCode;


	/**
	 * Held as a single String despite the plural name. No splitting or joining happens in this
	 * class, so any list format is up to the caller.
	 */
	protected String outappMainIds;

	public String getOutappMainIds() {
		return outappMainIds;
	}

	public void setOutappMainIds(String outappMainIds) {
		this.outappMainIds = outappMainIds;
	}



	/**
	 * Flag stored as text with no validation, and not included in equality.
	 */
	protected String ifCanReturn;

	public String getIfCanReturn() {
		return ifCanReturn;
	}

	public void setIfCanReturn(String ifCanReturn) {
		this.ifCanReturn = ifCanReturn;
	}


	/**
	 * Plain pass-through accessor for moutCom, used as the field stands.
	 */
	public String getMoutCom() {
		return moutCom;
	}

	public void setMoutCom(String moutCom) {
		this.moutCom = moutCom;
	}

	protected String moutCom;


	/**
	 * Like every setter here, this stores the given reference as is. There is no null check,
	 * trimming or validation. Because String and the boxed numeric types are immutable, a caller
	 * keeping its own reference cannot later change this record through it.
	 */
	public void setId(String value) {
		this.id = value;
	}
	
	public String getId() {
		return this.id;
	}
	/**
	 * Accepts null, which clears the value. A caller that unboxes the result of getOrderNo to a
	 * long then gets a NullPointerException.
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
	public void setContractKind(String value) {
		this.contractKind = value;
	}
	
	public String getContractKind() {
		return this.contractKind;
	}
	public void setContractCode(String value) {
		this.contractCode = value;
	}
	
	public String getContractCode() {
		return this.contractCode;
	}
	public void setContractName(String value) {
		this.contractName = value;
	}
	
	public String getContractName() {
		return this.contractName;
	}
	public void setContractProjectId(String value) {
		this.contractProjectId = value;
	}
	
	public String getContractProjectId() {
		return this.contractProjectId;
	}
	public void setContractProjectName(String value) {
		this.contractProjectName = value;
	}
	
	public String getContractProjectName() {
		return this.contractProjectName;
	}
	/**
	 * Any Double is accepted, including null, negative values and NaN. The amount is stored
	 * unchanged and used in equals and hashCode.
	 */
	public void setContractAmount(Double value) {
		this.contractAmount = value;
	}
	
	public Double getContractAmount() {
		return this.contractAmount;
	}
	public void setContractSignDate(String value) {
		this.contractSignDate = value;
	}
	
	public String getContractSignDate() {
		return this.contractSignDate;
	}
	public void setPayMode(String value) {
		this.payMode = value;
	}
	
	public String getPayMode() {
		return this.payMode;
	}
	public void setRequireDate(String value) {
		this.requireDate = value;
	}
	
	public String getRequireDate() {
		return this.requireDate;
	}
	public void setIfMain(String value) {
		this.ifMain = value;
	}
	
	public String getIfMain() {
		return this.ifMain;
	}
	/**
	 * Setting the main contract code does not touch mainContractName or ifMain. A maintainer
	 * adding consistency rules would have to place them in a setter or in the calling code.
	 */
	public void setMainContractCode(String value) {
		this.mainContractCode = value;
	}
	
	public String getMainContractCode() {
		return this.mainContractCode;
	}
	public void setPayStyle(String value) {
		this.payStyle = value;
	}
	
	public String getPayStyle() {
		return this.payStyle;
	}
	public void setPartaId(String value) {
		this.partaId = value;
	}
	
	public String getPartaId() {
		return this.partaId;
	}
	public void setPartaName(String value) {
		this.partaName = value;
	}
	
	public String getPartaName() {
		return this.partaName;
	}
	public void setPartaLinkName(String value) {
		this.partaLinkName = value;
	}
	
	public String getPartaLinkName() {
		return this.partaLinkName;
	}
	public void setPartaLinkPhone(String value) {
		this.partaLinkPhone = value;
	}
	
	public String getPartaLinkPhone() {
		return this.partaLinkPhone;
	}
	public void setPartaBankName(String value) {
		this.partaBankName = value;
	}
	
	public String getPartaBankName() {
		return this.partaBankName;
	}
	public void setPartaBankAccount(String value) {
		this.partaBankAccount = value;
	}
	
	public String getPartaBankAccount() {
		return this.partaBankAccount;
	}
	public void setPartbId(String value) {
		this.partbId = value;
	}
	
	public String getPartbId() {
		return this.partbId;
	}
	public void setPartbName(String value) {
		this.partbName = value;
	}
	
	public String getPartbName() {
		return this.partbName;
	}
	public void setPartbLinkName(String value) {
		this.partbLinkName = value;
	}
	
	public String getPartbLinkName() {
		return this.partbLinkName;
	}
	public void setPartbLinkPhone(String value) {
		this.partbLinkPhone = value;
	}
	
	public String getPartbLinkPhone() {
		return this.partbLinkPhone;
	}
	public void setPartbBankName(String value) {
		this.partbBankName = value;
	}
	
	public String getPartbBankName() {
		return this.partbBankName;
	}
	public void setPartbBankAccount(String value) {
		this.partbBankAccount = value;
	}
	
	public String getPartbBankAccount() {
		return this.partbBankAccount;
	}
	public void setIfAcceptance(String value) {
		this.ifAcceptance = value;
	}
	
	public String getIfAcceptance() {
		return this.ifAcceptance;
	}
	public void setAcceptanceDate(String value) {
		this.acceptanceDate = value;
	}
	
	public String getAcceptanceDate() {
		return this.acceptanceDate;
	}
	public void setIfAllpay(String value) {
		this.ifAllpay = value;
	}
	
	public String getIfAllpay() {
		return this.ifAllpay;
	}
	public void setAllPaymentDate(String value) {
		this.allPaymentDate = value;
	}
	
	public String getAllPaymentDate() {
		return this.allPaymentDate;
	}
	public void setSignManId(String value) {
		this.signManId = value;
	}
	
	public String getSignManId() {
		return this.signManId;
	}
	public void setSignManName(String value) {
		this.signManName = value;
	}
	
	public String getSignManName() {
		return this.signManName;
	}
	public void setSignmanDeptCode(String value) {
		this.signmanDeptCode = value;
	}
	
	public String getSignmanDeptCode() {
		return this.signmanDeptCode;
	}
	public void setSignmanDeptName(String value) {
		this.signmanDeptName = value;
	}
	
	public String getSignmanDeptName() {
		return this.signmanDeptName;
	}
	public void setOtherHelp(String value) {
		this.otherHelp = value;
	}
	
	public String getOtherHelp() {
		return this.otherHelp;
	}
	/**
	 * Changing dataStatus, or any other field in the equality chain, changes hashCode. Mutating a
	 * record while it sits in a HashSet or serves as a HashMap key leaves it in the wrong bucket,
	 * and lookups then miss it.
	 */
	public void setDataStatus(String value) {
		this.dataStatus = value;
	}
	
	public String getDataStatus() {
		return this.dataStatus;
	}
	public void setCheckStaffId(String value) {
		this.checkStaffId = value;
	}
	
	public String getCheckStaffId() {
		return this.checkStaffId;
	}
	public void setCheckStaffName(String value) {
		this.checkStaffName = value;
	}
	
	public String getCheckStaffName() {
		return this.checkStaffName;
	}
	public void setCheckDate(String value) {
		this.checkDate = value;
	}
	
	public String getCheckDate() {
		return this.checkDate;
	}
	public void setFinishDate(String value) {
		this.finishDate = value;
	}
	
	public String getFinishDate() {
		return this.finishDate;
	}
	public void setPartaLinkId(String value) {
		this.partaLinkId = value;
	}
	
	public String getPartaLinkId() {
		return this.partaLinkId;
	}
	public void setPartbLinkId(String value) {
		this.partbLinkId = value;
	}
	
	public String getPartbLinkId() {
		return this.partbLinkId;
	}
	public void setMainContractName(String value) {
		this.mainContractName = value;
	}
	
	public String getMainContractName() {
		return this.mainContractName;
	}

    /**
     * Returns 0 for a fresh instance because the field is initialised to 0L, not null. If null has
     * been passed to setRunId, this returns null.
     */
    public Long getRunId() {
        return runId;
    }

    /**
     * Accepts null, which replaces the 0L default. Code that unboxes the result of getRunId to a
     * primitive then throws NullPointerException.
     */
    public void setRunId(Long runId) {
        this.runId = runId;
    }

    /**
     * The only field in the class with a non-null initialiser. runId is outside the equality
     * chain.
     */
    protected Long runId=0l;


    public void setMattypeName(String mattypeName) {
        this.mattypeName = mattypeName;
    }

    public String getMattypeName() {
        return mattypeName;
    }

    /**
     * The material and type fields in this run are independent Strings outside equality. Nothing
     * here keeps mattypeName and materialName consistent with each other.
     */
    protected String mattypeName;

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialName() {
        return materialName;
    }

    protected String materialName;

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getMtype() {
        return mtype;
    }

    protected String mtype;


    public void setMnumber(Double mnumber) {
        this.mnumber = mnumber;
    }

    public Double getMnumber() {
        return mnumber;
    }

    /**
     * Boxed Double quantity, null when unset, excluded from equals and hashCode.
     */
    protected Double mnumber;
    /**
     * Writes a field declared in the upper block, so unlike its neighbours this value does take
     * part in equals, hashCode and toString.
     */
    public void setHasEnterprise(String hasEnterprise) {
        this.hasEnterprise = hasEnterprise;
    }

    public String getHasEnterprise() {
        return hasEnterprise;
    }

    /**
     * defId is also in the equality chain. Its accessor sits among the later, non-compared fields,
     * but what decides equality is where the field appears in the equals chain, not where its
     * setter is written.
     */
    public void setDefId(String defId) {
        this.defId=defId;
    }

    public String getDefId() {
        return defId;
    }



    public void setPayeeAccname(String payeeAccname) {
        this.payeeAccname=payeeAccname;
    }

    public String getPayeeAccname() {
        return payeeAccname;
    }

    public void setPayerAccname(String payerAccname) {
        this.payerAccname=payerAccname;
    }

    public String getPayerAccname() {
        return payerAccname;
    }

    public void setPartaAddress(String partaAddress) {
        this.partaAddress=partaAddress;
    }

    public String getPartaAddress() {
        return partaAddress;
    }

    public void setPartbAddress(String partbAddress) {
        this.partbAddress=partbAddress;
    }

    public String getPartbAddress() {
        return partbAddress;
    }

    public void setPartaLinkEmail(String partaLinkEmail) {
        this.partaLinkEmail=partaLinkEmail;
    }

    public String getPartaLinkEmail() {
        return partaLinkEmail;
    }

    public void setPartbLinkEmail(String partbLinkEmail) {
        this.partbLinkEmail=partbLinkEmail;
    }

    public String getPartbLinkEmail() {
        return partbLinkEmail;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit=timeLimit;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setIfShipmentsFinished(String ifShipmentsFinished) {
        this.ifShipmentsFinished=ifShipmentsFinished;
    }

    public String getIfShipmentsFinished() {
        return ifShipmentsFinished;
    }

    public void setIfInvoiceFinished(String ifInvoiceFinished) {
        this.ifInvoiceFinished=ifInvoiceFinished;
    }

    public String getIfInvoiceFinished() {
        return ifInvoiceFinished;
    }

    public void setIfSignFinished(String ifSignFinished) {
        this.ifSignFinished=ifSignFinished;
    }

    public String getIfSignFinished() {
        return ifSignFinished;
    }



    public void setPartAreaCode(String partAreaCode) {
        this.partAreaCode=partAreaCode;
    }

    public String getPartAreaCode() {
        return partAreaCode;
    }

    public void setPartAreaName(String partAreaName) {
        this.partAreaName=partAreaName;
    }

    public String getPartAreaName() {
        return partAreaName;
    }

    public void setPartId(String partId) {
        this.partId=partId;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartName(String partName) {
        this.partName=partName;
    }

    public String getPartName() {
        return partName;
    }

    public void setPayClause(String payClause) {
        this.payClause=payClause;
    }

    public String getPayClause() {
        return payClause;
    }

    /**
     * The value is stored as given and is not checked against contractAmount. A made amount larger
     * than the contract amount is accepted.
     */
    public void setMakedContractAmount(Double makedContractAmount) {
        this.makedContractAmount=makedContractAmount;
    }

    public Double getMakedContractAmount() {
        return makedContractAmount;
    }

    public void setResidualContractAmount(Double residualContractAmount) {
        this.residualContractAmount=residualContractAmount;
    }

    public Double getResidualContractAmount() {
        return residualContractAmount;
    }

    public void setMakedInvoiceAmount(Double makedInvoiceAmount) {
        this.makedInvoiceAmount=makedInvoiceAmount;
    }

    public Double getMakedInvoiceAmount() {
        return makedInvoiceAmount;
    }

    public void setResidualInvoiceAmount(Double residualInvoiceAmount) {
        this.residualInvoiceAmount=residualInvoiceAmount;
    }

    public Double getResidualInvoiceAmount() {
        return residualInvoiceAmount;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode=deptCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName=deptName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setPartBankName(String partBankName) {
        this.partBankName=partBankName;
    }

    public String getPartBankName() {
        return partBankName;
    }

    public void setPartBankAccount(String partBankAccount) {
        this.partBankAccount=partBankAccount;
    }

    public String getPartBankAccount() {
        return partBankAccount;
    }

    public void setPartAccountNumber(String partAccountNumber) {
        this.partAccountNumber=partAccountNumber;
    }

    public String getPartAccountNumber() {
        return partAccountNumber;
    }

    public void setPartTaxAccount(String partTaxAccount) {
        this.partTaxAccount=partTaxAccount;
    }

    public String getPartTaxAccount() {
        return partTaxAccount;
    }


    public String getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(String serverInfo) {
        this.serverInfo = serverInfo;
    }

    /**
     * Free text stored as given. It is not part of equals, hashCode or toString.
     */
    protected String serverInfo;

    public String getActDuty() {
        return actDuty;
    }

    public void setActDuty(String actDuty) {
        this.actDuty = actDuty;
    }

    protected String actDuty;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Held as a String, so no arithmetic happens here. If callers sort on it, the order is by
     * text, where "10" sorts before "9".
     */
    protected String count;

    /**
     * inMoney and payMoney are Strings rather than numbers, so any total built from them has to
     * parse them first. A blank or non-numeric value would make such parsing fail in the caller,
     * not here.
     */
    public String getInMoney() {
        return inMoney;
    }

    public void setInMoney(String inMoney) {
        this.inMoney = inMoney;
    }

    protected String inMoney;

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    protected String payMoney;

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * Text field outside the equality chain, stored and returned unchanged.
     */
    protected String kind;

    public String getWjs() {
        return wjs;
    }

    //未结算
    public void setWjs(String wjs) {
        this.wjs = wjs;
    }

    /**
     * Stored as a String with no parsing. It is not compared or hashed.
     */
    protected String wjs;

    public String getYjs() {
        return yjs;
    }
    //已结算
    public void setYjs(String yjs) {
        this.yjs = yjs;
    }

    protected String yjs;

    public String getWkp() {
        return wkp;
    }
    //未开票
    public void setWkp(String wkp) {
        this.wkp = wkp;
    }

    protected String wkp;

    public String getYkp() {
        return ykp;
    }

    //已开票
    public void setYkp(String ykp) {
        this.ykp = ykp;
    }

    /**
     * Stored as a String and left out of equals, hashCode and toString, like the neighbouring
     * fields in this run.
     */
    protected String ykp;

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    /**
     * jine is stored as a String and is not used in equality.
     */
    protected String jine;

    /**
     * Writes a field from the compared block, so a different contractKindName makes two records
     * unequal even when contractKind matches.
     */
    public void setContractKindName(String contractKindName)
    {
        this.contractKindName=contractKindName;
    }

    public String getContractKindName() {
        return contractKindName;
    }

    public void setContractProperty(String contractProperty)
    {
        this.contractProperty=contractProperty;
    }

    public String getContractProperty() {
        return contractProperty;
    }



    /**
     * These int constants are compile-time constants. Java copies their values into any class that
     * uses them when that class is compiled, so changing a value here has no effect on callers
     * until those callers are recompiled too.
     */
    public static final int FROM_BUY=1;
    public static final int FROM_SALE=2;
    public static final int FROM_SALE_SELECT =3;

    /**
     * String constants, also inlined into callers at compile time. Compare them with equals rather
     * than ==, because strings read at run time are separate objects even when they hold the same
     * text.
     */
    public static final String CODE_SALE="4";
    public static final String CODE_BUY="5";

    /**
     * Stored verbatim. No code-generation rule is applied in this class, whatever the flag holds.
     */
    public void setContractCodeRuleflag(String contractCodeRuleflag) {
        this.contractCodeRuleflag=contractCodeRuleflag;
    }

    public String getContractCodeRuleflag() {
        return contractCodeRuleflag;
    }

    public void setFinishedPoint(String finishedPoint) {
        this.finishedPoint=finishedPoint;
    }

    public String getFinishedPoint() {
        return finishedPoint;
    }

    /**
     * The end-point flag, the finish date and the finishing person are independent fields. Setting
     * the flag does not stamp the date or the person.
     */
    public void setIfEndPoint(String ifEndPoint) {
        this.ifEndPoint=ifEndPoint;
    }

    public String getIfEndPoint() {
        return ifEndPoint;
    }

    public void setPointFinishDate(String pointFinishDate) {
        this.pointFinishDate=pointFinishDate;
    }

    public String getPointFinishDate() {
        return pointFinishDate;
    }

    public void setPfinishManId(String pfinishManId) {
        this.pfinishManId=pfinishManId;
    }

    public String getPfinishManId() {
        return pfinishManId;
    }

    public void setPfinishManName(String pfinishManName) {
        this.pfinishManName=pfinishManName;
    }

    public String getPfinishManName() {
        return pfinishManName;
    }

    /**
     * Setting the close flag leaves closeSetmanId, closeSetmanName and closeSetdate unchanged.
     * Callers have to set all of them when a record is closed.
     */
    public void setIfClose(String ifClose) {
        this.ifClose=ifClose;
    }

    public String getIfClose() {
        return ifClose;
    }

    public void setCloseSetmanId(String closeSetmanId) {
        this.closeSetmanId=closeSetmanId;
    }

    public String getCloseSetmanId() {
        return closeSetmanId;
    }

    public void setCloseSetmanName(String closeSetmanName) {
        this.closeSetmanName=closeSetmanName;
    }
    public String getCloseSetmanName() {
        return closeSetmanName;
    }
    public void setCloseSetdate(String closeSetdate) {
        this.closeSetdate=closeSetdate;
    }
    public String getCloseSetdate() {
        return closeSetdate;
    }

    public void setDealManId(String dealManId) {
        this.dealManId= dealManId;
    }

    public String getDealManId() {
        return dealManId;
    }

    public void setDealManName(String dealManName) {
        this.dealManName=dealManName;
    }

    public String getDealManName() {
        return dealManName;
    }


    public void setRespManId(String respManId) {
        this.respManId=respManId;
    }

    public String getRespManId() {
        return respManId;
    }

    public void setRespManName(String respManName) {
        this.respManName=respManName;
    }

    public String getRespManName() {
        return respManName;
    }

    public void setTechDeptCode(String techDeptCode) {
        this.techDeptCode=techDeptCode;
    }

    public String getTechDeptCode() {
        return techDeptCode;
    }

    public void setTechDeptName(String techDeptName) {
        this.techDeptName=techDeptName;
    }

    public String getTechDeptName() {
        return techDeptName;
    }

    public void setBizDeptCode(String bizDeptCode) {
        this.bizDeptCode=bizDeptCode;
    }

    public String getBizDeptCode() {
        return bizDeptCode;
    }

    public void setBizDeptName(String bizDeptName) {
        this.bizDeptName=bizDeptName;
    }
    public String getBizDeptName() {
        return bizDeptName;
    }

    public void setFinishedPointName(String finishedPointName) {
        this.finishedPointName=finishedPointName;
    }

    public String getFinishedPointName() {
        return finishedPointName;
    }

    public void setTechPrincipalId(String techPrincipalId) {
        this.techPrincipalId=techPrincipalId;
    }

    public String getTechPrincipalId() {
        return techPrincipalId;
    }

    public void setTechPrincipalName(String techPrincipalName) {
        this.techPrincipalName=techPrincipalName;
    }

    public String getTechPrincipalName() {
        return techPrincipalName;
    }

    public void setBizPrincipalId(String bizPrincipalId) {
        this.bizPrincipalId=bizPrincipalId;
    }

    public String getBizPrincipalId() {
        return bizPrincipalId;
    }

    public void setBizPrincipalName(String bizPrincipalName) {
        this.bizPrincipalName=bizPrincipalName;
    }

    public String getBizPrincipalName() {
        return bizPrincipalName;
    }

    public void setIfBeginning(String ifBeginning) {
        this.ifBeginning=ifBeginning;
    }

    public String getIfBeginning() {
        return ifBeginning;
    }

    /**
     * The withdrawal status is text, and the related accept and apply dates, ids and names are
     * independent Strings. No transition between statuses is enforced here.
     */
    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus=withdrawStatus;
    }
    public String getWithdrawStatus() {
        return withdrawStatus;
    }
    public void setWithdrawAccDate(String withdrawAccDate) {
        this.withdrawAccDate=withdrawAccDate;
    }
    public String getWithdrawAccDate() {
        return withdrawAccDate;
    }
    public void setWithdrawAccId(String withdrawAccId) {
        this.withdrawAccId=withdrawAccId;
    }

    public String getWithdrawAccId() {
        return withdrawAccId;
    }
    public void setWithdrawAccName(String withdrawAccName) {
        this.withdrawAccName=withdrawAccName;
    }
    public String getWithdrawAccName() {
        return withdrawAccName;
    }
    public void setWithdrawAppDate(String withdrawAppDate) {
        this.withdrawAppDate=withdrawAppDate;
    }

    public String getWithdrawAppDate() {
        return withdrawAppDate;
    }
    public void setWithdrawAppId(String withdrawAppId) {
        this.withdrawAppId=withdrawAppId;
    }

    public String getWithdrawAppId() {
        return withdrawAppId;
    }

    public void setWithdrawAppName(String withdrawAppName) {
        this.withdrawAppName=withdrawAppName;
    }
    public String getWithdrawAppName() {
        return withdrawAppName;
    }

    public void setWithdrawSum(Double withdrawSum) {
        this.withdrawSum=withdrawSum;
    }

    public Double getWithdrawSum() {
        return withdrawSum;
    }

    /**
     * The rate is stored exactly as given, with no range check. Whether it is a fraction or a
     * percentage is fixed by the callers, not by this class.
     */
    public void setWithdrawRate(Double withdrawRate) {
        this.withdrawRate=withdrawRate;
    }
    public Double getWithdrawRate() {
        return withdrawRate;
    }

    public void setWithdrawPast(Double withdrawPast) {
        this.withdrawPast=withdrawPast;
    }
    public Double getWithdrawPast() {
        return withdrawPast;
    }

    public void setIfWithdrawFinished(String ifWithdrawFinished) {
        this.ifWithdrawFinished=ifWithdrawFinished;
    }
    public String getIfWithdrawFinished() {
        return ifWithdrawFinished;
    }

    public void setRecordStyle(String recordStyle) {
        this.recordStyle=recordStyle;
    }

    public String getRecordStyle() {
        return recordStyle;
    }


    /**
     * sendAmount and shippedAmount are independent Doubles, the last two fields compared in
     * equals. Nothing here keeps shippedAmount from going above sendAmount.
     */
    public void setSendAmount(Double sendAmount) {
        this.sendAmount=sendAmount;
    }

    public Double getSendAmount() {
        return sendAmount;
    }

    public void setShippedAmount(Double shippedAmount) {
        this.shippedAmount=shippedAmount;
    }
    public Double getShippedAmount() {
        return shippedAmount;
    }

    public void setContractKindDesc(String contractKindDesc) {
        this.contractKindDesc=contractKindDesc;
    }

    public String getContractKindDesc() {
        return contractKindDesc;
    }

    public void setDeliveryStyle(String deliveryStyle) {
        this.deliveryStyle=deliveryStyle;
    }
    public String getDeliveryStyle() {
        return deliveryStyle;
    }
    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress=deliveryAddress;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType=invoiceType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName=invoiceTypeName;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceDesc(String invoiceDesc) {
        this.invoiceDesc=invoiceDesc;
    }

    public String getInvoiceDesc() {
        return invoiceDesc;
    }

    /**
     * The lowercase letter after get and set matters for code that finds properties by JavaBeans
     * rules. gettSelfinfo1 resolves to the property tSelfinfo1. A method named getTSelfinfo1 would
     * resolve to TSelfinfo1 instead, because decapitalisation leaves names that start with two
     * capitals as they are.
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

    /**
     * The same naming scheme keeps the JavaBeans property names for the d fields equal to their
     * field names.
     */
    public String getdSelfinfo1() {
        return dSelfinfo1;
    }

    public void setdSelfinfo1(String dSelfinfo1) {
        this.dSelfinfo1 = dSelfinfo1;
    }

    public String getdSelfinfo2() {
        return dSelfinfo2;
    }

    public void setdSelfinfo2(String dSelfinfo2) {
        this.dSelfinfo2 = dSelfinfo2;
    }
    public String getdSelfinfo3() {
        return dSelfinfo3;
    }

    public void setdSelfinfo3(String dSelfinfo3) {
        this.dSelfinfo3 = dSelfinfo3;
    }
    /**
     * Within the s group, setters sometimes come before getters. The order of members has no
     * effect on behaviour.
     */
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
    public void setsSelfinfo3(String sSelfinfo3) {
        this.sSelfinfo3 = sSelfinfo3;
    }
    public String getsSelfinfo3() {
        return sSelfinfo3;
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
    /**
     * getTaSelfinfo1 resolves to the property taSelfinfo1 under JavaBeans rules, because only the
     * first letter is lowered when the second letter is lowercase.
     */
    public void setTaSelfinfo1(String taSelfinfo1) {
        this.taSelfinfo1 = taSelfinfo1;
    }
    public String getTaSelfinfo1() {
        return taSelfinfo1;
    }

    public void setTaSelfinfo2(String taSelfinfo2) {
        this.taSelfinfo2 = taSelfinfo2;
    }
    public String getTaSelfinfo2() {
        return taSelfinfo2;
    }

    public void setTaSelfinfo3(String taSelfinfo3) {
        this.taSelfinfo3 = taSelfinfo3;
    }
    public String getTaSelfinfo3() {
        return taSelfinfo3;
    }

    /**
     * Uses the lowercase-after-get form, so the JavaBeans property name matches the field
     * fSelfinfo1.
     */
    public String getfSelfinfo1() {
        return fSelfinfo1;
    }

    public void setfSelfinfo1(String fSelfinfo1) {
        this.fSelfinfo1 = fSelfinfo1;
    }

    /**
     * Unlike fSelfinfo1, this uses an uppercase letter after set. The JavaBeans property still
     * comes out as fpSelfinfo1, because the second letter is lowercase and only the first is
     * lowered.
     */
    public void setFpSelfinfo1(String fpSelfinfo1) {
        this.fpSelfinfo1 = fpSelfinfo1;
    }
    public String getFpSelfinfo1() {
        return fpSelfinfo1;
    }

    public void setPartaDutyParagraph(String partaDutyParagraph) {
        this.partaDutyParagraph = partaDutyParagraph;
    }

    public String getPartaDutyParagraph() {
        return partaDutyParagraph;
    }

    public void setPartaLegalPerson(String partaLegalPerson) {
        this.partaLegalPerson = partaLegalPerson;
    }

    public String getPartaLegalPerson() {
        return partaLegalPerson;
    }



    public void setPartbDutyParagraph(String partbDutyParagraph) {
        this.partbDutyParagraph = partbDutyParagraph;
    }

    public String getPartbDutyParagraph() {
        return partbDutyParagraph;
    }

    public void setPartbLegalPerson(String partbLegalPerson) {
        this.partbLegalPerson = partbLegalPerson;
    }

    public String getPartbLegalPerson() {
        return partbLegalPerson;
    }

    /**
     * Accessor for paryLegal, used under the name as it stands. It is outside equality.
     */
    public void setParyLegal(String paryLegal) {
        this.paryLegal = paryLegal;
    }

    public String getParyLegal() {
        return paryLegal;
    }

    public String getSubContractCode() {
        return subContractCode;
    }

    public void setSubContractCode(String subContractCode) {
        this.subContractCode = subContractCode;
    }

    /**
     * The stage name and stageId are independent. Setting stageId does not look up a name.
     */
    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }
    /**
     * The parameter type must stay Object for this to override Object.equals. A version taking
     * rContractListMain would only overload it, and HashMap and HashSet would go on using identity
     * equality.
     */
    public boolean equals(final Object other){
         // A null argument fails the instanceof test and returns false with no exception. A
         // subclass instance passes the test, and only the fields in this chain are compared, so
         // BaseModel state is never consulted.
         if(!(other instanceof rContractListMain))return false;
        // The cast cannot fail because the instanceof test above has already passed.
        rContractListMain castOther=(rContractListMain)other;
        // EqualsBuilder compares each pair with Object.equals and treats two nulls as equal. Once
        // one pair differs, every later append skips its comparison and isEquals returns false. A
        // field added to this class must be appended here and in hashCode together, or equal
        // objects could get different hashes.
        return new EqualsBuilder().append(this.id,castOther.id).append(this.orderNo,castOther.orderNo).append(this.remark,castOther.remark).append(this.regStaffId,castOther.regStaffId).append(this.regStaffName,castOther.regStaffName).append(this.regDate,castOther.regDate).append(this.memberCode,castOther.memberCode).append(this.contractKind,castOther.contractKind).append(this.contractCode,castOther.contractCode).append(this.contractName,castOther.contractName).append(this.contractProjectId,castOther.contractProjectId).append(this.contractProjectName,castOther.contractProjectName).append(this.contractAmount,castOther.contractAmount).append(this.contractSignDate,castOther.contractSignDate).append(this.payMode,castOther.payMode).append(this.requireDate,castOther.requireDate).append(this.ifMain,castOther.ifMain).append(this.mainContractCode,castOther.mainContractCode).append(this.payStyle,castOther.payStyle).append(this.partaName,castOther.partaName).append(this.partaLinkName,castOther.partaLinkName).append(this.partaLinkPhone,castOther.partaLinkPhone).append(this.partaBankName,castOther.partaBankName).append(this.partaBankAccount,castOther.partaBankAccount).append(this.partbName,castOther.partbName).append(this.partbLinkName,castOther.partbLinkName).append(this.partbLinkPhone,castOther.partbLinkPhone).append(this.partbBankName,castOther.partbBankName).append(this.partbBankAccount,castOther.partbBankAccount).append(this.ifAcceptance,castOther.ifAcceptance).append(this.acceptanceDate,castOther.acceptanceDate).append(this.ifAllpay,castOther.ifAllpay).append(this.allPaymentDate,castOther.allPaymentDate).append(this.signManId,castOther.signManId).append(this.signManName,castOther.signManName).append(this.signmanDeptCode,castOther.signmanDeptCode).append(this.signmanDeptName,castOther.signmanDeptName).append(this.otherHelp,castOther.otherHelp).append(this.dataStatus,castOther.dataStatus).append(this.checkStaffId,castOther.checkStaffId).append(this.checkStaffName,castOther.checkStaffName).append(this.checkDate,castOther.checkDate).append(this.finishDate,castOther.finishDate).append(this.partaLinkId,castOther.partaLinkId).append(this.partbLinkId,castOther.partbLinkId).append(this.mainContractName,castOther.mainContractName).append(this.partaId,castOther.partaId).append(this.partbId,castOther.partbId).append(this.defId,castOther.defId).append(this.payeeAccname,castOther.payeeAccname).append(this.payerAccname,castOther.payerAccname).append(this.partaAddress,castOther.partaAddress).append(this.partbAddress,castOther.partbAddress).append(this.partaLinkEmail,castOther.partaLinkEmail).append(this.partbLinkEmail,castOther.partbLinkEmail).append(this.timeLimit,castOther.timeLimit).append(this.ifShipmentsFinished,castOther.ifShipmentsFinished).append(this.ifInvoiceFinished,castOther.ifInvoiceFinished).append(this.ifSignFinished,castOther.ifSignFinished).append(this.partAreaCode,castOther.partAreaCode).append(this.partAreaName,castOther.partAreaName).append(this.partId,castOther.partId).append(this.partName,castOther.partName).append(this.payClause,castOther.payClause).append(this.makedContractAmount,castOther.makedContractAmount).append(this.residualContractAmount,castOther.residualContractAmount).append(this.makedInvoiceAmount,castOther.makedInvoiceAmount).append(this.residualInvoiceAmount,castOther.residualInvoiceAmount).append(this.deptCode,castOther.deptCode).append(this.deptName,castOther.deptName).append(this.partBankName,castOther.partBankName).append(this.partBankAccount,castOther.partBankAccount).append(this.partAccountNumber,castOther.partAccountNumber).append(this.partTaxAccount,castOther.partTaxAccount).append(this.hasEnterprise,castOther.hasEnterprise).append(this.contractKindName,castOther.contractKindName).append(this.contractProperty,castOther.contractProperty).append(this.contractCodeRuleflag,castOther.contractCodeRuleflag).append(this.finishedPoint,castOther.finishedPoint).append(this.ifEndPoint,castOther.ifEndPoint).append(this.pointFinishDate,castOther.pointFinishDate).append(this.pfinishManId,castOther.pfinishManId).append(this.pfinishManName,castOther.pfinishManName).append(this.ifClose,castOther.ifClose).append(this.closeSetmanId,castOther.closeSetmanId).append(this.closeSetmanName,castOther.closeSetmanName).append(this.closeSetdate,castOther.closeSetdate).append(this.dealManId,castOther.dealManId).append(this.dealManName,castOther.dealManName).append(this.respManId,castOther.respManId).append(this.respManName,castOther.respManName).append(this.techDeptCode,castOther.techDeptCode).append(this.techDeptName,castOther.techDeptName).append(this.bizDeptCode,castOther.bizDeptCode).append(this.bizDeptName,castOther.bizDeptName).append(this.finishedPointName,castOther.finishedPointName).append(this.techPrincipalId,castOther.techPrincipalId).append(this.techPrincipalName,castOther.techPrincipalName).append(this.bizPrincipalId,castOther.bizPrincipalId).append(this.bizPrincipalName,castOther.bizPrincipalName).append(this.ifBeginning,castOther.ifBeginning).append(this.withdrawStatus,castOther.withdrawStatus).append(this.withdrawAccDate,castOther.withdrawAccDate).append(this.withdrawAccId,castOther.withdrawAccId).append(this.withdrawAccName,castOther.withdrawAccName).append(this.withdrawAppDate,castOther.withdrawAppDate).append(this.withdrawAppId,castOther.withdrawAppId).append(this.withdrawAppName,castOther.withdrawAppName).append(this.withdrawSum,castOther.withdrawSum).append(this.withdrawRate,castOther.withdrawRate).append(this.withdrawPast,castOther.withdrawPast).append(this.ifWithdrawFinished,castOther.ifWithdrawFinished).append(this.recordStyle,castOther.recordStyle).append(this.sendAmount,castOther.sendAmount).append(this.shippedAmount,castOther.shippedAmount).isEquals();
    }

    /**
     * Consistent with equals because it appends exactly the same fields, which guarantees that
     * equal records hash the same. The two constructor arguments are the seed and the multiplier;
     * HashCodeBuilder requires both to be odd and non-zero and throws IllegalArgumentException
     * otherwise.
     */
    public int hashCode() {
       // HashCodeBuilder starts from the seed and, for each append, multiplies the running total
       // by the multiplier and adds the value's hashCode, using 0 for null. For example, with id
       // set to "A", whose hashCode is 65, the first step gives seed × multiplier + 65. Int
       // overflow wraps silently, and swapping two appends changes the result.
       return new HashCodeBuilder(-82280557, -700257973).append(this.id).append(this.orderNo).append(this.remark).append(this.regStaffId).append(this.regStaffName).append(this.regDate).append(this.memberCode).append(this.contractKind).append(this.contractCode).append(this.contractName).append(this.contractProjectId).append(this.contractProjectName).append(this.contractAmount).append(this.contractSignDate).append(this.payMode).append(this.requireDate).append(this.ifMain).append(this.mainContractCode).append(this.payStyle).append(this.partaName).append(this.partaLinkName).append(this.partaLinkPhone).append(this.partaBankName).append(this.partaBankAccount).append(this.partbName).append(this.partbLinkName).append(this.partbLinkPhone).append(this.partbBankName).append(this.partbBankAccount).append(this.ifAcceptance).append(this.acceptanceDate).append(this.ifAllpay).append(this.allPaymentDate).append(this.signManId).append(this.signManName).append(this.signmanDeptCode).append(this.signmanDeptName).append(this.otherHelp).append(this.dataStatus).append(this.checkStaffId).append(this.checkStaffName).append(this.checkDate).append(this.finishDate).append(this.partaLinkId).append(this.partbLinkId).append(this.mainContractName).append(this.partaId).append(this.partbId).append(this.defId).append(this.payeeAccname).append(this.payerAccname).append(this.partaAddress).append(this.partbAddress).append(this.partaLinkEmail).append(this.partbLinkEmail).append(this.timeLimit).append(this.ifShipmentsFinished).append(this.ifInvoiceFinished).append(this.ifSignFinished).append(this.partAreaCode).append(this.partAreaName).append(this.partId).append(this.partName).append(this.payClause).append(this.makedContractAmount).append(this.residualContractAmount).append(this.makedInvoiceAmount).append(this.residualInvoiceAmount).append(this.deptCode).append(this.deptName).append(this.partBankName).append(this.partBankAccount).append(this.partAccountNumber).append(this.partTaxAccount).append(this.hasEnterprise).append(this.contractKindName).append(this.contractProperty).append(this.contractCodeRuleflag).append(this.finishedPoint).append(this.ifEndPoint).append(this.pointFinishDate).append(this.pfinishManId).append(this.pfinishManName).append(this.ifClose).append(this.closeSetmanId).append(this.closeSetmanName).append(this.closeSetdate).append(this.dealManId).append(this.dealManName).append(this.respManId).append(this.respManName).append(this.techDeptCode).append(this.techDeptName).append(this.bizDeptCode).append(this.bizDeptName).append(this.finishedPointName).append(this.techPrincipalId).append(this.techPrincipalName).append(this.bizPrincipalId).append(this.bizPrincipalName).append(this.ifBeginning).append(this.withdrawStatus).append(this.withdrawAccDate).append(this.withdrawAccId).append(this.withdrawAccName).append(this.withdrawAppDate).append(this.withdrawAppId).append(this.withdrawAppName).append(this.withdrawSum).append(this.withdrawRate).append(this.withdrawPast).append(this.ifWithdrawFinished).append(this.recordStyle).append(this.sendAmount).append(this.shippedAmount).toHashCode();
    }

    /**
     * The output starts with the class name and identity hash, followed by name=value pairs in
     * square brackets. With the default style, null fields print as <null>.
     */
    public String toString() {
        // Prints the same fields that equals compares, so values held only in the later fields,
        // such as the stage, invoice or custom-text data, never show up in this output.
        return new ToStringBuilder(this).append("id",this.id).append("orderNo",this.orderNo).append("remark",this.remark).append("regStaffId",this.regStaffId).append("regStaffName",this.regStaffName).append("regDate",this.regDate).append("memberCode",this.memberCode).append("contractKind",this.contractKind).append("contractCode",this.contractCode).append("contractName",this.contractName).append("contractProjectId",this.contractProjectId).append("contractProjectName",this.contractProjectName).append("contractAmount",this.contractAmount).append("contractSignDate",this.contractSignDate).append("payMode",this.payMode).append("requireDate",this.requireDate).append("ifMain",this.ifMain).append("mainContractCode",this.mainContractCode).append("payStyle",this.payStyle).append("partaName",this.partaName).append("partaLinkName",this.partaLinkName).append("partaLinkPhone",this.partaLinkPhone).append("partaBankName",this.partaBankName).append("partaBankAccount",this.partaBankAccount).append("partbName",this.partbName).append("partbLinkName",this.partbLinkName).append("partbLinkPhone",this.partbLinkPhone).append("partbBankName",this.partbBankName).append("partbBankAccount",this.partbBankAccount).append("ifAcceptance",this.ifAcceptance).append("acceptanceDate",this.acceptanceDate).append("ifAllpay",this.ifAllpay).append("allPaymentDate",this.allPaymentDate).append("signManId",this.signManId).append("signManName",this.signManName).append("signmanDeptCode",this.signmanDeptCode).append("signmanDeptName",this.signmanDeptName).append("otherHelp",this.otherHelp).append("dataStatus",this.dataStatus).append("checkStaffId",this.checkStaffId).append("checkStaffName",this.checkStaffName).append("checkDate",this.checkDate).append("finishDate",this.finishDate).append("partaLinkId",this.partaLinkId).append("partbLinkId",this.partbLinkId).append("mainContractName",this.mainContractName).append("partaId",this.partaId).append("partbId",this.partbId).append("defId",this.defId).append("payeeAccname",this.payeeAccname).append("payerAccname",this.payerAccname).append("partaAddress",this.partaAddress).append("partbAddress",this.partbAddress).append("partaLinkEmail",this.partaLinkEmail).append("partbLinkEmail",this.partbLinkEmail).append("timeLimit",this.timeLimit).append("ifShipmentsFinished",this.ifShipmentsFinished).append("ifInvoiceFinished",this.ifInvoiceFinished).append("ifSignFinished",this.ifSignFinished).append("partAreaCode",this.partAreaCode).append("partAreaName",this.partAreaName).append("partId",this.partId).append("partName",this.partName).append("payClause",this.payClause).append("makedContractAmount",this.makedContractAmount).append("residualContractAmount",this.residualContractAmount).append("makedInvoiceAmount",this.makedInvoiceAmount).append("residualInvoiceAmount",this.residualInvoiceAmount).append("deptCode",this.deptCode).append("deptName",this.deptName).append("partBankName",this.partBankName).append("partBankAccount",this.partBankAccount).append("partAccountNumber",this.partAccountNumber).append("partTaxAccount",this.partTaxAccount).append("hasEnterprise",this.hasEnterprise).append("contractKindName",this.contractKindName).append("contractProperty",this.contractProperty).append("contractCodeRuleflag",this.contractCodeRuleflag).append("finishedPoint",this.finishedPoint).append("ifEndPoint",this.ifEndPoint).append("pointFinishDate",this.pointFinishDate).append("pfinishManId",this.pfinishManId).append("pfinishManName",this.pfinishManName).append("ifClose",this.ifClose).append("closeSetmanId",this.closeSetmanId).append("closeSetmanName",this.closeSetmanName).append("closeSetdate",this.closeSetdate).append("dealManId",this.dealManId).append("dealManName",this.dealManName).append("respManId",this.respManId).append("respManName",this.respManName).append("techDeptCode",this.techDeptCode).append("techDeptName",this.techDeptName).append("bizDeptCode",this.bizDeptCode).append("bizDeptName",this.bizDeptName).append("finishedPointName",this.finishedPointName).append("techPrincipalId",this.techPrincipalId).append("techPrincipalName",this.techPrincipalName).append("bizPrincipalId",this.bizPrincipalId).append("bizPrincipalName",this.bizPrincipalName).append("ifBeginning",this.ifBeginning).append("withdrawStatus",this.withdrawStatus).append("withdrawAccDate",this.withdrawAccDate).append("withdrawAccId",this.withdrawAccId).append("withdrawAccName",this.withdrawAccName).append("withdrawAppDate",this.withdrawAppDate).append("withdrawAppId",this.withdrawAppId).append("withdrawAppName",this.withdrawAppName).append("withdrawSum",this.withdrawSum).append("withdrawRate",this.withdrawRate).append("withdrawPast",this.withdrawPast).append("ifWithdrawFinished",this.ifWithdrawFinished).append("recordStyle",this.recordStyle).append("sendAmount",this.sendAmount).append("shippedAmount",this.shippedAmount).toString();
    }
}
