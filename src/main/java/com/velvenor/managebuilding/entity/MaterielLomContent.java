package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A material tree node (preloss control target).
 */
public class MaterielLomContent implements Serializable {
    private String name;
    private String extParam;
    private String id;
    private String extParam4;
    private String type;
    private String customAttrs;
    private String flag;
    private String extParam2;

    public String getName() {
        return name;
    }

    public String getExtParam() {
        return extParam;
    }

    public String getId() {
        return id;
    }

    public String getExtParam4() {
        return extParam4;
    }

    public String getType() {
        return type;
    }

    public String getCustomAttrs() {
        return customAttrs;
    }

    public String getFlag() {
        return flag;
    }

    public String getExtParam2() {
        return extParam2;
    }
}
