/*
 * Bundles the ten filter values of the department summary into one object. The constructor sets
 * every field once, and only getters follow, so a filter handed between screens cannot change
 * after it is built. Most values come in pairs, a code or id next to its name, plus a start and
 * end date held as text.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * The filter of the department income/expense summary, handed between the list and its search
 * screen.
 */
public class DeptSearchContent implements Serializable {
    private String appDeptCode;
    private String appDeptName;
    /**
     * The dates are strings in whatever format the caller used; they are not parsed or compared
     * here.
     */
    private String startDate;
    private String endDate;
    /**
     * The field names are plural, but each is still a single string; how several certificates are
     * joined in it is up to the callers.
     */
    private String certificateCodes;
    private String certificateNames;
    private String contractId;
    private String contractName;
    private String customerId;
    private String customerName;

    /**
     * All ten parameters are Strings, so swapping two, for example contractId and contractName,
     * compiles and stores wrong values. Because this constructor is declared, there is no
     * no-argument constructor; every field must be passed, with null where unused.
     */
    public DeptSearchContent(String appDeptCode, String appDeptName, String startDate, String endDate,
                             String certificateCodes, String certificateNames, String contractId,
                             String contractName, String customerId, String customerName) {
        this.appDeptCode = appDeptCode;
        this.appDeptName = appDeptName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.certificateCodes = certificateCodes;
        this.certificateNames = certificateNames;
        this.contractId = contractId;
        this.contractName = contractName;
        this.customerId = customerId;
        this.customerName = customerName;
    }

    public String getAppDeptCode() {
        return appDeptCode;
    }

    public String getAppDeptName() {
        return appDeptName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCertificateCodes() {
        return certificateCodes;
    }

    public String getCertificateNames() {
        return certificateNames;
    }

    public String getContractId() {
        return contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }
}
