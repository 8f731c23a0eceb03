package com.velvenor.managebuilding.entity;

import java.util.Date;

/**
 * Launch params of the work-path map: a device (equipment id), a time range and the member code.
 */
public class LocalePathMultiParams extends BaseParams {
    private String equipId;
    private Date beginDate;
    private Date endDate;
    private String memberCode;

    public LocalePathMultiParams(String equipId, Date beginDate, Date endDate, String memberCode) {
        this.equipId = equipId;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.memberCode = memberCode;
    }

    public String getEquipId() {
        return equipId;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getMemberCode() {
        return memberCode;
    }
}
