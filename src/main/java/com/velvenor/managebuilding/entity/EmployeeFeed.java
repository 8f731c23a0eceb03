/*
 * Carries one feedback entry as mutable text fields: the advice kind as a number and name, the
 * feedback text, an attached file's name and path, its accept and data status, a run id, and who
 * registered it, from which department and when. Every field has a plain getter and setter with no
 * checks. Serializable lets a whole entry travel between screens in one piece.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One employee or company feedback entry (rAadviseData); passed to the detail screen in
 * BaseParams.
 */
public class EmployeeFeed implements Serializable {
    private String id;
    /**
     * adviceKindNo and adviceKindName are set separately, so change both together to keep them
     * consistent.
     */
    private String adviceKindNo;
    private String adviceKindName;
    private String feedBackContent;
    /**
     * fileName and filePath describe the same attachment and are set independently.
     */
    private String fileName;
    private String filePath;
    /**
     * acceptStatus and dataStatus are two separate status texts, and neither is interpreted here.
     */
    private String acceptStatus;
    private String dataStatus;
    private String runId;
    private String regStaffName;
    private String regDeptName;
    /**
     * regDate is text, not a Date, so it keeps the format it arrived in.
     */
    private String regDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdviceKindNo() {
        return adviceKindNo;
    }

    public void setAdviceKindNo(String adviceKindNo) {
        this.adviceKindNo = adviceKindNo;
    }

    public String getAdviceKindName() {
        return adviceKindName;
    }

    public void setAdviceKindName(String adviceKindName) {
        this.adviceKindName = adviceKindName;
    }

    public String getFeedBackContent() {
        return feedBackContent;
    }

    public void setFeedBackContent(String feedBackContent) {
        this.feedBackContent = feedBackContent;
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

    public String getAcceptStatus() {
        return acceptStatus;
    }

    public void setAcceptStatus(String acceptStatus) {
        this.acceptStatus = acceptStatus;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getRunId() {
        return runId;
    }

    public void setRunId(String runId) {
        this.runId = runId;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public String getRegDeptName() {
        return regDeptName;
    }

    public void setRegDeptName(String regDeptName) {
        this.regDeptName = regDeptName;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }
}
