/*
 * Holds one row of a detail list as text-only fields that callers fill through setters and read
 * through getters, with no method touching more than its own field. The fields span fee, travel,
 * bill, material and order data, and two public constants give schema-qualified table names.
 * Amounts, counts, dates and ids are all kept as Strings, so nothing is parsed, validated or
 * computed here. Implementing Serializable lets whole instances be passed or stored as objects.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Every field is a String, and Strings are serializable, so default serialization writes all of
 * them. Java derives the serial version from the class's members, so adding, removing or renaming
 * a field stops earlier serialized copies from being read.
 */
public class TravelListContent implements Serializable {
    /**
     * Static constants are not part of an instance's serialized state; both are plain text reached
     * through the class name.
     */
    public static final String TABLE_NAME_MANAGE_SUB = "imsoa.manage_fee_out";
    public static final String TABLE_NAME_PURCHASE_SUB = "imsoa.manage_material";
    /**
     * Fields start null and stay null until their setter is called. No setter trims, checks or
     * converts, so empty strings and null both pass through unchanged.
     */
    private String ADDITION_ITEM;
    private String ARRIVE_PLACE;
    private String ARRIVE_TIME;
    private String BILL_NO;
    private String BILL_NUM;
    private String CITY_TRAFIC_FEE;
    private String COST_SUBTOTAL;
    private String DATA_STATUS;
    private String FEE_AMOUNT;
    private String FEE_DATE;
    private String FEE_KIND;
    private String FEE_KINDID;
    private String FEE_NODE;
    private String FILE_ORIGINAL_NAME;
    private String FILE_PATH;
    private String GRANT_STANDARD;
    private String HOTEL_FEE;
    private String ID;
    private String INVESTIGATE_CONTENT;
    private String LEAVE_PLACE;
    private String LEAVE_TIME;
    private String MAINID;
    private String MATERIAL_ID;
    private String MATERIAL_NAME;
    private String MATERIAL_TYPE;
    private String MATERIAL_TYPE_NAME;
    private String MAX_VALUE;
    private String MEMBER_CODE;
    private String MNUMBER;
    private String MPRICE;
    private String MSUM_PRICE;
    private String MTYPE;
    private String MUNIT;
    private String NOTE;
    private String ORDER_CODE;
    private String ORDER_ID;
    private String ORDER_NO;
    private String OTHER_FEE;
    private String PARTNER;
    private String PARTNERID;
    private String REG_DATE;
    private String REG_STAFF_ID;
    private String REG_STAFF_NAME;
    private String REIMBURSEMENT_WAY;
    private String REMARK;
    private String SUBDOCTYPE;
    private String SUBDOCTYPEID;
    private String SUM_BILL_FEE;
    private String SUM_NOBILL_FEE;
    private String TCOST_BILLNUM;
    private String TICKETS_NUM;
    private String TOFFSET_DAYS;
    private String TOOL_OFFSET;
    private String TRAFTOOL;
    private String TRAFTOOLID;
    private String TRAFTOOL_COST;
    private String TRAVELER;
    private String TRAVELERID;
    private String TRAVEL_OFFSET;

    /**
     * MATERIAL_TYPE and MATERIAL_TYPE_NAME are separate fields, so setting one leaves the other as
     * it was; callers must keep the pair in step.
     */
    public String getMATERIAL_TYPE() {
        return this.MATERIAL_TYPE;
    }

    public void setMATERIAL_TYPE(String MATERIAL_TYPE) {
        this.MATERIAL_TYPE = MATERIAL_TYPE;
    }

    public String getMATERIAL_TYPE_NAME() {
        return this.MATERIAL_TYPE_NAME;
    }

    public void setMATERIAL_TYPE_NAME(String MATERIAL_TYPE_NAME) {
        this.MATERIAL_TYPE_NAME = MATERIAL_TYPE_NAME;
    }

    public String getMATERIAL_NAME() {
        return this.MATERIAL_NAME;
    }

    public void setMATERIAL_NAME(String MATERIAL_NAME) {
        this.MATERIAL_NAME = MATERIAL_NAME;
    }

    /**
     * MNUMBER, MPRICE and MSUM_PRICE are stored independently. Setting MNUMBER to "3" and MPRICE
     * to "2" leaves MSUM_PRICE unchanged, because no product is computed here.
     */
    public String getMNUMBER() {
        return this.MNUMBER;
    }

    public void setMNUMBER(String MNUMBER) {
        this.MNUMBER = MNUMBER;
    }

    public String getMSUM_PRICE() {
        return this.MSUM_PRICE;
    }

