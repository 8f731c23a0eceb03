/*
 * Carries two amount strings for a project fee, stored and returned unchanged; both stay null
 * until set and are never parsed or checked here.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

/**
 * 项目费用基本数据类
 */
public class ProjectFee extends BaseModel {
    private String budgetAmount;
    private String poutAmount;

    public String getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(String budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    public String getPoutAmount() {
        return poutAmount;
    }

    public void setPoutAmount(String poutAmount) {
        this.poutAmount = poutAmount;
    }
}
