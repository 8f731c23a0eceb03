/*
 * Holds the current filter set of the feedback list. The date, status and reply filters each keep
 * a shown name beside the code, while the submitter and content filters are a single text each. An
 * instance is built whole through the constructor and can then be changed field by field through
 * the setters.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * The filters of the app feedback list: each one as a shown name and the code sent to the server.
 * Passed to and back from the query screen as an Intent extra, so it is Serializable.
 */
public class ProblemBackQueryContent implements Serializable {
    private String regDateName;
    private String regDateCode;
    private String subPerson;
    private String backContent;
    private String dataStatusName;
    private String dataStatusCode;
    private String ifReplyName;
    private String ifReplyCode;

    /**
     * All eight parameters are Strings, in the order date name and code, submitter, content,
     * status name and code, reply name and code; swapped arguments compile without error, so keep
     * this order at each call.
     */
    public ProblemBackQueryContent(String regDateName, String regDateCode, String subPerson, String backContent,
                                   String dataStatusName, String dataStatusCode, String ifReplyName, String ifReplyCode) {
        this.regDateName = regDateName;
        this.regDateCode = regDateCode;
        this.subPerson = subPerson;
        this.backContent = backContent;
        this.dataStatusName = dataStatusName;
        this.dataStatusCode = dataStatusCode;
        this.ifReplyName = ifReplyName;
        this.ifReplyCode = ifReplyCode;
    }

    public String getRegDateName() {
        return regDateName;
    }

    /**
     * Each setter changes one field only: setting a code leaves its name unchanged, so update both
     * halves of a pair together or the shown name and sent code will disagree.
     */
    public void setRegDateName(String regDateName) {
        this.regDateName = regDateName;
    }

    public String getRegDateCode() {
        return regDateCode;
    }

    public void setRegDateCode(String regDateCode) {
        this.regDateCode = regDateCode;
    }

    public String getSubPerson() {
        return subPerson;
    }

    public void setSubPerson(String subPerson) {
        this.subPerson = subPerson;
    }

    public String getBackContent() {
        return backContent;
    }

    public void setBackContent(String backContent) {
        this.backContent = backContent;
    }

    public String getDataStatusName() {
        return dataStatusName;
    }

    public void setDataStatusName(String dataStatusName) {
        this.dataStatusName = dataStatusName;
    }

    public String getDataStatusCode() {
        return dataStatusCode;
    }

    public void setDataStatusCode(String dataStatusCode) {
        this.dataStatusCode = dataStatusCode;
    }

    public String getIfReplyName() {
        return ifReplyName;
    }

    public void setIfReplyName(String ifReplyName) {
        this.ifReplyName = ifReplyName;
    }

    public String getIfReplyCode() {
        return ifReplyCode;
    }

    public void setIfReplyCode(String ifReplyCode) {
        this.ifReplyCode = ifReplyCode;
    }
}