    public void setMSUM_PRICE(String MSUM_PRICE) {
        this.MSUM_PRICE = MSUM_PRICE;
    }

    public String getINVESTIGATE_CONTENT() {
        return this.INVESTIGATE_CONTENT;
    }

    public void setINVESTIGATE_CONTENT(String INVESTIGATE_CONTENT) {
        this.INVESTIGATE_CONTENT = INVESTIGATE_CONTENT;
    }

    /**
     * TRAFTOOLID and TRAFTOOL are set by separate calls, so one can change without the other;
     * nothing here links them.
     */
    public String getTRAFTOOLID() {
        return this.TRAFTOOLID;
    }

    public void setTRAFTOOLID(String TRAFTOOLID) {
        this.TRAFTOOLID = TRAFTOOLID;
    }

    public String getTRAFTOOL() {
        return this.TRAFTOOL;
    }

    public void setTRAFTOOL(String TRAFTOOL) {
        this.TRAFTOOL = TRAFTOOL;
    }

    /**
     * TRAFTOOL_COST and CITY_TRAFIC_FEE are text, so any summing must parse them first, and the
     * caller must handle a null or non-numeric value.
     */
    public String getTRAFTOOL_COST() {
        return this.TRAFTOOL_COST;
    }

    public void setTRAFTOOL_COST(String TRAFTOOL_COST) {
        this.TRAFTOOL_COST = TRAFTOOL_COST;
    }

    public String getCITY_TRAFIC_FEE() {
        return this.CITY_TRAFIC_FEE;
    }

    public void setCITY_TRAFIC_FEE(String CITY_TRAFIC_FEE) {
        this.CITY_TRAFIC_FEE = CITY_TRAFIC_FEE;
    }

    /**
     * TOOL_OFFSET, TRAVEL_OFFSET and TOFFSET_DAYS are three independent strings; none is derived
     * from another or from the travel times.
     */
    public String getTOOL_OFFSET() {
        return this.TOOL_OFFSET;
    }

    public void setTOOL_OFFSET(String TOOL_OFFSET) {
        this.TOOL_OFFSET = TOOL_OFFSET;
    }

    public String getTRAVEL_OFFSET() {
        return this.TRAVEL_OFFSET;
    }

    public void setTRAVEL_OFFSET(String TRAVEL_OFFSET) {
        this.TRAVEL_OFFSET = TRAVEL_OFFSET;
    }

    public String getTOFFSET_DAYS() {
        return this.TOFFSET_DAYS;
    }

    public void setTOFFSET_DAYS(String TOFFSET_DAYS) {
        this.TOFFSET_DAYS = TOFFSET_DAYS;
    }

    /**
     * HOTEL_FEE and OTHER_FEE do not feed SUM_BILL_FEE, SUM_NOBILL_FEE or COST_SUBTOTAL; each
     * total holds only what was last set on it.
     */
    public String getHOTEL_FEE() {
        return this.HOTEL_FEE;
    }

    public void setHOTEL_FEE(String HOTEL_FEE) {
        this.HOTEL_FEE = HOTEL_FEE;
    }

    public String getOTHER_FEE() {
        return this.OTHER_FEE;
    }

    public void setOTHER_FEE(String OTHER_FEE) {
        this.OTHER_FEE = OTHER_FEE;
    }

    public String getSUM_BILL_FEE() {
        return this.SUM_BILL_FEE;
    }

    public void setSUM_BILL_FEE(String SUM_BILL_FEE) {
        this.SUM_BILL_FEE = SUM_BILL_FEE;
    }

    public String getSUM_NOBILL_FEE() {
        return this.SUM_NOBILL_FEE;
    }

    public void setSUM_NOBILL_FEE(String SUM_NOBILL_FEE) {
        this.SUM_NOBILL_FEE = SUM_NOBILL_FEE;
    }

    /**
     * TCOST_BILLNUM, TICKETS_NUM and BILL_NUM are counts kept as text, so "" and null are both
     * accepted and neither is turned into zero.
     */
    public String getTCOST_BILLNUM() {
        return this.TCOST_BILLNUM;
    }

    public void setTCOST_BILLNUM(String TCOST_BILLNUM) {
        this.TCOST_BILLNUM = TCOST_BILLNUM;
    }

    public String getTICKETS_NUM() {
        return this.TICKETS_NUM;
    }

    public void setTICKETS_NUM(String TICKETS_NUM) {
        this.TICKETS_NUM = TICKETS_NUM;
    }

