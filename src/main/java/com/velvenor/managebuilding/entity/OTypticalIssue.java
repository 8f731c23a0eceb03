package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One user guide entry (typical issue): the attached file's stored path and its registration date.
 */
public class OTypticalIssue implements Serializable {
    private String otherFile;
    private String regDate;

    public String getOtherFile() {
        return otherFile;
    }

    public String getRegDate() {
        return regDate;
    }
}
