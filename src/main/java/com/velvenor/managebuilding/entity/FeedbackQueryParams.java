package com.velvenor.managebuilding.entity;

/**
 * Query of the feedback list: the registration date range; the advice kind travels in BaseParams'
 * dataStatus and dataStatusName.
 */
public class FeedbackQueryParams extends BaseParams {
    private String beginregDate;
    private String endregDate;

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
}
