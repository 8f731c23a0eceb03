/*
 * Holds one problem feedback record as String fields with getters and setters only. Since every
 * field is a String, a record can be serialized as a whole.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A user's problem feedback (problemType S, F or Z), with its attachment in filepath1.
 */
public class CustomerProblemBack implements Serializable {
    /**
     * No serialVersionUID is declared, so the derived one changes when the fields change, and
     * records serialized before such a change can no longer be read.
     */
    private String id;
    /**
     * Stored as given; no check restricts problemType to the listed letters, so any other text is
     * accepted here.
     */
    private String problemType;
    private String deviceType;
    private String funidCode;
    private String problemDetails;
    private String remark;
    /**
     * filepath1 and fileOriginalName are set independently, and nothing here derives one from the
     * other, so a caller replacing the attachment must update both.
     */
    private String filepath1;
    private String fileOriginalName;
    /**
     * dataStatus and dataStatusName, like regStaffId and regStaffName, pair a value with its
     * display text; setting one never updates the other.
     */
    private String dataStatus;
    private String dataStatusName;
    private String regStaffId;
    private String regStaffName;
    /**
     * Text kept as given, with no parsing or format check.
     */
    private String regDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getFunidCode() {
        return funidCode;
    }

    public void setFunidCode(String funidCode) {
        this.funidCode = funidCode;
    }

    public String getProblemDetails() {
        return problemDetails;
    }

    public void setProblemDetails(String problemDetails) {
        this.problemDetails = problemDetails;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFilepath1() {
        return filepath1;
    }

    public void setFilepath1(String filepath1) {
        this.filepath1 = filepath1;
    }

    public String getFileOriginalName() {
        return fileOriginalName;
    }

    public void setFileOriginalName(String fileOriginalName) {
        this.fileOriginalName = fileOriginalName;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getDataStatusName() {
        return dataStatusName;
    }

    public void setDataStatusName(String dataStatusName) {
        this.dataStatusName = dataStatusName;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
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
