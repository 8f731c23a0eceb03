package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One customer contact mode of the dictionary tree: its name, and its code in customAttrs.
 */
public class CustomerType implements Serializable {
    private String name;
    private String customAttrs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomAttrs() {
        return customAttrs;
    }

    public void setCustomAttrs(String customAttrs) {
        this.customAttrs = customAttrs;
    }
}
