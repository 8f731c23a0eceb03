package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One internal message (received or sent). ifRead is "T" or "F"; sendType is the kind of
 * message (TZJM, LWZP ... link to resources); the attachment is fileName, androidPath, fileBlob
 * (its stored path) and fileLength (bytes, as text).
 */
public class Message implements Serializable {
    private long id;
    private String userName;
    private String sendTime;
    private String content;
    private String receiverName;
    private String ifRead;
    private String rProjectInversterId;
    private String sendType;
    private String androidPath;
    private String fileName;
    private String fileBlob;
    private String fileLength;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getContent() {
        return content;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getIfRead() {
        return ifRead;
    }

    public void setIfRead(String ifRead) {
        this.ifRead = ifRead;
    }

    public String getrProjectInversterId() {
        return rProjectInversterId;
    }

    public String getSendType() {
        return sendType;
    }

    public String getAndroidPath() {
        return androidPath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileBlob() {
        return fileBlob;
    }

    public String getFileLength() {
        return fileLength;
    }
}
