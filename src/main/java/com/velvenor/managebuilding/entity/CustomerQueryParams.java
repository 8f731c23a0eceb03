/*
 * Holds customer list filters and screen flags as plain fields on top of BaseParams. Its one
 * derived read, getClassifyTypeName, takes the name from the chosen ZTreeNode instead of storing
 * it. Filter values are kept as given, with no checks or links between them, and each boolean
 * starts false.
 */
package com.velvenor.managebuilding.entity;

/**
 * Query of the customer lists: property, type, name, contact, registration date range (yyyy-MM-dd
 * text), person in charge, status and the classification node; the show flags choose which rows the
 * search screen offers.
 */
public class CustomerQueryParams extends BaseParams {
    private String customerPropertyCode;
    private String customerTypeCode;
    private String customerTypeName;
    private String customerName;
    private String customerContact;
    /**
     * Begin and end are stored as given; nothing checks their order or format, so a begin after
     * the end reaches the query unchanged.
     */
    private String regBeginDate;
    private String regEndDate;
    /**
     * The ids and names of the persons in charge are one String each. This class does no splitting
     * and never keeps the two in step, so set both together.
     */
    private String chargeManIds;
    private String chargeManNames;
    /**
     * customerStatus and customerStatusName, like customerTypeCode and customerTypeName, pair a
     * value with its text and are set independently.
     */
    private String customerStatus;
    private String customerStatusName;
    /**
     * Holds the whole node; null means no classification is chosen, which getClassifyTypeName
     * turns into a null name.
     */
    private ZTreeNode classifyType;
    /**
     * The four booleans default to false when never set. showclassify keeps its lower-case c, so
     * its accessors are isShowclassify and setShowclassify.
     */
    private boolean showclassify;
    private boolean showContact;
    private boolean showRegDate;
    private boolean forbiddenState;

    public String getCustomerPropertyCode() {
        return customerPropertyCode;
    }

    public void setCustomerPropertyCode(String customerPropertyCode) {
        this.customerPropertyCode = customerPropertyCode;
    }

    public String getCustomerTypeCode() {
        return customerTypeCode;
    }

    public void setCustomerTypeCode(String customerTypeCode) {
        this.customerTypeCode = customerTypeCode;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        this.customerTypeName = customerTypeName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerContact() {
        return customerContact;
    }

    public void setCustomerContact(String customerContact) {
        this.customerContact = customerContact;
    }

    public String getRegBeginDate() {
        return regBeginDate;
    }

    public void setRegBeginDate(String regBeginDate) {
        this.regBeginDate = regBeginDate;
    }

    public String getRegEndDate() {
        return regEndDate;
    }

    public void setRegEndDate(String regEndDate) {
        this.regEndDate = regEndDate;
    }

    public String getChargeManIds() {
        return chargeManIds;
    }

    public void setChargeManIds(String chargeManIds) {
        this.chargeManIds = chargeManIds;
    }

    public String getChargeManNames() {
        return chargeManNames;
    }

    public void setChargeManNames(String chargeManNames) {
        this.chargeManNames = chargeManNames;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getCustomerStatusName() {
        return customerStatusName;
    }

    public void setCustomerStatusName(String customerStatusName) {
        this.customerStatusName = customerStatusName;
    }

    public ZTreeNode getClassifyType() {
        return classifyType;
    }

    public void setClassifyType(ZTreeNode classifyType) {
        this.classifyType = classifyType;
    }

    public boolean isShowclassify() {
        return showclassify;
    }

    public void setShowclassify(boolean showclassify) {
        this.showclassify = showclassify;
    }

    public boolean isShowContact() {
        return showContact;
    }

    public void setShowContact(boolean showContact) {
        this.showContact = showContact;
    }

    public boolean isShowRegDate() {
        return showRegDate;
    }

    public void setShowRegDate(boolean showRegDate) {
        this.showRegDate = showRegDate;
    }

    public boolean isForbiddenState() {
        return forbiddenState;
    }

    public void setForbiddenState(boolean forbiddenState) {
        this.forbiddenState = forbiddenState;
    }

    /**
     * The name of the chosen classification node, or null when none is chosen.
     */
    public String getClassifyTypeName() {
        // The name is read from the node on each call rather than copied into a field, so there is
        // no second name value to keep in step. With a node named "Retail" set, the result is
        // "Retail"; after setClassifyType(null) it is null.
        return classifyType == null ? null : classifyType.getName();
    }
}
