/*
 * Holds one crop row of a field work record as text fields with a getter and setter each, and
 * LocaleWorkCropInfoSubListOriginal carries a list of these rows.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

/**
 * Crop information row of a field work record.
 */
public class LocaleWorkCropInfoSub extends BaseModel {
    private String id;
    /**
     * The crop field names match those in LocaleWorkQueryCount, which keeps a single copy per
     * record; nothing copies values between the two types.
     */
    private String cropInfoTypeName;
    private String cropInfoNum;
    /**
     * checkInfo has no counterpart in LocaleWorkQueryCount.
     */
    private String checkInfo;
    private String cropInfoMunit;
    private String cropInfoNo;
    private String technicalParam;
    /**
     * cropInfoTypeCode and cropInfoTypeName are set separately, so changing the code leaves the
     * name unchanged.
     */
    private String cropInfoTypeCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCropInfoTypeName() {
        return cropInfoTypeName;
    }

    public void setCropInfoTypeName(String cropInfoTypeName) {
        this.cropInfoTypeName = cropInfoTypeName;
    }

    public String getCropInfoNum() {
        return cropInfoNum;
    }

    public void setCropInfoNum(String cropInfoNum) {
        this.cropInfoNum = cropInfoNum;
    }

    public String getCheckInfo() {
        return checkInfo;
    }

    public void setCheckInfo(String checkInfo) {
        this.checkInfo = checkInfo;
    }

    public String getCropInfoMunit() {
        return cropInfoMunit;
    }

    public void setCropInfoMunit(String cropInfoMunit) {
        this.cropInfoMunit = cropInfoMunit;
    }

    public String getCropInfoNo() {
        return cropInfoNo;
    }

    public void setCropInfoNo(String cropInfoNo) {
        this.cropInfoNo = cropInfoNo;
    }

    public String getTechnicalParam() {
        return technicalParam;
    }

    public void setTechnicalParam(String technicalParam) {
        this.technicalParam = technicalParam;
    }

    public String getCropInfoTypeCode() {
        return cropInfoTypeCode;
    }

    public void setCropInfoTypeCode(String cropInfoTypeCode) {
        this.cropInfoTypeCode = cropInfoTypeCode;
    }
}
