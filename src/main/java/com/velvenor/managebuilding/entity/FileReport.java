/*
 * Carries one attachment row of a customer problem as plain text fields, and FileReportOriginal's
 * reply carries rows of it. The setters let a screen build or edit a row before it is shown or
 * sent.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * An attachment (file report) of a customer problem.
 */
public class FileReport implements Serializable {
    private String id;
    private String fileName;
    private String filePath;
    private String remark;
    /**
     * regStaffName and regDate are kept as the text received; nothing here parses the date or
     * checks that it is set, so whoever displays it must handle a null.
     */
    private String regStaffName;
    private String regDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
