package com.velvenor.managebuilding.entity;

/**
 * One entry of the event category dictionary.
 */
public class EventCategory {
    private String recordText;
    private String recordCode;

    public String getRecordText() {
        return recordText;
    }

    public String getRecordCode() {
        return recordCode;
    }
}
