package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One field of a row of a form's child table: its name (a name with "@T" marks a header column)
 * and its value. Two fields are equal when both name and value are equal.
 */
public class FormChildDetail implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FormChildDetail)) return false;
        FormChildDetail other = (FormChildDetail) o;
        return (name == null ? other.name == null : name.equals(other.name))
                && (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public int hashCode() {
        return 31 * (name == null ? 0 : name.hashCode()) + (value == null ? 0 : value.hashCode());
    }
}
