package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A dictionary record: code, text and extra text fields.
 */
public class DDictionary implements Serializable {
    private String recordText;
    private String recordCode;
    private String textField1;
    private String textField2;

    public String getRecordText() {
        return recordText;
    }

    public String getRecordCode() {
        return recordCode;
    }

    public String getTextField1() {
        return textField1;
    }

    public String getTextField2() {
        return textField2;
    }
}
