/*
 * Holds one summary record as eleven strings with getters only, so every value comes from
 * field-based mapping and stays fixed afterwards through this API.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * An income/expense summary record.
 */
public class rExpenseInExpMain implements Serializable {
    private String categoryName;
    /**
     * toutAmount, poutAmount and billAmount are text, not numbers, so totals must parse them and
     * deal with null or malformed values.
     */
    private String toutAmount;
    private String applicantName;
    /**
     * applyTime is an unparsed string, so ordering by it compares text, not time.
     */
    private String applyTime;
    private String expenseDesc;
    private String poutAmount;
    private String billAmount;
    private String remark;
    private String certificateNo;
    private String contractProjectName;
    private String id;

    public String getCategoryName() {
        return categoryName;
    }

    public String getToutAmount() {
        return toutAmount;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getExpenseDesc() {
        return expenseDesc;
    }

    public String getPoutAmount() {
        return poutAmount;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getContractProjectName() {
        return contractProjectName;
    }

    public String getId() {
        return id;
    }
}
