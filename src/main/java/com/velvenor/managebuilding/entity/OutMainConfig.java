/*
 * Holds one field's display settings: a description, the mapped field name, text flags for whether
 * the field is shown and whether it must be filled, and an id. Only getters exist, so the values
 * can be read but not set through this class.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Display configuration of one field of the outbound form.
 */
public class OutMainConfig implements Serializable {
    private String fieldDesc;
    private String fieldNameMap;
    private String ifDisplayEdit;
    private String ifMustEdit;
    private String id;

    public String getFieldDesc() {
        return fieldDesc;
    }

    public String getFieldNameMap() {
        return fieldNameMap;
    }

    public String getIfDisplayEdit() {
        return ifDisplayEdit;
    }

    public String getIfMustEdit() {
        return ifMustEdit;
    }

    public String getId() {
        return id;
    }
}
