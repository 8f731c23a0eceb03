/*
 * Holds one department choice as an id and a display name. Both are plain mutable text with
 * getters and setters and no checks.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A department to choose.
 */
public class DeptContent implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
