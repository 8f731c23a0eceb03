/*
 * Extends BaseOriginal typed with ProjectFeeIntroduce and adds nine String totals and labels for a
 * project's fees. Each value is stored exactly as set, and none is computed from the others here.
 * Any arithmetic among the budget, direct, indirect, pout, over, contract and profit amounts
 * therefore happens outside this class.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

public class ProjectFeeIntroduceOriginal extends BaseOriginal<ProjectFeeIntroduce> {

    /**
     * All amounts are text, so callers must parse them before doing arithmetic and decide how to
     * treat null, empty or non-numeric values.
     */
    private String budgetAmount;
    private String directAmount;
    private String indirectAmount;
    private String poutAmount;
    private String overAmount;
    private String contractAmount;
    private String profitAmount;
    /**
     * strBudget and strPay are plain strings kept alongside the amounts; this class gives them no
     * format and no link to budgetAmount or poutAmount.
     */
    private String strBudget;
    private String strPay;

    public String getOverAmount() {
        return overAmount;
    }

    public void setOverAmount(String overAmount) {
        this.overAmount = overAmount;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(String profitAmount) {
        this.profitAmount = profitAmount;
    }

    public String getStrBudget() {
        return strBudget;
    }

    public void setStrBudget(String strBudget) {
        this.strBudget = strBudget;
    }

    public String getStrPay() {
        return strPay;
    }

    public void setStrPay(String strPay) {
        this.strPay = strPay;
    }

    public String getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(String budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    public String getDirectAmount() {
        return directAmount;
    }

    public void setDirectAmount(String directAmount) {
        this.directAmount = directAmount;
    }

    public String getIndirectAmount() {
        return indirectAmount;
    }

    public void setIndirectAmount(String indirectAmount) {
        this.indirectAmount = indirectAmount;
    }

    public String getPoutAmount() {
        return poutAmount;
    }

    public void setPoutAmount(String poutAmount) {
        this.poutAmount = poutAmount;
    }
}
