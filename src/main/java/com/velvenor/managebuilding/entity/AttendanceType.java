package com.velvenor.managebuilding.entity;

/**
 * One attendance request kind offered when a new request is started (getMobileRAttendType):
 * name is the label, value the kind code, ifAllowSupplement whether it may be filled in later.
 */
public class AttendanceType {
    private String name;
    private String value;
    private String ifAllowSupplement;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIfAllowSupplement() {
        return ifAllowSupplement;
    }

    public void setIfAllowSupplement(String ifAllowSupplement) {
        this.ifAllowSupplement = ifAllowSupplement;
    }
}
