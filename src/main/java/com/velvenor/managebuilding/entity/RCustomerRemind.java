/*
 * Plain holder for one reminder: four text fields, each read and written only through its own
 * getter and setter. The class does no checking or conversion, and a new instance has every field
 * null. Being Serializable, all four fields travel together when the object is serialized.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * An after-sales service reminder.
 */
public class RCustomerRemind implements Serializable {
    private String description;
    private String reminderContent;
    private String reminderTypeName;
    /**
     * Kept as text exactly as supplied; nothing here parses it or checks its format.
     */
    private String reminderDate;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReminderContent() {
        return reminderContent;
    }

    public void setReminderContent(String reminderContent) {
        this.reminderContent = reminderContent;
    }

    public String getReminderTypeName() {
        return reminderTypeName;
    }

    public void setReminderTypeName(String reminderTypeName) {
        this.reminderTypeName = reminderTypeName;
    }

    public String getReminderDate() {
        return reminderDate;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }
}
