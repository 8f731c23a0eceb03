/*
 * Holds the options of a contact person list on top of BaseParams, with DepartmentPerson as its
 * type argument. The five booleans default to false, so each reads false until its setter sets it.
 */
package com.velvenor.managebuilding.entity;

/**
 * Params of the customer staff (contact person) list; the item holds the customer the staff belong to.
 */
public class CustomerPersonParams extends BaseParams<CustomerRelationDepPerson.DepartmentPerson> {
    private boolean showCallAndMessageMenu;
    private boolean showCustomerName;
    private boolean allLinkMan;
    private boolean showSearchMenu;
    private boolean showAddMenu;
    /**
     * Plain String stored without any check; it is null when never set.
     */
    private String orgCode;

    public boolean isShowCallAndMessageMenu() {
        return showCallAndMessageMenu;
    }

    public void setShowCallAndMessageMenu(boolean showCallAndMessageMenu) {
        this.showCallAndMessageMenu = showCallAndMessageMenu;
    }

    public boolean isShowCustomerName() {
        return showCustomerName;
    }

    public void setShowCustomerName(boolean showCustomerName) {
        this.showCustomerName = showCustomerName;
    }

    public boolean isAllLinkMan() {
        return allLinkMan;
    }

    public void setAllLinkMan(boolean allLinkMan) {
        this.allLinkMan = allLinkMan;
    }

    public boolean isShowSearchMenu() {
        return showSearchMenu;
    }

    public void setShowSearchMenu(boolean showSearchMenu) {
        this.showSearchMenu = showSearchMenu;
    }

    public boolean isShowAddMenu() {
        return showAddMenu;
    }

    public void setShowAddMenu(boolean showAddMenu) {
        this.showAddMenu = showAddMenu;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
