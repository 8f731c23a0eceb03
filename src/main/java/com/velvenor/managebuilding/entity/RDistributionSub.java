/*
 * Holds a record with registration details, a mainId, a sign location, a photo and photo name, and
 * coordinates, all reached through getters and setters. String setters trim non-null input and
 * String getters trim again on read, while orderNo and regDate pass through unchanged and keep
 * null. Coordinates are Strings that this class never range- or format-checks, so callers must
 * parse them. regDate goes to and from JSON through FullDateSeriallizer.
 */
package com.velvenor.managebuilding.entity;

import com.google.gson.annotations.JsonAdapter;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.utils.FullDateSeriallizer;

import java.util.Date;

/**
 * Follows the same trimming accessor pattern as RDistributionDetailSub but defines no equals,
 * hashCode or toString of its own, so comparison and printing come from BaseModel or Object.
 */
public class RDistributionSub extends BaseModel {

    protected String id;

    protected Long orderNo;

    protected String remark;

    protected String regStaffId;

    protected String regStaffName;

    /**
     * Converted by FullDateSeriallizer, the same adapter that RDistributionDetailSub uses, so both
     * classes share one JSON date format.
     */
    @JsonAdapter(FullDateSeriallizer.class)
    protected Date regDate;

    protected String memberCode;

    protected String memberName;

    protected String mainId;

    protected String signLocaltion;//签收位置

    protected String signPhoto;//签收照片

    protected String signPhotoName;

    protected String longitude;

    protected String latitude;

    public String getId() {
        // Trims on read as well as in setId because reflective deserialization can fill the field
        // directly; a stored " 7 " comes back as "7".
        return id != null ? id.trim() : id;
    }

    public void setId(String id) {
        if (id != null) {
            this.id = id.trim();
        } else {
            this.id = id;
        }
    }

    public Long getOrderNo() {
        return orderNo != null ? orderNo : orderNo;
    }

    /**
     * Both branches assign the same value, so null is stored as null.
     */
    public void setOrderNo(Long orderNo) {

        if (orderNo != null) {
            this.orderNo = orderNo;
        } else {
            this.orderNo = orderNo;
        }
    }

    public String getRemark() {
        return remark != null ? remark.trim() : remark;
    }

    public void setRemark(String remark) {

        if (remark != null) {
            this.remark = remark.trim();
        } else {
            this.remark = remark;
        }
    }

    public String getRegStaffId() {
        return regStaffId != null ? regStaffId.trim() : regStaffId;
    }

    public void setRegStaffId(String regStaffId) {

        if (regStaffId != null) {
            this.regStaffId = regStaffId.trim();
        } else {
            this.regStaffId = regStaffId;
        }
    }

    public String getRegStaffName() {
        return regStaffName != null ? regStaffName.trim() : regStaffName;
    }

    public void setRegStaffName(String regStaffName) {

        if (regStaffName != null) {
            this.regStaffName = regStaffName.trim();
        } else {
            this.regStaffName = regStaffName;
        }
    }

    public Date getRegDate() {
        return regDate != null ? regDate : regDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so if the caller later mutates it, the
     * stored date changes too.
     */
    public void setRegDate(Date regDate) {

        if (regDate != null) {
            this.regDate = regDate;
        } else {
            this.regDate = regDate;
        }
    }

    public String getMemberCode() {
        return memberCode != null ? memberCode.trim() : memberCode;
    }

    public void setMemberCode(String memberCode) {

        if (memberCode != null) {
            this.memberCode = memberCode.trim();
        } else {
            this.memberCode = memberCode;
        }
    }

    public String getMemberName() {
        return memberName != null ? memberName.trim() : memberName;
    }

    public void setMemberName(String memberName) {

        if (memberName != null) {
            this.memberName = memberName.trim();
        } else {
            this.memberName = memberName;
        }
    }

    public String getMainId() {
        return mainId != null ? mainId.trim() : mainId;
    }

    public void setMainId(String mainId) {

        if (mainId != null) {
            this.mainId = mainId.trim();
        } else {
            this.mainId = mainId;
        }
    }

    public String getSignLocaltion() {
        return signLocaltion != null ? signLocaltion.trim() : signLocaltion;
    }

    public void setSignLocaltion(String signLocaltion) {

        if (signLocaltion != null) {
            this.signLocaltion = signLocaltion.trim();
        } else {
            this.signLocaltion = signLocaltion;
        }
    }

    /**
     * Returns the trimmed text; any length or content is accepted, and only leading and trailing
     * whitespace is removed.
     */
    public String getSignPhoto() {
        return signPhoto != null ? signPhoto.trim() : signPhoto;
    }

    public void setSignPhoto(String signPhoto) {

        if (signPhoto != null) {
            this.signPhoto = signPhoto.trim();
        } else {
            this.signPhoto = signPhoto;
        }
    }

    public String getSignPhotoName() {
        return signPhotoName != null ? signPhotoName.trim() : signPhotoName;
    }

    public void setSignPhotoName(String signPhotoName) {

        if (signPhotoName != null) {
            this.signPhotoName = signPhotoName.trim();
        } else {
            this.signPhotoName = signPhotoName;
        }
    }

    public String getLongitude() {
        return longitude != null ? longitude.trim() : longitude;
    }

    /**
     * A value such as " 30.5 " is stored as "30.5"; non-numeric text is accepted unchanged apart
     * from trimming.
     */
    public void setLongitude(String longitude) {

        if (longitude != null) {
            this.longitude = longitude.trim();
        } else {
            this.longitude = longitude;
        }
    }

    public String getLatitude() {
        return latitude != null ? latitude.trim() : latitude;
    }

    /**
     * Works like setLongitude: only whitespace is removed, and null is kept.
     */
    public void setLatitude(String latitude) {

        if (latitude != null) {
            this.latitude = latitude.trim();
        } else {
            this.latitude = latitude;
        }
    }
}
