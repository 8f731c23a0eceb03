/*
 * Three strings with plain getters and setters; nothing is derived or checked, and any field may
 * be null.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Attached file record (company memorabilia) of a record.
 */
public class companymemorabiliazi implements Serializable {
    /**
     * sdefpropValue is stored as given; the class attaches no meaning or format to it.
     */
    private String sdefpropValue;
    private String id;
    private String regDate;

    public String getSdefpropValue() {
        return sdefpropValue;
    }

    public void setSdefpropValue(String sdefpropValue) {
        this.sdefpropValue = sdefpropValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }
}
