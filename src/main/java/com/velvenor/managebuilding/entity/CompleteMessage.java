package com.velvenor.managebuilding.entity;

/**
 * Reply of a workflow task completion: result 1 is success.
 */
public class CompleteMessage {
    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
