/*
 * Pairs a name with a value; both can be set only through the two-argument constructor, since
 * there are no setters, and the no-argument constructor leaves both null.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A name and its value.
 */
public class NamevaluePair implements Serializable {
    private String name;
    private String value;
    public NamevaluePair() {
    }

    public NamevaluePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
