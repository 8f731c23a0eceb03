package com.velvenor.managebuilding.entity;

/**
 * Reply of the attendance saves: success and isValid are 1 when done; msg is the text.
 */
public class Success {
    private String msg;
    private String id;
    private int success;
    private int isValid;
    private int result;
    private String message;

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }

    public int getSuccess() {
        return success;
    }

    public int getIsValid() {
        return isValid;
    }

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
