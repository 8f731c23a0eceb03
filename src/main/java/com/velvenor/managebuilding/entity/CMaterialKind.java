/*
 * Holds one material kind as two text fields, materialKindCom and materialKindCode, each with a
 * plain getter and setter and no checks; either may be null.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Material kind: code and name.
 */
public class CMaterialKind implements Serializable {
    private String materialKindCom;
    private String materialKindCode;

    public String getMaterialKindCom() {
        return materialKindCom;
    }

    public void setMaterialKindCom(String materialKindCom) {
        this.materialKindCom = materialKindCom;
    }

    public String getMaterialKindCode() {
        return materialKindCode;
    }

    public void setMaterialKindCode(String materialKindCode) {
        this.materialKindCode = materialKindCode;
    }
}
