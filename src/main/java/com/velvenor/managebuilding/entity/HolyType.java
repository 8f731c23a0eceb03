/*
 * ID and text pair with uppercase field names; the accessors store and return the values
 * unchanged.
 */
package com.velvenor.managebuilding.entity;

public class HolyType {
    private String ID;
    private String TEXT;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTEXT() {
        return TEXT;
    }

    public void setTEXT(String TEXT) {
        this.TEXT = TEXT;
    }
}
