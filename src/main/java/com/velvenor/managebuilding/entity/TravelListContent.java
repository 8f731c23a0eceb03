package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Every field is a String, amounts, counts and times included, so callers must parse values and
 * expect null for anything unset. No serialVersionUID is declared, so the JVM derives one from the
 * class shape; adding, removing or retyping a field makes copies serialized before the change fail
 * to deserialize.
 */
public class TravelListContent implements Serializable {
    /**
     * The table names carry a prefix before the dot, so matches must use the whole string.
     */
    public static final String TABLE_NAME_MANAGE_SUB = "imsoa.manage_fee_out";
    public static final String TABLE_NAME_PURCHASE_SUB = "imsoa.manage_material";
    /**
     * Field names are upper case with underscores, and each accessor repeats its field name
     * exactly, as in getFEE_AMOUNT; rename a field and its pair of accessors together.
     */
    private String ADDITION_ITEM;
    private String ARRIVE_PLACE;
    /**
     * Times are text, and nothing checks that LEAVE_TIME precedes ARRIVE_TIME or that either
     * parses as a date.
     */
    private String ARRIVE_TIME;
    private String BILL_NO;
    private String BILL_NUM;
    private String CITY_TRAFIC_FEE;
    /**
     * Totals such as COST_SUBTOTAL, SUM_BILL_FEE and SUM_NOBILL_FEE are stored as given; nothing
     * here recomputes them when a fee field changes.
     */
    private String COST_SUBTOTAL;
    private String DATA_STATUS;
    /**
     * Amounts are text: a FEE_AMOUNT of "12.50" must be parsed before use, and the caller has to
     * handle an unset or non-numeric value.
     */
    private String FEE_AMOUNT;
    private String FEE_DATE;
    private String FEE_KIND;
    /**
     * Each name and ID pair, such as FEE_KIND and FEE_KINDID, TRAVELER and TRAVELERID, or
     * MATERIAL_TYPE and MATERIAL_TYPE_NAME, is set separately. Changing one leaves the other as it
     * was, so update both to keep them matching.
     */
    private String FEE_KINDID;
    private String FEE_NODE;
    /**
     * FILE_ORIGINAL_NAME and FILE_PATH are independent strings; nothing here checks that the path
     * exists or ends with that name.
     */
    private String FILE_ORIGINAL_NAME;
    private String FILE_PATH;
    private String GRANT_STANDARD;
    private String HOTEL_FEE;
    /**
     * ID and MAINID are independent strings; no code here links a row to its MAINID or checks
     * either for null.
     */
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
    /**
     * MSUM_PRICE is not derived from MPRICE and MNUMBER: with an MPRICE of "2.5" and an MNUMBER of
     * "4", it stays whatever was last set rather than becoming "10".
     */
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
    /**
     * Counts such as TICKETS_NUM, BILL_NUM and TOFFSET_DAYS are text too. "3" and "03" are
     * different strings, so compare them after parsing.
     */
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
     * The accessors are listed in a different order from the fields. Each getter returns exactly
     * what its setter last stored, with no trimming or conversion.
     */
    public String getMATERIAL_TYPE() {
        return this.MATERIAL_TYPE;
    }

    public void setMATERIAL_TYPE(String str) {
        this.MATERIAL_TYPE = str;
    }

    public String getMATERIAL_TYPE_NAME() {
        return this.MATERIAL_TYPE_NAME;
    }

    public void setMATERIAL_TYPE_NAME(String str) {
        this.MATERIAL_TYPE_NAME = str;
    }

    public String getMATERIAL_NAME() {
        return this.MATERIAL_NAME;
    }

    public void setMATERIAL_NAME(String str) {
        this.MATERIAL_NAME = str;
    }

    public String getMNUMBER() {
        return this.MNUMBER;
    }

    public void setMNUMBER(String str) {
        this.MNUMBER = str;
    }

    public String getMSUM_PRICE() {
        return this.MSUM_PRICE;
    }

    public void setMSUM_PRICE(String str) {
        this.MSUM_PRICE = str;
    }

    public String getINVESTIGATE_CONTENT() {
        return this.INVESTIGATE_CONTENT;
    }

    public void setINVESTIGATE_CONTENT(String str) {
        this.INVESTIGATE_CONTENT = str;
    }

    public String getTRAFTOOLID() {
        return this.TRAFTOOLID;
    }

    public void setTRAFTOOLID(String str) {
        this.TRAFTOOLID = str;
    }

    public String getTRAFTOOL() {
        return this.TRAFTOOL;
    }

