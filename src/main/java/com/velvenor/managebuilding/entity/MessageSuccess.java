package com.velvenor.managebuilding.entity;

/**
 * Reply of sending a message: result "1" is success; messageId is the new message.
 */
public class MessageSuccess {
    private String result;
    private String messageId;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessage() {
        return message;
    }
}
