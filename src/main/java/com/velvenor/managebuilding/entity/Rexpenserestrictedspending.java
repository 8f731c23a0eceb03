/*
 * Record of one expense declaration, mostly Strings plus two Double amounts and a primitive long
 * runId. Getters and setters are not symmetric. The ids (peimbursementPersonId, expenseCategoryId,
 * personinChargeId, regStaffId) have setters only, while mainId and runId have getters only. The
 * display names beside those ids have both. Because no field is transient, Java serialization
 * carries every field, including the ones with no getter.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One advance expense declaration (rexpenserestrictedspending): who spends, the expense category,
 * when, the budget and the actual cost, and its approval status (datastatus) and process (runId).
 * It is sent back to the server field by field, so the field names are the request's names.
 */
public class Rexpenserestrictedspending implements Serializable {
    /**
     * Identifier with both getter and setter; mainId below has only a getter.
     */
    private String id;
    private String mainId;
    /**
     * Primitive long with no setter, so it reads as 0 unless filled from outside this class.
     */
    private long runId;
    /**
     * Person id can only be set here; the name beside it is the readable half of the pair.
     */
    private String peimbursementPersonId;
    private String peimbursementPersonName;
    /**
     * Department as free text, with no code field beside it.
     */
    private String localDepartment;
    /**
     * Category id has a setter only; the category name is the field that can be read back.
     */
    private String expenseCategoryId;
    private String expenseCategoryName;
    /**
     * Time as raw text; not parsed or checked.
     */
    private String occurrenceTime;
    /**
     * Boxed Doubles, so either amount may be null; unboxing before a value is set throws
     * NullPointerException. Nothing compares the cost with the budget.
     */
    private Double budgetAmount;
    private Double costAmount;
    /**
     * Person-in-charge id has a setter only; the name is stored separately and may disagree with
     * it.
     */
    private String personinChargeId;
    private String personinChargeName;
    private String expenseExplanation;
    private String remark;
    /**
     * Registering staff id has a setter only, with the name and date as readable fields.
     */
    private String regStaffId;
    private String regStaffName;
    private String regDate;
    /**
     * Status as text that is not interpreted in this class.
     */
    private String datastatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainId() {
        return mainId;
    }

    /**
     * Returns 0 when no value was ever filled in, since the field is primitive.
     */
    public long getRunId() {
        return runId;
    }

    public void setPeimbursementPersonId(String peimbursementPersonId) {
        this.peimbursementPersonId = peimbursementPersonId;
    }

    public String getPeimbursementPersonName() {
        return peimbursementPersonName;
    }

    public void setPeimbursementPersonName(String peimbursementPersonName) {
        this.peimbursementPersonName = peimbursementPersonName;
    }

    public String getLocalDepartment() {
        return localDepartment;
    }

    public void setLocalDepartment(String localDepartment) {
        this.localDepartment = localDepartment;
    }

    public void setExpenseCategoryId(String expenseCategoryId) {
        this.expenseCategoryId = expenseCategoryId;
    }

    public String getExpenseCategoryName() {
        return expenseCategoryName;
    }

    public void setExpenseCategoryName(String expenseCategoryName) {
        this.expenseCategoryName = expenseCategoryName;
    }

    public String getOccurrenceTime() {
        return occurrenceTime;
    }

    public void setOccurrenceTime(String occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }

    public Double getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(Double budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    public Double getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(Double costAmount) {
        this.costAmount = costAmount;
    }

    public void setPersoninChargeId(String personinChargeId) {
        this.personinChargeId = personinChargeId;
    }

    public String getPersoninChargeName() {
        return personinChargeName;
    }

    public void setPersoninChargeName(String personinChargeName) {
        this.personinChargeName = personinChargeName;
    }

    public String getExpenseExplanation() {
        return expenseExplanation;
    }

    public void setExpenseExplanation(String expenseExplanation) {
        this.expenseExplanation = expenseExplanation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getDatastatus() {
        return datastatus;
    }

    public void setDatastatus(String datastatus) {
        this.datastatus = datastatus;
    }
}
