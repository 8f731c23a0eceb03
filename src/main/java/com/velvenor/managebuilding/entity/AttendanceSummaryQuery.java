/*
 * Plain holder for one summary row: ten String fields with matching getters and setters and no
 * logic. Numbers and flags such as HOURS and IFALLOWSUPPLEMENT stay text, so callers convert them.
 * It is not Serializable, so it cannot be put into an Intent as a Serializable extra.
 */
package com.velvenor.managebuilding.entity;

/**
 * One row of the attendance request summary query (getSummaryQuery): the server sends the
 * column names in upper case, so the fields keep them.
 */
public class AttendanceSummaryQuery {
    /**
     * The getters and setters keep the upper-case part too, as getTYPE_CODE shows, so callers use
     * those exact names.
     */
    private String ID;
    private String TYPE_CODE;
    private String RECORDTYPE;
    private String DATA_STATUS;
    private String COMMFIELD_CONTENT;
    private String COMMFIELD_DATE;
    private String REG_DATE;
    private String REG_STAFF_NAME;
    /**
     * HOURS is text; parsing it needs a null check and a guard against a non-numeric value.
     */
    private String HOURS;
    private String IFALLOWSUPPLEMENT;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public String getRECORDTYPE() {
        return RECORDTYPE;
    }

    public void setRECORDTYPE(String RECORDTYPE) {
        this.RECORDTYPE = RECORDTYPE;
    }

    public String getDATA_STATUS() {
        return DATA_STATUS;
    }

    public void setDATA_STATUS(String DATA_STATUS) {
        this.DATA_STATUS = DATA_STATUS;
    }

    public String getCOMMFIELD_CONTENT() {
        return COMMFIELD_CONTENT;
    }

    public void setCOMMFIELD_CONTENT(String COMMFIELD_CONTENT) {
        this.COMMFIELD_CONTENT = COMMFIELD_CONTENT;
    }

    public String getCOMMFIELD_DATE() {
        return COMMFIELD_DATE;
    }

    public void setCOMMFIELD_DATE(String COMMFIELD_DATE) {
        this.COMMFIELD_DATE = COMMFIELD_DATE;
    }

    public String getREG_DATE() {
        return REG_DATE;
    }

    public void setREG_DATE(String REG_DATE) {
        this.REG_DATE = REG_DATE;
    }

    public String getREG_STAFF_NAME() {
        return REG_STAFF_NAME;
    }

    public void setREG_STAFF_NAME(String REG_STAFF_NAME) {
        this.REG_STAFF_NAME = REG_STAFF_NAME;
    }

    public String getHOURS() {
        return HOURS;
    }

    public void setHOURS(String HOURS) {
        this.HOURS = HOURS;
    }

    /**
     * Returns the raw flag text; nothing here turns it into a boolean.
     */
    public String getIFALLOWSUPPLEMENT() {
        return IFALLOWSUPPLEMENT;
    }

    public void setIFALLOWSUPPLEMENT(String IFALLOWSUPPLEMENT) {
        this.IFALLOWSUPPLEMENT = IFALLOWSUPPLEMENT;
    }
}
