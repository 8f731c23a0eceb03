/*
 * Holds the seal-use list filter as plain private fields, each read and written only through its
 * own getter and setter with no checks or conversion, so whatever a caller sets, including null,
 * is what a later reader gets back. Nothing here compares the two dates or matches a code to its
 * name, so callers keep each pair consistent themselves.
 */
package com.velvenor.managebuilding.entity;

import java.util.Date;

/**
 * Filter of the seal-use list: applied-date range, seal type and carried-out flag, each
 * as code and name; the status is BaseParams' dataStatus and dataStatusName.
 */
public class SealUseQueryParams extends BaseParams {
    /**
     * Both ends of the applied-date range are Date references kept exactly as given; Date is
     * mutable, so changing a passed Date afterwards also changes this filter.
     */
    private Date applyDeptStartDate;
    private Date applyDeptStopDate;
    /**
     * The seal type's code and name are independent fields; setting one leaves the other
     * unchanged, so a new choice needs both setters.
     */
    private String sealsTypeCode;
    private String sealsTypeName;
    /**
     * The carried-out flag follows the same pattern as the seal type: code and name are set
     * separately and never derived from each other.
     */
    private String isCarryOutCode;
    private String isCarryOutName;

    public Date getApplyDeptStartDate() {
        return applyDeptStartDate;
    }

    public void setApplyDeptStartDate(Date applyDeptStartDate) {
        this.applyDeptStartDate = applyDeptStartDate;
    }

    public Date getApplyDeptStopDate() {
        return applyDeptStopDate;
    }

    public void setApplyDeptStopDate(Date applyDeptStopDate) {
        this.applyDeptStopDate = applyDeptStopDate;
    }

    public String getSealsTypeCode() {
        return sealsTypeCode;
    }

    public void setSealsTypeCode(String sealsTypeCode) {
        this.sealsTypeCode = sealsTypeCode;
    }

    public String getSealsTypeName() {
        return sealsTypeName;
    }

    public void setSealsTypeName(String sealsTypeName) {
        this.sealsTypeName = sealsTypeName;
    }

    public String getIsCarryOutCode() {
        return isCarryOutCode;
    }

    public void setIsCarryOutCode(String isCarryOutCode) {
        this.isCarryOutCode = isCarryOutCode;
    }

    public String getIsCarryOutName() {
        return isCarryOutName;
    }

    public void setIsCarryOutName(String isCarryOutName) {
        this.isCarryOutName = isCarryOutName;
    }
}
