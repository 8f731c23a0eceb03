/*
 * Holds one reply to a customer problem as six String fields with getters and setters; it is
 * serializable as a whole and does no checks.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One reply to a customer problem, with its attachment in filepath1.
 */
public class CustomerProblemReply implements Serializable {
    private String id;
    /**
     * Stored as given, with no length or empty check, so an empty reply is accepted.
     */
    private String replayContent;
    private String remark;
    /**
     * The only attachment field here; unlike CustomerProblemBack, this class keeps no original
     * file name.
     */
    private String filepath1;
    private String regStaffName;
    private String regDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReplayContent() {
        return replayContent;
    }

    public void setReplayContent(String replayContent) {
        this.replayContent = replayContent;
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
