/*
 * Holds one reply as eight strings. id, mainId and the regStaff and regDate fields have setters,
 * while backMain, fileName and filePath have getters only and are filled by field-based mapping.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A reply (sub-request) to a work request: its request (mainId), the answer, attachment and
 * who registered it.
 */
public class WorkRequestSub implements Serializable {
    private String id;
    /**
     * mainId links the reply to its request by that request's id; the link is a plain string with
     * no check.
     */
    private String mainId;
    private String backMain;
    /**
     * fileName and filePath are separate strings; a reply without an attachment may leave both
     * null.
     */
    private String fileName;
    private String filePath;
    private String regStaffId;
    private String regStaffName;
    private String regDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getBackMain() {
        return backMain;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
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
