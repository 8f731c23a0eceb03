/*
 * Carries the order list filters as text fields on top of BaseParams, each with a plain getter and
 * setter; unset filters stay null.
 */
package com.velvenor.managebuilding.entity;

/**
 * Filters of the order lists: registration date range, customer, status and registrant.
 */
public class OrderQueryParams extends BaseParams {
    /**
     * The begin and end dates are independent text fields: neither is parsed here, and their order
     * is not enforced.
     */
    private String beginregDate;
    private String endregDate;
    private String customerName;
    private String dataStatusId;
    /**
     * The registrant is held both by name and by id; the two are set separately and are not kept
     * in step here.
     */
    private String regStaffName;
    private String regStaffId;

    public String getBeginregDate() {
        return beginregDate;
    }

    public void setBeginregDate(String beginregDate) {
        this.beginregDate = beginregDate;
    }

    public String getEndregDate() {
        return endregDate;
    }

    public void setEndregDate(String endregDate) {
        this.endregDate = endregDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDataStatusId() {
        return dataStatusId;
    }

    public void setDataStatusId(String dataStatusId) {
        this.dataStatusId = dataStatusId;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }
}
