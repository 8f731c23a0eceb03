package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A reply to a progress report: who wrote it (staff id and name), when, and the message.
 */
public class ReplyOtherListBean implements Serializable {
    private String regStaffId;
    private String regStaffName;
    private String regDate;
    private String replyMsg;

    public String getRegStaffId() {
        return regStaffId;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getReplyMsg() {
        return replyMsg;
    }
}
