/*
 * Holds the advance expense filter as two Date ranges plus a category code and name. init builds
 * the default filter. Any other value starts null and is set one by one through the setters;
 * nothing checks that a start comes before its end.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

/**
 * The filter of the advance expense list: registration dates (plan), occurrence dates and the
 * expense category.
 */
public class FeeAdvanceQueryParams extends BaseParams {
    private Date planStartTime;
    private Date planEndTime;
    private Date occurrenceStartTime;
    private Date occurrenceEndTime;
    /**
     * The code and name are set separately and are not checked against each other.
     */
    private String expenseCode;
    private String expenseName;

    /**
     * The default filter: registered in the last month up to today; any occurrence date and
     * category.
     */
    public static FeeAdvanceQueryParams init() {
        // Each call returns a new object, so resetting the filter shares no state with earlier
        // filters.
        FeeAdvanceQueryParams params = new FeeAdvanceQueryParams();
        // MyDateUtil.monthsAgo supplies the lower bound, and its time of day comes from that
        // utility.
        params.setPlanStartTime(MyDateUtil.monthsAgo(1));
        // The upper bound is the moment init runs, not the end of today. For example, a call at
        // 10:00 stops the range at 10:00.
        params.setPlanEndTime(new Date());
        return params;
    }

    public Date getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(Date planStartTime) {
        this.planStartTime = planStartTime;
    }

    public Date getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(Date planEndTime) {
        this.planEndTime = planEndTime;
    }

    public Date getOccurrenceStartTime() {
        return occurrenceStartTime;
    }

    public void setOccurrenceStartTime(Date occurrenceStartTime) {
        this.occurrenceStartTime = occurrenceStartTime;
    }

    public Date getOccurrenceEndTime() {
        return occurrenceEndTime;
    }

    public void setOccurrenceEndTime(Date occurrenceEndTime) {
        this.occurrenceEndTime = occurrenceEndTime;
    }

    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getExpenseName() {
        return expenseName;
    }

    public void setExpenseName(String expenseName) {
        this.expenseName = expenseName;
    }
}
