package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Reply of most save, delete, status and upload calls: result "1" is success, "0" failure;
 * message is the text to show (for uploads, the stored path); cause gives the reason.
 */
public class SuccessMessage implements Serializable {
    private String result;
    private String message;
    private String cause;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }
}