    public void setTRAFTOOL(String str) {
        this.TRAFTOOL = str;
    }

    public String getTRAFTOOL_COST() {
        return this.TRAFTOOL_COST;
    }

    public void setTRAFTOOL_COST(String str) {
        this.TRAFTOOL_COST = str;
    }

    public String getCITY_TRAFIC_FEE() {
        return this.CITY_TRAFIC_FEE;
    }

    public void setCITY_TRAFIC_FEE(String str) {
        this.CITY_TRAFIC_FEE = str;
    }

    public String getTOOL_OFFSET() {
        return this.TOOL_OFFSET;
    }

    public void setTOOL_OFFSET(String str) {
        this.TOOL_OFFSET = str;
    }

    public String getTRAVEL_OFFSET() {
        return this.TRAVEL_OFFSET;
    }

    public void setTRAVEL_OFFSET(String str) {
        this.TRAVEL_OFFSET = str;
    }

    public String getTOFFSET_DAYS() {
        return this.TOFFSET_DAYS;
    }

    public void setTOFFSET_DAYS(String str) {
        this.TOFFSET_DAYS = str;
    }

    public String getHOTEL_FEE() {
        return this.HOTEL_FEE;
    }

    public void setHOTEL_FEE(String str) {
        this.HOTEL_FEE = str;
    }

    public String getOTHER_FEE() {
        return this.OTHER_FEE;
    }

    public void setOTHER_FEE(String str) {
        this.OTHER_FEE = str;
    }

    public String getSUM_BILL_FEE() {
        return this.SUM_BILL_FEE;
    }

    public void setSUM_BILL_FEE(String str) {
        this.SUM_BILL_FEE = str;
    }

    public String getSUM_NOBILL_FEE() {
        return this.SUM_NOBILL_FEE;
    }

    public void setSUM_NOBILL_FEE(String str) {
        this.SUM_NOBILL_FEE = str;
    }

    public String getTCOST_BILLNUM() {
        return this.TCOST_BILLNUM;
    }

    public void setTCOST_BILLNUM(String str) {
        this.TCOST_BILLNUM = str;
    }

    public String getTICKETS_NUM() {
        return this.TICKETS_NUM;
    }

    public void setTICKETS_NUM(String str) {
        this.TICKETS_NUM = str;
    }

    public String getNOTE() {
        return this.NOTE;
    }

    public void setNOTE(String str) {
        this.NOTE = str;
    }

    public String getSUBDOCTYPE() {
        return this.SUBDOCTYPE;
    }

    public void setSUBDOCTYPE(String str) {
        this.SUBDOCTYPE = str;
    }

    public String getSUBDOCTYPEID() {
        return this.SUBDOCTYPEID;
    }

    public void setSUBDOCTYPEID(String str) {
        this.SUBDOCTYPEID = str;
    }

    public String getTRAVELER() {
        return this.TRAVELER;
    }

    public void setTRAVELER(String str) {
        this.TRAVELER = str;
    }

    public String getTRAVELERID() {
        return this.TRAVELERID;
    }

    public void setTRAVELERID(String str) {
        this.TRAVELERID = str;
    }

    public String getLEAVE_PLACE() {
        return this.LEAVE_PLACE;
    }

    public void setLEAVE_PLACE(String str) {
        this.LEAVE_PLACE = str;
    }

    public String getLEAVE_TIME() {
        return this.LEAVE_TIME;
    }

    public void setLEAVE_TIME(String str) {
        this.LEAVE_TIME = str;
    }

    public String getARRIVE_PLACE() {
        return this.ARRIVE_PLACE;
    }

    public void setARRIVE_PLACE(String str) {
        this.ARRIVE_PLACE = str;
    }

    public String getARRIVE_TIME() {
        return this.ARRIVE_TIME;
    }

    public void setARRIVE_TIME(String str) {
        this.ARRIVE_TIME = str;
    }

    public String getPARTNER() {
        return this.PARTNER;
    }

    public void setPARTNER(String str) {
        this.PARTNER = str;
    }

    public String getPARTNERID() {
        return this.PARTNERID;
    }

    public void setPARTNERID(String str) {
        this.PARTNERID = str;
    }

    public String getORDER_NO() {
        return this.ORDER_NO;
    }

    public void setORDER_NO(String str) {
        this.ORDER_NO = str;
    }

    public String getMAINID() {
        return this.MAINID;
    }

    public void setMAINID(String str) {
        this.MAINID = str;
    }

    public String getMEMBER_CODE() {
        return this.MEMBER_CODE;
    }

