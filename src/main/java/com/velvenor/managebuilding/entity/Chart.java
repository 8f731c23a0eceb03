/*
 * Holds one statistics row as eighteen text fields, each with a plain getter and setter and no
 * logic. Any column a given reply lacks stays null, so a chart screen should read only the columns
 * its report returns and check for null before parsing.
 */
package com.velvenor.managebuilding.entity;

/**
 * One row of a chart statistics reply (/platform/mobile/fineReport/getFineReportStatistics.ht,
 * rows of {@code BaseOriginal<Chart>}). Field names are the report's column names; every value
 * comes as text and the chart screens parse the numbers themselves.
 */
public class Chart {
    /**
     * Field names keep the upper-case column spelling; renaming one to Java style breaks its match
     * with the report column, and that value then stays null.
     */
    private String FULLNAME;
    /**
     * MONTH and YEAR are text, so ordering rows by time needs parsing: as strings, "10" sorts
     * before "9".
     */
    private String MONTH;
    private String YEAR;
    /**
     * IN_NUM, OUT_NUM, CNUM, POUT_AMOUNT, TOUT_AMOUNT and CONTRACT_AMOUNT are text; a value such
     * as "12.5" must be parsed before plotting, and Float.parseFloat throws on null or an empty
     * string, so guard those cases.
     */
    private String IN_NUM;
    private String OUT_NUM;
    private String CATEGORY_NAME;
    private String POUT_AMOUNT;
    private String TOUT_AMOUNT;
    private String DEPTNAME;
    /**
     * WAGE_VALUE, REW_VALUE and PUN_VALUE are separate text columns; any total across them is up
     * to the reader, after parsing each one.
     */
    private String WAGE_VALUE;
    private String CNUM;
    private String CONTRACT_AMOUNT;
    private String REW_VALUE;
    private String PUN_VALUE;
    /**
     * WORK_HOUR, OVER_TIME_HOUR and ON_POSITION_HOUR hold hours as independent text values;
     * nothing here relates them or checks that they add up.
     */
    private String WORK_HOUR;
    private String OVER_TIME_HOUR;
    private String ON_POSITION_HOUR;
    private String STAFF_NAME;

    public String getFULLNAME() {
        return FULLNAME;
    }

    public void setFULLNAME(String FULLNAME) {
        this.FULLNAME = FULLNAME;
    }

    public String getMONTH() {
        return MONTH;
    }

    public void setMONTH(String MONTH) {
        this.MONTH = MONTH;
    }

    public String getYEAR() {
        return YEAR;
    }

    public void setYEAR(String YEAR) {
        this.YEAR = YEAR;
    }

    public String getIN_NUM() {
        return IN_NUM;
    }

    public void setIN_NUM(String IN_NUM) {
        this.IN_NUM = IN_NUM;
    }

    public String getOUT_NUM() {
        return OUT_NUM;
    }

    public void setOUT_NUM(String OUT_NUM) {
        this.OUT_NUM = OUT_NUM;
    }

    public String getCATEGORY_NAME() {
        return CATEGORY_NAME;
    }

    public void setCATEGORY_NAME(String CATEGORY_NAME) {
        this.CATEGORY_NAME = CATEGORY_NAME;
    }

    public String getPOUT_AMOUNT() {
        return POUT_AMOUNT;
    }

    public void setPOUT_AMOUNT(String POUT_AMOUNT) {
        this.POUT_AMOUNT = POUT_AMOUNT;
    }

    public String getTOUT_AMOUNT() {
        return TOUT_AMOUNT;
    }

    public void setTOUT_AMOUNT(String TOUT_AMOUNT) {
        this.TOUT_AMOUNT = TOUT_AMOUNT;
    }

    public String getDEPTNAME() {
        return DEPTNAME;
    }

    public void setDEPTNAME(String DEPTNAME) {
        this.DEPTNAME = DEPTNAME;
    }

    public String getWAGE_VALUE() {
        return WAGE_VALUE;
    }

    public void setWAGE_VALUE(String WAGE_VALUE) {
        this.WAGE_VALUE = WAGE_VALUE;
    }

    public String getCNUM() {
        return CNUM;
    }

    public void setCNUM(String CNUM) {
        this.CNUM = CNUM;
    }

    public String getCONTRACT_AMOUNT() {
        return CONTRACT_AMOUNT;
    }

    public void setCONTRACT_AMOUNT(String CONTRACT_AMOUNT) {
        this.CONTRACT_AMOUNT = CONTRACT_AMOUNT;
    }

    public String getREW_VALUE() {
        return REW_VALUE;
    }

    public void setREW_VALUE(String REW_VALUE) {
        this.REW_VALUE = REW_VALUE;
    }

    public String getPUN_VALUE() {
        return PUN_VALUE;
    }

    public void setPUN_VALUE(String PUN_VALUE) {
        this.PUN_VALUE = PUN_VALUE;
    }

    public String getWORK_HOUR() {
        return WORK_HOUR;
    }

    public void setWORK_HOUR(String WORK_HOUR) {
        this.WORK_HOUR = WORK_HOUR;
    }

    public String getOVER_TIME_HOUR() {
        return OVER_TIME_HOUR;
    }

    public void setOVER_TIME_HOUR(String OVER_TIME_HOUR) {
        this.OVER_TIME_HOUR = OVER_TIME_HOUR;
    }

    public String getON_POSITION_HOUR() {
        return ON_POSITION_HOUR;
    }

    public void setON_POSITION_HOUR(String ON_POSITION_HOUR) {
        this.ON_POSITION_HOUR = ON_POSITION_HOUR;
    }

    public String getSTAFF_NAME() {
        return STAFF_NAME;
    }

    public void setSTAFF_NAME(String STAFF_NAME) {
        this.STAFF_NAME = STAFF_NAME;
    }
}
