package com.velvenor.managebuilding.entity;

/**
 * Filters of the project contract lists: the project (id and name in BaseParams), the contract's
 * name, code and kind, and the year of signing.
 */
public class ContractQueryParams extends BaseParams {
    private String contractName;
    private String contractCode;
    private String contractKind;
    private String contractKindName;
    private String signYear;

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractKind() {
        return contractKind;
    }

    public void setContractKind(String contractKind) {
        this.contractKind = contractKind;
    }

    public String getContractKindName() {
        return contractKindName;
    }

    public void setContractKindName(String contractKindName) {
        this.contractKindName = contractKindName;
    }

    public String getSignYear() {
        return signYear;
    }

    public void setSignYear(String signYear) {
        this.signYear = signYear;
    }
}
