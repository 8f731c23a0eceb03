/*
 * Pairs a category name with a POUT_AMOUNT string, both stored verbatim and null until set; the
 * upper-case accessor names mirror the fields exactly.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

public class ProjectFeeIntroduce extends BaseModel {

    private String CATEGORY_NAME;
    private String POUT_AMOUNT;

    public String getCATEGORY_NAME() {
        return CATEGORY_NAME;
    }

    public void setCATEGORY_NAME(String CATEGORY_NAME) {
        this.CATEGORY_NAME = CATEGORY_NAME;
    }

    public String getPOUT_AMOUNT() {
        return POUT_AMOUNT;
    }

    public void setPOUT_AMOUNT(String POUT_AMOUNT) {
        this.POUT_AMOUNT = POUT_AMOUNT;
    }
}
