/*
 * Read-only holder of three Strings with getters only, so every field is null unless filled from
 * outside.
 */
package com.velvenor.managebuilding.entity;

/**
 * One reply to an internal message.
 */
public class ReplyList {
    private String replyTime;
    private String reply;
    private String content;

    public String getReplyTime() {
        return replyTime;
    }

    public String getReply() {
        return reply;
    }

    public String getContent() {
        return content;
    }
}
