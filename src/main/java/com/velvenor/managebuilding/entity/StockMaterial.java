/*
 * Carries one stock summary row as twelve string fields, each with a plain getter and setter.
 * Nothing is computed, validated or defaulted, so any field left unset stays null. The quantity
 * fields are text, so callers that total or compare stock must parse them. Implementing
 * Serializable lets a whole row be written out with Java serialization when it is passed along.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A stock material summary row: material, storage place, manufacturer, and the quantities
 * on hand, waiting to go out / in by order (orgunitCode / orgunitName) or otherwise, and
 * available.
 */
public class StockMaterial implements Serializable {
    /**
     * materialName and materialSelfCode are independent strings and neither is required, so
     * displays should expect null.
     */
    private String materialName;
    private String materialSelfCode;
    private String mtype;
    private String munit;
    private String storagePlaceName;
    private String mfactoryName;
    /**
     * count is a string rather than a number, so "12" and "12.0" stay different text, and a null
     * or non-numeric value fails only when someone parses it.
     */
    private String count;
    /**
     * orgunitCode and orgunitName are set separately, and nothing keeps the pair consistent.
     */
    private String orgunitCode;
    private String orgunitName;
    /**
     * unoutNum, uninNum and mappStorageNum are text as well, with the same parsing caveat as
     * count.
     */
    private String unoutNum;
    private String uninNum;
    private String mappStorageNum;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialSelfCode() {
        return materialSelfCode;
    }

    public void setMaterialSelfCode(String materialSelfCode) {
        this.materialSelfCode = materialSelfCode;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getMunit() {
        return munit;
    }

    public void setMunit(String munit) {
        this.munit = munit;
    }

    public String getStoragePlaceName() {
        return storagePlaceName;
    }

    public void setStoragePlaceName(String storagePlaceName) {
        this.storagePlaceName = storagePlaceName;
    }

    public String getMfactoryName() {
        return mfactoryName;
    }

    public void setMfactoryName(String mfactoryName) {
        this.mfactoryName = mfactoryName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOrgunitCode() {
        return orgunitCode;
    }

    public void setOrgunitCode(String orgunitCode) {
        this.orgunitCode = orgunitCode;
    }

    public String getOrgunitName() {
        return orgunitName;
    }

    public void setOrgunitName(String orgunitName) {
        this.orgunitName = orgunitName;
    }

    public String getUnoutNum() {
        return unoutNum;
    }

    public void setUnoutNum(String unoutNum) {
        this.unoutNum = unoutNum;
    }

    public String getUninNum() {
        return uninNum;
    }

    public void setUninNum(String uninNum) {
        this.uninNum = uninNum;
    }

    public String getMappStorageNum() {
        return mappStorageNum;
    }

    public void setMappStorageNum(String mappStorageNum) {
        this.mappStorageNum = mappStorageNum;
    }
}
