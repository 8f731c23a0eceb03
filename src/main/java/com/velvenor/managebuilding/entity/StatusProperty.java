package com.velvenor.managebuilding.entity;

/**
 * Display of a data status: its name and text colour (a colour resource).
 */
public class StatusProperty {
    private String statusName;
    private int textColor;
    private int backgroundColor;

    public StatusProperty(String statusName, int textColor) {
        this.statusName = statusName;
        this.textColor = textColor;
    }

    public StatusProperty(String statusName, int textColor, int backgroundColor) {
        this(statusName, textColor);
        this.backgroundColor = backgroundColor;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getTextColor() {
        return textColor;
    }
}
