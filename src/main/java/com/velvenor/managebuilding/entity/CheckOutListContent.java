/*
 * Holds one outwork line as nine text fields with plain getters and setters and no checks. Because
 * it is Serializable and every field is a String, the whole line travels as one extra and arrives
 * with the same values.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One out-of-office (outwork) line of an attendance request; passed to CheckOutActivity as a
 * Serializable extra.
 */
public class CheckOutListContent implements Serializable {
    private String id;
    private String dataStatus;
    private String outworkReason;
    /**
     * actSTime and actETime are kept as text, and actOutNum is stored separately; nothing here
     * computes it from the two times, so the three can disagree.
     */
    private String actSTime;
    private String actETime;
    private String actOutNum;
    private String ifLaterWrite;
    /**
     * ifLaterWrite is raw text, so callers compare it against the flag value themselves; it is
     * null when absent.
     */
    private String regStaffName;
    private String regDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getOutworkReason() {
        return outworkReason;
    }

    public void setOutworkReason(String outworkReason) {
        this.outworkReason = outworkReason;
    }

    public String getActSTime() {
        return actSTime;
    }

    public void setActSTime(String actSTime) {
        this.actSTime = actSTime;
    }

    public String getActETime() {
        return actETime;
    }

    public void setActETime(String actETime) {
        this.actETime = actETime;
    }

    public String getActOutNum() {
        return actOutNum;
    }

    public void setActOutNum(String actOutNum) {
        this.actOutNum = actOutNum;
    }

    public String getIfLaterWrite() {
        return ifLaterWrite;
    }

    public void setIfLaterWrite(String ifLaterWrite) {
        this.ifLaterWrite = ifLaterWrite;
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
}
