package com.velvenor.managebuilding.entity;

/**
 * Filter of the delegated-task list: plan time range and the executor (job number and name).
 */
public class DelegateTaskListParams extends BaseParams {
    private String beginDate;
    private String endDate;
    private String excManCode;
    private String excManName;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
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
