package com.velvenor.managebuilding.entity;

import java.util.Date;

/**
 * Filter of the seal-use list: applied-date range, seal type, status and carried-out flag
 * (each as code and name).
 */
public class SealUseQueryParams extends BaseParams {
    private Date applyDeptStartDate;
    private Date applyDeptStopDate;
    private String sealsTypeCode;
    private String sealsTypeName;
    private String dataStatus;
    private String dataStatusName;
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

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getDataStatusName() {
        return dataStatusName;
    }

    public void setDataStatusName(String dataStatusName) {
        this.dataStatusName = dataStatusName;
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
