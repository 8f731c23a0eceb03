/*
 * Holds one land plot for the plot list and detail replies: name, description, area, place,
 * coordinates, owner and the staff who registered it. Each field has a setter besides its getter,
 * so code can build or change a plot, not only read one, and every value is a String.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

/**
 * Land plot (plot mapping information).
 */
public class Plotmappinginformation extends BaseModel {
    private String region;
    private String remark;
    private String wplotDepict;
    /**
     * plotArea is text; nothing here checks that it is a number or fixes its unit.
     */
    private String plotArea;
    private String id;
    private String tplotName;
    /**
     * fileOriginalName stores only a name; nothing in this class holds the file's contents.
     */
    private String fileOriginalName;
    private String regStaffId;
    /**
     * Latitude and longitude are Strings, so code placing the plot on a map has to parse them and
     * handle null or empty values itself.
     */
    private String latItude;
    private String longItude;
    /**
     * regionId and region are set independently; changing one leaves the other as it was, so
     * callers must keep the pair in step.
     */
    private String regionId;
    /**
     * memberCode and memberName, like regStaffId and regStaffName, are likewise separate fields
     * with no link kept between them.
     */
    private String memberCode;
    private String address;
    private String contactInformation;
    private String regDate;
    private String memberName;
    private String regStaffName;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWplotDepict() {
        return wplotDepict;
    }

    public void setWplotDepict(String wplotDepict) {
        this.wplotDepict = wplotDepict;
    }

    public String getPlotArea() {
        return plotArea;
    }

    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTplotName() {
        return tplotName;
    }

    public void setTplotName(String tplotName) {
        this.tplotName = tplotName;
    }

    public String getFileOriginalName() {
        return fileOriginalName;
    }

    public void setFileOriginalName(String fileOriginalName) {
        this.fileOriginalName = fileOriginalName;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }

    public String getLatItude() {
        return latItude;
    }

    public void setLatItude(String latItude) {
        this.latItude = latItude;
    }

    public String getLongItude() {
        return longItude;
    }

    public void setLongItude(String longItude) {
        this.longItude = longItude;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }
}
