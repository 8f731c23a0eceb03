package com.velvenor.managebuilding.entity;

/**
 * Parameters of the material picker: the material kind to list.
 */
public class MaterialNameListParams extends BaseParams {
    private String materialKindName;
    private String materialKindCode;
    public MaterialNameListParams() {
    }

    public MaterialNameListParams(String materialKindCode, String materialKindName) {
        this.materialKindCode = materialKindCode;
        this.materialKindName = materialKindName;
    }

    public String getMaterialKindName() {
        return materialKindName;
    }

    public String getMaterialKindCode() {
        return materialKindCode;
    }
}
