/*
 * Pairs a name with a value. Unlike FormChildDetail it does not override equals or hashCode, so
 * two rows with the same name and value are still unequal.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One name/value row of a workflow form.
 */
public class FormDetail implements Serializable {
    private String value;
    private String name;
    public FormDetail() {
    }

    public FormDetail(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
