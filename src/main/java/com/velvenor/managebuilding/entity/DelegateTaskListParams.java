/*
 * Adds the delegated-task filter to the shared BaseParams fields: a Date range and the executor's
 * code and name, all null until set.
 */
package com.velvenor.managebuilding.entity;

import java.util.Date;

/**
 * Filter of the delegated-task list: plan time range and the executor (job number and name).
 */
public class DelegateTaskListParams extends BaseParams {
    /**
     * The begin and end dates are set independently, and nothing here checks their order.
     */
    private Date beginDate;
    private Date endDate;
    /**
     * The code and name are separate fields and are not checked against each other.
     */
    private String excManCode;
    private String excManName;

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getExcManCode() {
        return excManCode;
    }

    public void setExcManCode(String excManCode) {
        this.excManCode = excManCode;
    }

    public String getExcManName() {
        return excManName;
    }

    public void setExcManName(String excManName) {
        this.excManName = excManName;
    }
}
