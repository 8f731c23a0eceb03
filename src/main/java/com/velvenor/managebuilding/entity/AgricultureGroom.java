/*
 * Plain holder for one record of eleven text fields, each with a getter and a setter that do no
 * checks, so any field may be null or empty. Implementing Serializable lets a whole record be put
 * into an Intent or Bundle and read back on another screen.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Farm adoption / farm-input listing (agricultural recommendation) record.
 */
public class AgricultureGroom implements Serializable {
    /**
     * Every field is a String, including the two dates, so no format is checked or parsed here.
     */
    private String url;
    private String groomtype;
    private String groomplatform;
    private String regStaffName;
    private String regDate;
    /**
     * qrcodepath and qrcodename are separate fields; nothing here joins them into one path.
     */
    private String qrcodepath;
    private String groomcontext;
    private String qrcodename;
    private String remark;
    private String checkStaffName;
    private String checkDate;

    public String getUrl() {
        return url;
    }

    /**
     * Setters accept null and overwrite the old value without comparing it.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getGroomtype() {
        return groomtype;
    }

    public void setGroomtype(String groomtype) {
        this.groomtype = groomtype;
    }

    public String getGroomplatform() {
        return groomplatform;
    }

    public void setGroomplatform(String groomplatform) {
        this.groomplatform = groomplatform;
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

    public String getQrcodepath() {
        return qrcodepath;
    }

    public void setQrcodepath(String qrcodepath) {
        this.qrcodepath = qrcodepath;
    }

    public String getGroomcontext() {
        return groomcontext;
    }

    public void setGroomcontext(String groomcontext) {
        this.groomcontext = groomcontext;
    }

    public String getQrcodename() {
        return qrcodename;
    }

    public void setQrcodename(String qrcodename) {
        this.qrcodename = qrcodename;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCheckStaffName() {
        return checkStaffName;
    }

    public void setCheckStaffName(String checkStaffName) {
        this.checkStaffName = checkStaffName;
    }

    /**
     * Returned as text; callers that compare or sort by date must parse it themselves.
     */
    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }
}
