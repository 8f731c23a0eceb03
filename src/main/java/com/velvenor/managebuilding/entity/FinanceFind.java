/*
 * Holds one discover post as ten text fields with a getter and setter each, and
 * FinanceFindOriginal is typed on it. No method reads two fields together, so the class keeps no
 * rule between them.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Discover post (finance find).
 */
public class FinanceFind implements Serializable {
    private String discoverIntroduction;
    private String title;
    private String regStaffName;
    private String regDate;
    private String remark;
    /**
     * checkStaffName and checkDate sit beside regStaffName and regDate, and nothing ties the pairs
     * together, so a post can hold a check date without a check staff name.
     */
    private String checkStaffName;
    private String checkDate;
    /**
     * filename and filepath are lower case here, unlike fileName and filePath in FileReport, so
     * code that copies between the two types must map them by hand.
     */
    private String filename;
    private String filepath;
    /**
     * context is kept apart from discoverIntroduction; the class never derives one from the other.
     */
    private String context;

    public String getDiscoverIntroduction() {
        return discoverIntroduction;
    }

    public void setDiscoverIntroduction(String discoverIntroduction) {
        this.discoverIntroduction = discoverIntroduction;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