    public String getNOTE() {
        return this.NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    /**
     * SUBDOCTYPE and SUBDOCTYPEID are set separately, the same as the other name-and-id pairs in
     * this class.
     */
    public String getSUBDOCTYPE() {
        return this.SUBDOCTYPE;
    }

    public void setSUBDOCTYPE(String SUBDOCTYPE) {
        this.SUBDOCTYPE = SUBDOCTYPE;
    }

    public String getSUBDOCTYPEID() {
        return this.SUBDOCTYPEID;
    }

    public void setSUBDOCTYPEID(String SUBDOCTYPEID) {
        this.SUBDOCTYPEID = SUBDOCTYPEID;
    }

    /**
     * TRAVELER and TRAVELERID likewise form a pair that only the caller keeps consistent.
     */
    public String getTRAVELER() {
        return this.TRAVELER;
    }

    public void setTRAVELER(String TRAVELER) {
        this.TRAVELER = TRAVELER;
    }

    public String getTRAVELERID() {
        return this.TRAVELERID;
    }

    public void setTRAVELERID(String TRAVELERID) {
        this.TRAVELERID = TRAVELERID;
    }

    /**
     * LEAVE_TIME and ARRIVE_TIME are stored as given, so their format comes from whoever sets
     * them, and no order between them is checked.
     */
    public String getLEAVE_PLACE() {
        return this.LEAVE_PLACE;
    }

    public void setLEAVE_PLACE(String LEAVE_PLACE) {
        this.LEAVE_PLACE = LEAVE_PLACE;
    }

    public String getLEAVE_TIME() {
        return this.LEAVE_TIME;
    }

    public void setLEAVE_TIME(String LEAVE_TIME) {
        this.LEAVE_TIME = LEAVE_TIME;
    }

    public String getARRIVE_PLACE() {
        return this.ARRIVE_PLACE;
    }

    public void setARRIVE_PLACE(String ARRIVE_PLACE) {
        this.ARRIVE_PLACE = ARRIVE_PLACE;
    }

    public String getARRIVE_TIME() {
        return this.ARRIVE_TIME;
    }

    public void setARRIVE_TIME(String ARRIVE_TIME) {
        this.ARRIVE_TIME = ARRIVE_TIME;
    }

    /**
     * PARTNER and PARTNERID pair up as well; either may be null while the other is set.
     */
    public String getPARTNER() {
        return this.PARTNER;
    }

    public void setPARTNER(String PARTNER) {
        this.PARTNER = PARTNER;
    }

    public String getPARTNERID() {
        return this.PARTNERID;
    }

    public void setPARTNERID(String PARTNERID) {
        this.PARTNERID = PARTNERID;
    }

    /**
     * ORDER_NO, ORDER_CODE and ORDER_ID are three distinct fields; setting one does not fill the
     * others.
     */
    public String getORDER_NO() {
        return this.ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    /**
     * MAINID is kept apart from ID, so the two can hold different values on the same row.
     */
    public String getMAINID() {
        return this.MAINID;
    }

    public void setMAINID(String MAINID) {
        this.MAINID = MAINID;
    }

    public String getMEMBER_CODE() {
        return this.MEMBER_CODE;
    }

    public void setMEMBER_CODE(String MEMBER_CODE) {
        this.MEMBER_CODE = MEMBER_CODE;
    }

    /**
     * REG_DATE is text, so sorting rows by it compares characters, not dates.
     */
    public String getREG_DATE() {
        return this.REG_DATE;
    }

    public void setREG_DATE(String REG_DATE) {
        this.REG_DATE = REG_DATE;
    }

    public String getREG_STAFF_NAME() {
        return this.REG_STAFF_NAME;
    }

    public void setREG_STAFF_NAME(String REG_STAFF_NAME) {
        this.REG_STAFF_NAME = REG_STAFF_NAME;
    }

    public String getREG_STAFF_ID() {
        return this.REG_STAFF_ID;
    }

    public void setREG_STAFF_ID(String REG_STAFF_ID) {
        this.REG_STAFF_ID = REG_STAFF_ID;
    }

    public String getID() {
        return this.ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * FEE_KINDID and FEE_KIND form another name-and-id pair set by separate calls.
     */
    public String getFEE_KINDID() {
        return this.FEE_KINDID;
    }

    public void setFEE_KINDID(String FEE_KINDID) {
        this.FEE_KINDID = FEE_KINDID;
    }

    public String getFEE_NODE() {
        return this.FEE_NODE;
    }

    public void setFEE_NODE(String FEE_NODE) {
        this.FEE_NODE = FEE_NODE;
    }

    public String getBILL_NUM() {
        return this.BILL_NUM;
    }

    public void setBILL_NUM(String BILL_NUM) {
        this.BILL_NUM = BILL_NUM;
    }

    public String getFEE_KIND() {
        return this.FEE_KIND;
    }

    public void setFEE_KIND(String FEE_KIND) {
        this.FEE_KIND = FEE_KIND;
    }

    /**
     * BILL_NO and BILL_NUM are separate fields, and neither is computed from the other.
     */
    public String getBILL_NO() {
        return this.BILL_NO;
    }

    public void setBILL_NO(String BILL_NO) {
        this.BILL_NO = BILL_NO;
    }

    public String getFEE_DATE() {
        return this.FEE_DATE;
    }

    public void setFEE_DATE(String FEE_DATE) {
        this.FEE_DATE = FEE_DATE;
    }

    /**
     * FEE_AMOUNT and FEE_DATE are kept as text, with no parsing, rounding or range check.
     */
    public String getFEE_AMOUNT() {
        return this.FEE_AMOUNT;
    }

    public void setFEE_AMOUNT(String FEE_AMOUNT) {
        this.FEE_AMOUNT = FEE_AMOUNT;
    }

    /**
     * Nothing in this class compares FEE_AMOUNT with GRANT_STANDARD or MAX_VALUE; each holds
     * whatever text was last set.
     */
    public String getGRANT_STANDARD() {
        return this.GRANT_STANDARD;
    }

    public void setGRANT_STANDARD(String GRANT_STANDARD) {
        this.GRANT_STANDARD = GRANT_STANDARD;
    }

    public String getCOST_SUBTOTAL() {
        return this.COST_SUBTOTAL;
    }

    public void setCOST_SUBTOTAL(String COST_SUBTOTAL) {
        this.COST_SUBTOTAL = COST_SUBTOTAL;
    }

    public String getADDITION_ITEM() {
        return this.ADDITION_ITEM;
    }

    public void setADDITION_ITEM(String ADDITION_ITEM) {
        this.ADDITION_ITEM = ADDITION_ITEM;
    }

    public String getREIMBURSEMENT_WAY() {
        return this.REIMBURSEMENT_WAY;
    }

    public void setREIMBURSEMENT_WAY(String REIMBURSEMENT_WAY) {
        this.REIMBURSEMENT_WAY = REIMBURSEMENT_WAY;
    }

    /**
     * DATA_STATUS accepts any string, null included, since the setter checks nothing against a
     * fixed set.
     */
    public String getDATA_STATUS() {
        return this.DATA_STATUS;
    }

    public void setDATA_STATUS(String DATA_STATUS) {
        this.DATA_STATUS = DATA_STATUS;
    }

    /**
     * FILE_ORIGINAL_NAME and FILE_PATH are independent, so a path can be set without a name and
     * the other way round.
     */
    public String getFILE_ORIGINAL_NAME() {
        return this.FILE_ORIGINAL_NAME;
    }

    public void setFILE_ORIGINAL_NAME(String FILE_ORIGINAL_NAME) {
        this.FILE_ORIGINAL_NAME = FILE_ORIGINAL_NAME;
    }

    public String getFILE_PATH() {
        return this.FILE_PATH;
    }

    public void setFILE_PATH(String FILE_PATH) {
        this.FILE_PATH = FILE_PATH;
    }

    /**
     * MATERIAL_ID and MATERIAL_NAME are a further pair set by separate calls.
     */
    public String getMATERIAL_ID() {
        return this.MATERIAL_ID;
    }

    public void setMATERIAL_ID(String MATERIAL_ID) {
        this.MATERIAL_ID = MATERIAL_ID;
    }

    public String getMAX_VALUE() {
        return this.MAX_VALUE;
    }

    public void setMAX_VALUE(String MAX_VALUE) {
        this.MAX_VALUE = MAX_VALUE;
    }

    public String getMPRICE() {
        return this.MPRICE;
    }

    public void setMPRICE(String MPRICE) {
        this.MPRICE = MPRICE;
    }

    /**
     * MTYPE is its own field, separate from MATERIAL_TYPE, and neither updates the other.
     */
    public String getMTYPE() {
        return this.MTYPE;
    }

    public void setMTYPE(String MTYPE) {
        this.MTYPE = MTYPE;
    }

    public String getMUNIT() {
        return this.MUNIT;
    }

    public void setMUNIT(String MUNIT) {
        this.MUNIT = MUNIT;
    }

    public String getORDER_CODE() {
        return this.ORDER_CODE;
    }

    public void setORDER_CODE(String ORDER_CODE) {
        this.ORDER_CODE = ORDER_CODE;
    }

    public String getORDER_ID() {
        return this.ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    /**
     * REMARK is distinct from NOTE and FEE_NODE; each keeps its own text.
     */
    public String getREMARK() {
        return this.REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }
}
