package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A dictionary tree node: name, custom attributes, and the len and flag values of the fee kinds.
 */
public class DictionaryTreeContent implements Serializable {
    private String customAttrs;
    private String name;
    private String len;
    private String flag;

    public String getCustomAttrs() {
        return customAttrs;
    }

    public String getName() {
        return name;
    }

    public String getLen() {
        return len;
    }

    public String getFlag() {
        return flag;
    }
}
