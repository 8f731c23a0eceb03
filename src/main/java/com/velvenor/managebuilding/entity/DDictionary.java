package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A dictionary record: code, text and extra text fields; id and pid place it in a dictionary tree.
 */
public class DDictionary implements Serializable {
    private String recordText;
    private String recordCode;
    private String textField1;
    private String textField2;
    private String id;
    private String pid;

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
