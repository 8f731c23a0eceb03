/*
 * Holds the filter values of a customer need query as plain fields on top of the BaseParams
 * fields. The setters return void, so calls can't be chained as with the fluent setters of
 * CustomerMultiSearchParams.
 */
package com.velvenor.managebuilding.entity;

/**
 * Query of the customer need list. Dates are yyyy-MM-dd text ("" for no bound); dateName names the range.
 */
public class CustomerNeedQueryParams extends BaseParams {
    private String customerName;
    private String customerNeed;
    /**
     * Start and end are stored as given. Nothing checks that startDate is not after endDate or
     * that the text matches the format, so a reversed or malformed range reaches the query
     * unchanged.
     */
    private String startDate;
    private String endDate;
    private String dateName;
    private String customerPropertyCode;
    /**
     * The state code and its name are separate fields with no link; changing one leaves the other
     * as it was, so set both together.
     */
    private String customerStateCode;
    private String customerStateName;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerNeed() {
        return customerNeed;
    }

    public void setCustomerNeed(String customerNeed) {
        this.customerNeed = customerNeed;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDateName() {
        return dateName;
    }

    public void setDateName(String dateName) {
        this.dateName = dateName;
    }

    public String getCustomerPropertyCode() {
        return customerPropertyCode;
    }

    public void setCustomerPropertyCode(String customerPropertyCode) {
        this.customerPropertyCode = customerPropertyCode;
    }

    public String getCustomerStateCode() {
        return customerStateCode;
    }

    public void setCustomerStateCode(String customerStateCode) {
        this.customerStateCode = customerStateCode;
    }

    public String getCustomerStateName() {
        return customerStateName;
    }

    public void setCustomerStateName(String customerStateName) {
        this.customerStateName = customerStateName;
    }
}
