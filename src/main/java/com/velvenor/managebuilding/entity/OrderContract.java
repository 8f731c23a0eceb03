/*
 * Holds one order line as thirty text fields with plain getters and setters and no other logic.
 * The fields cover contract data (three contract code fields, both parties, the handler, the sign
 * and require dates and a status), four amounts, material data (name, two codes, type name, mtype
 * and unit), four quantities, three price fields and four bill numbers. Every value, amounts and
 * quantities included, is a String, so arithmetic or comparison needs parsing and a plan for null
 * or empty text. The class is Serializable and all its fields are Strings, so an instance can be
 * written whole by Java serialization.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One line of an order document (a contract with one of its materials): contract, parties,
 * handler, amounts, material, quantities ordered / shipped / received / returned, prices,
 * and the delivery and out / in bill numbers.
 */
public class OrderContract implements Serializable {
    /**
     * contractCode, contractCode1 and contactContractCode are three separate fields with no link
     * between them, so setting one leaves the others unchanged.
     */
    private String contractCode;
    private String contractCode1;
    private String contactContractCode;
    private String partaName;
    private String partbName;
    private String dealManName;
    /**
     * Both dates are text as received; comparing or sorting by them needs parsing first.
     */
    private String contractSignDate;
    private String requireDate;
    /**
     * dataStatus is opaque text; this class gives its values no meaning.
     */
    private String dataStatus;
    /**
     * Four amounts are held as text, each set on its own; the class computes none of them from the
     * others.
     */
    private String contractAmount;
    private String sendAmount;
    private String makedContractAmount;
    private String makedInvoiceAmount;
    /**
     * The material's name and its two codes are kept side by side, so copying only the name drops
     * the codes.
     */
    private String materialName;
    private String materialCode;
    private String materialSelfCode;
    private String mattypeName;
    private String mtype;
    private String munit;
    /**
     * Ordered, shipped, received and returned quantities are each their own text field and none is
     * derived from another, so a remaining quantity, such as mnumber "10" less shippedMnumber "4"
     * giving 6, must be worked out by the caller after parsing.
     */
    private String mnumber;
    private String shippedMnumber;
    private String mactInNum;
    private String returnQuantity;
    /**
     * mprice, discountRate and msumPrice are stored as given; msumPrice is not recomputed here
     * from price, rate or quantity.
     */
    private String mprice;
    private String discountRate;
    private String msumPrice;
    /**
     * The bill number fields differ in case (moutbillNo, minbillno, disbillNo), which fixes their
     * accessor names as getMoutbillNo, getMinbillno and getDisbillNo.
     */
    private String moutbillNo;
    private String minbillno;
    private String disbillNo;
    private String disbillSignNo;

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractCode1() {
        return contractCode1;
    }

    public void setContractCode1(String contractCode1) {
        this.contractCode1 = contractCode1;
    }

    public String getContactContractCode() {
        return contactContractCode;
    }

    public void setContactContractCode(String contactContractCode) {
        this.contactContractCode = contactContractCode;
    }

    public String getPartaName() {
        return partaName;
    }

    public void setPartaName(String partaName) {
        this.partaName = partaName;
    }

    public String getPartbName() {
        return partbName;
    }

    public void setPartbName(String partbName) {
        this.partbName = partbName;
    }

    public String getDealManName() {
        return dealManName;
    }

    public void setDealManName(String dealManName) {
        this.dealManName = dealManName;
    }

    public String getContractSignDate() {
        return contractSignDate;
    }

    public void setContractSignDate(String contractSignDate) {
        this.contractSignDate = contractSignDate;
    }

    public String getRequireDate() {
        return requireDate;
    }

    public void setRequireDate(String requireDate) {
        this.requireDate = requireDate;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getSendAmount() {
        return sendAmount;
    }

    public void setSendAmount(String sendAmount) {
        this.sendAmount = sendAmount;
    }

    public String getMakedContractAmount() {
        return makedContractAmount;
    }

    public void setMakedContractAmount(String makedContractAmount) {
        this.makedContractAmount = makedContractAmount;
    }

    public String getMakedInvoiceAmount() {
        return makedInvoiceAmount;
    }

    public void setMakedInvoiceAmount(String makedInvoiceAmount) {
        this.makedInvoiceAmount = makedInvoiceAmount;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialSelfCode() {
        return materialSelfCode;
    }

    public void setMaterialSelfCode(String materialSelfCode) {
        this.materialSelfCode = materialSelfCode;
    }

    public String getMattypeName() {
        return mattypeName;
    }

    public void setMattypeName(String mattypeName) {
        this.mattypeName = mattypeName;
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

    public String getMnumber() {
        return mnumber;
    }

    public void setMnumber(String mnumber) {
        this.mnumber = mnumber;
    }

    public String getShippedMnumber() {
        return shippedMnumber;
    }

    public void setShippedMnumber(String shippedMnumber) {
        this.shippedMnumber = shippedMnumber;
    }

    public String getMactInNum() {
        return mactInNum;
    }

    public void setMactInNum(String mactInNum) {
        this.mactInNum = mactInNum;
    }

    public String getReturnQuantity() {
        return returnQuantity;
    }

    public void setReturnQuantity(String returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    public String getMprice() {
        return mprice;
    }

    public void setMprice(String mprice) {
        this.mprice = mprice;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getMsumPrice() {
        return msumPrice;
    }

    public void setMsumPrice(String msumPrice) {
        this.msumPrice = msumPrice;
    }

    public String getMoutbillNo() {
        return moutbillNo;
    }

    public void setMoutbillNo(String moutbillNo) {
        this.moutbillNo = moutbillNo;
    }

    public String getMinbillno() {
        return minbillno;
    }

    public void setMinbillno(String minbillno) {
        this.minbillno = minbillno;
    }

    public String getDisbillNo() {
        return disbillNo;
    }

    public void setDisbillNo(String disbillNo) {
        this.disbillNo = disbillNo;
    }

    public String getDisbillSignNo() {
        return disbillSignNo;
    }

    public void setDisbillSignNo(String disbillSignNo) {
        this.disbillSignNo = disbillSignNo;
    }
}
