/*
 * Parameter object typed on TravelListContent through BaseParams that also carries one
 * EmployeeLoanContent, exposed as itemMain.
 */
package com.velvenor.managebuilding.entity;

public class PurchaseFeeSubDetailParams extends BaseParams<TravelListContent> {
    private EmployeeLoanContent mItemMain;

    public EmployeeLoanContent getItemMain() {
        return mItemMain;
    }

    public void setItemMain(EmployeeLoanContent mItemMain) {
        this.mItemMain = mItemMain;
    }
}
