package com.velvenor.managebuilding.entity;

/**
 * A badge count: the hint code in message and its count.
 */
public class HintNumberOriginal {
    private String message;
    private String count;

    public String getMessage() {
        return message;
    }

    public String getCount() {
        return count;
    }
}
