/*
 * Holds one contract-project relation row as settable strings, keeping the relation's id apart
 * from the fields that describe the contract.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One row of rContractProjectRelation: a contract related to a project. id is the relation's own
 * id (deleted by deleteInfo); the other fields describe the contract.
 */
public class ContractRelation implements Serializable {
    /**
     * This id belongs to the relation row, not to the contract, and the class has no separate
     * contract id field; code that needs to address the contract cannot take it from here.
     */
    private String id;
    private String contractCode;
    private String contractName;
    private String contractKindName;
    private String partName;
    private String signManName;
    /**
     * The sign date is text in whatever form the reply gives; it is neither parsed nor checked, so
     * sorting or comparing by date needs parsing first.
     */
    private String contractSignDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractKindName() {
        return contractKindName;
    }

    public void setContractKindName(String contractKindName) {
        this.contractKindName = contractKindName;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getSignManName() {
        return signManName;
    }

    public void setSignManName(String signManName) {
        this.signManName = signManName;
    }

    public String getContractSignDate() {
        return contractSignDate;
    }

    public void setContractSignDate(String contractSignDate) {
        this.contractSignDate = contractSignDate;
    }
}
