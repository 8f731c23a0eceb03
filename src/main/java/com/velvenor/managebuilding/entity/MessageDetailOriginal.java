package com.velvenor.managebuilding.entity;

import java.util.List;

/**
 * Reply of a message's detail: the message, whether it has a reply and that reply's text, and the
 * list of replies.
 */
public class MessageDetailOriginal {
    private Message messageSend;
    private Boolean hasReply;
    private String replyContent;
    private List<ReplyList> replyList;

    public Message getMessageSend() {
        return messageSend;
    }

    public Boolean getHasReply() {
        return hasReply;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public List<ReplyList> getReplyList() {
        return replyList;
    }
}
