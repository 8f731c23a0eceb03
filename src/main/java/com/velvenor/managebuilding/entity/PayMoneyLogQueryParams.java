/*
 * Holds the query filters for PayMoneyLog lookups: a date range, a query type, an order number and
 * a fromUser flag. The two-argument constructor sets only queryType and fromUser. The dates and
 * order number stay null until their setters run.
 */
package com.velvenor.managebuilding.entity;

public class PayMoneyLogQueryParams extends BaseParams<PayMoneyLog> {
    private String startDate;
    private String endDate;
    private String queryType;
    private String orderNo;

    public PayMoneyLogQueryParams() {
        super();
    }

    /**
     * Leaves startDate, endDate and orderNo null; the no-argument form leaves fromUser false.
     */
    public PayMoneyLogQueryParams(String queryType, boolean fromUser) {
        this.queryType = queryType;
        this.fromUser = fromUser;
    }

    private boolean fromUser;

    public boolean isFromUser() {
        return fromUser;
    }

    public void setFromUser(boolean fromUser) {
        this.fromUser = fromUser;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Unlike the other setters, this one returns this, so it can be chained after construction.
     */
    public PayMoneyLogQueryParams setQueryType(String queryType){
        this.queryType=queryType;
        return this;
    }

    public String getQueryType() {
        return queryType;
    }

    public String getStartDate() {
        return startDate;
    }


    public String getEndDate() {
        return endDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
