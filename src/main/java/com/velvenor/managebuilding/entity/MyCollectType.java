package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Collection type of the agricultural forum.
 */
public class MyCollectType implements Serializable {
    private String collecttypename;
    private String collecttypecode;

    public String getCollecttypename() {
        return collecttypename;
    }

    public void setCollecttypename(String collecttypename) {
        this.collecttypename = collecttypename;
    }

    public String getCollecttypecode() {
        return collecttypecode;
    }

    public void setCollecttypecode(String collecttypecode) {
        this.collecttypecode = collecttypecode;
    }
}
