/*
 * Stores one fitting row of a problem deal as text fields, and FittingUsedOriginal carries a list
 * of them. Every field has a getter and setter, and none is computed.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A fitting (spare part) used in a problem deal.
 */
public class FittingUsed implements Serializable {
    private String id;
    /**
     * materialKindCode/materialKindName and materialId/materialName are code-and-name pairs that
     * the setters update separately, so changing a code leaves its name as it was.
     */
    private String materialKindCode;
    private String materialKindName;
    private String materialId;
    private String materialName;
    /**
     * useNum, unitPrice and sumPrice are strings, and sumPrice is not derived from the other two
     * here. A caller that edits the count or the price must set the sum itself, and must parse any
     * of them with care for null or empty text.
     */
    private String useNum;
    private String unitPrice;
    private String sumPrice;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaterialKindCode() {
        return materialKindCode;
    }

    public void setMaterialKindCode(String materialKindCode) {
        this.materialKindCode = materialKindCode;
    }

    public String getMaterialKindName() {
        return materialKindName;
    }

    public void setMaterialKindName(String materialKindName) {
        this.materialKindName = materialKindName;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getUseNum() {
        return useNum;
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
