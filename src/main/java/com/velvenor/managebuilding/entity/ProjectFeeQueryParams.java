/*
 * Collects filters for a project fee query: an apply-time range, a category given by code and
 * name, and a contract project given by id and name.
 */
package com.velvenor.managebuilding.entity;

public class ProjectFeeQueryParams extends BaseParams {

    /**
     * Times are raw strings; nothing here checks their format or that beginapplyTime is not after
     * endapplyTime.
     */
    private String beginapplyTime;
    /**
     * Code and name are stored separately and never cross-checked, so they can disagree; the same
     * holds for contractProjectId and contractProjectName.
     */
    private String categoryCode;
    private String categoryName;
    private String contractProjectId;
    private String contractProjectName;
    private String endapplyTime;

    public String getBeginapplyTime() {
        return beginapplyTime;
    }

    public void setBeginapplyTime(String beginapplyTime) {
        this.beginapplyTime = beginapplyTime;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getContractProjectId() {
        return contractProjectId;
    }

    public void setContractProjectId(String contractProjectId) {
        this.contractProjectId = contractProjectId;
    }

    public String getContractProjectName() {
        return contractProjectName;
    }

    public void setContractProjectName(String contractProjectName) {
        this.contractProjectName = contractProjectName;
    }

    public String getEndapplyTime() {
        return endapplyTime;
    }

    public void setEndapplyTime(String endapplyTime) {
        this.endapplyTime = endapplyTime;
    }
}
