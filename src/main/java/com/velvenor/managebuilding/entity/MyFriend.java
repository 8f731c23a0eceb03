/*
 * Holds one forum friend record as plain text fields in two mirrored groups: the person being
 * added (toAdd prefix) and the current user (my prefix), each with a job number, a name and a
 * number, plus a remark, a registration date and exportKindName. Each field has a plain getter and
 * setter and no other logic, so a record can be read from a reply or filled field by field, and
 * unset fields stay null.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Friend (or friend request) of the agricultural forum.
 */
public class MyFriend implements Serializable {
    /**
     * The toAdd fields and the my fields are independent, so a caller filling one side must fill
     * the other itself.
     */
    private String toAddJobno;
    private String toAddName;
    private String remark;
    private String regDate;
    private String exportKindName;
    private String toAddNumber;
    /**
     * Spelled with a lower-case j, unlike toAddJobno, so its accessors are getMyjobno and
     * setMyjobno.
     */
    private String myjobno;
    private String myNumber;
    private String myName;

    public String getToAddJobno() {
        return toAddJobno;
    }

    public void setToAddJobno(String toAddJobno) {
        this.toAddJobno = toAddJobno;
    }

    public String getToAddName() {
        return toAddName;
    }

    public void setToAddName(String toAddName) {
        this.toAddName = toAddName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getExportKindName() {
        return exportKindName;
    }

    public void setExportKindName(String exportKindName) {
        this.exportKindName = exportKindName;
    }

    public String getToAddNumber() {
        return toAddNumber;
    }

    public void setToAddNumber(String toAddNumber) {
        this.toAddNumber = toAddNumber;
    }

    public String getMyjobno() {
        return myjobno;
    }

    public void setMyjobno(String myjobno) {
        this.myjobno = myjobno;
    }

    public String getMyNumber() {
        return myNumber;
    }

    public void setMyNumber(String myNumber) {
        this.myNumber = myNumber;
    }

    public String getMyName() {
        return myName;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }
}
