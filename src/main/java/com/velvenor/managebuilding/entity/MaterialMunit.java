package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A unit of measure of a material, with its conversion to the standard unit and whether it
 * is the standard unit.
 */
public class MaterialMunit implements Serializable {
    private String unitName;
    private String conversionRelationship;
    private String ifStandard;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getConversionRelationship() {
        return conversionRelationship;
    }

    public void setConversionRelationship(String conversionRelationship) {
        this.conversionRelationship = conversionRelationship;
    }

    public String getIfStandard() {
        return ifStandard;
    }

    public void setIfStandard(String ifStandard) {
        this.ifStandard = ifStandard;
    }
}