    public void setMEMBER_CODE(String str) {
        this.MEMBER_CODE = str;
    }

    public String getREG_DATE() {
        return this.REG_DATE;
    }

    public void setREG_DATE(String str) {
        this.REG_DATE = str;
    }

    public String getREG_STAFF_NAME() {
        return this.REG_STAFF_NAME;
    }

    public void setREG_STAFF_NAME(String str) {
        this.REG_STAFF_NAME = str;
    }

    public String getREG_STAFF_ID() {
        return this.REG_STAFF_ID;
    }

    public void setREG_STAFF_ID(String str) {
        this.REG_STAFF_ID = str;
    }

    public String getID() {
        return this.ID;
    }

    public void setID(String str) {
        this.ID = str;
    }

    public String getFEE_KINDID() {
        return this.FEE_KINDID;
    }

    public void setFEE_KINDID(String str) {
        this.FEE_KINDID = str;
    }

    public String getFEE_NODE() {
        return this.FEE_NODE;
    }

    public void setFEE_NODE(String str) {
        this.FEE_NODE = str;
    }

    public String getBILL_NUM() {
        return this.BILL_NUM;
    }

    public void setBILL_NUM(String str) {
        this.BILL_NUM = str;
    }

    public String getFEE_KIND() {
        return this.FEE_KIND;
    }

    public void setFEE_KIND(String str) {
        this.FEE_KIND = str;
    }

    public String getBILL_NO() {
        return this.BILL_NO;
    }

    public void setBILL_NO(String str) {
        this.BILL_NO = str;
    }

    public String getFEE_DATE() {
        return this.FEE_DATE;
    }

    public void setFEE_DATE(String str) {
        this.FEE_DATE = str;
    }

    public String getFEE_AMOUNT() {
        return this.FEE_AMOUNT;
    }

    public void setFEE_AMOUNT(String str) {
        this.FEE_AMOUNT = str;
    }

    public String getGRANT_STANDARD() {
        return this.GRANT_STANDARD;
    }

    public void setGRANT_STANDARD(String str) {
        this.GRANT_STANDARD = str;
    }

    public String getCOST_SUBTOTAL() {
        return this.COST_SUBTOTAL;
    }

    public void setCOST_SUBTOTAL(String str) {
        this.COST_SUBTOTAL = str;
    }

    public String getADDITION_ITEM() {
        return this.ADDITION_ITEM;
    }

    public void setADDITION_ITEM(String str) {
        this.ADDITION_ITEM = str;
    }

    public String getREIMBURSEMENT_WAY() {
        return this.REIMBURSEMENT_WAY;
    }

    public void setREIMBURSEMENT_WAY(String str) {
        this.REIMBURSEMENT_WAY = str;
    }

    public String getDATA_STATUS() {
        return this.DATA_STATUS;
    }

    public void setDATA_STATUS(String str) {
        this.DATA_STATUS = str;
    }

    public String getFILE_ORIGINAL_NAME() {
        return this.FILE_ORIGINAL_NAME;
    }

    public void setFILE_ORIGINAL_NAME(String str) {
        this.FILE_ORIGINAL_NAME = str;
    }

    public String getFILE_PATH() {
        return this.FILE_PATH;
    }

    public void setFILE_PATH(String str) {
        this.FILE_PATH = str;
    }

    public String getMATERIAL_ID() {
        return this.MATERIAL_ID;
    }

    public void setMATERIAL_ID(String str) {
        this.MATERIAL_ID = str;
    }

    public String getMAX_VALUE() {
        return this.MAX_VALUE;
    }

    public void setMAX_VALUE(String str) {
        this.MAX_VALUE = str;
    }

    public String getMPRICE() {
        return this.MPRICE;
    }

    public void setMPRICE(String str) {
        this.MPRICE = str;
    }

    public String getMTYPE() {
        return this.MTYPE;
    }

    public void setMTYPE(String str) {
        this.MTYPE = str;
    }

    public String getMUNIT() {
        return this.MUNIT;
    }

    public void setMUNIT(String str) {
        this.MUNIT = str;
    }

    public String getORDER_CODE() {
        return this.ORDER_CODE;
    }

    public void setORDER_CODE(String str) {
        this.ORDER_CODE = str;
    }

    public String getORDER_ID() {
        return this.ORDER_ID;
    }

    public void setORDER_ID(String str) {
        this.ORDER_ID = str;
    }

    public String getREMARK() {
        return this.REMARK;
    }

    public void setREMARK(String str) {
        this.REMARK = str;
    }
}
