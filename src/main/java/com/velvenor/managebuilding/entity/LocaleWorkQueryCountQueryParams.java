package com.velvenor.managebuilding.entity;

import java.util.Date;

/**
 * Filter of the field work list (and of the plot search): date range, equipment, staff and
 * organization (name and member code); onlyShowOrg limits the filter screen to the organization.
 */
public class LocaleWorkQueryCountQueryParams extends BaseParams {
    private Date startDate;
    private Date endDate;
    private String equipment;
    private String man;
    private String orgnazition;
    private String orgCode;
    private boolean onlyShowOrg;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getMan() {
        return man;
    }

    public void setMan(String man) {
        this.man = man;
    }

    public String getOrgnazition() {
        return orgnazition;
    }

    public void setOrgnazition(String orgnazition) {
        this.orgnazition = orgnazition;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public boolean isOnlyShowOrg() {
        return onlyShowOrg;
    }

    public void setOnlyShowOrg(boolean onlyShowOrg) {
        this.onlyShowOrg = onlyShowOrg;
    }
}
