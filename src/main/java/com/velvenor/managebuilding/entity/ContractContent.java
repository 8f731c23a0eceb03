/*
 * A Serializable holder for one contract's name, code, kind and ID, all kept as Strings.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

public class ContractContent implements Serializable {
    private String CONTRACT_NAME;
    private String CONTRACT_CODE;
    private String CONTRACT_KIND;
    private String ID;

    public ContractContent() {
    }

    /**
     * The parameters come in the order name, ID, kind, code, which differs from the order of the
     * fields. For example, new ContractContent("A","7","K","C1") gives ID "7" and CONTRACT_CODE
     * "C1".
     */
    public ContractContent(String CONTRACT_NAME,String ID,String CONTRACT_KIND,String CONTRACT_CODE){
        this.CONTRACT_NAME=CONTRACT_NAME;
        this.ID=ID;
        this.CONTRACT_KIND=CONTRACT_KIND;
        this.CONTRACT_CODE=CONTRACT_CODE;
    }
    public String getCONTRACT_KIND() {
        return CONTRACT_KIND;
    }

    public void setCONTRACT_KIND(String CONTRACT_KIND) {
        this.CONTRACT_KIND = CONTRACT_KIND;
    }

    public String getCONTRACT_CODE() {
        return CONTRACT_CODE;
    }

    public void setCONTRACT_CODE(String CONTRACT_CODE) {
        this.CONTRACT_CODE = CONTRACT_CODE;
    }

    public String getCONTRACT_NAME() {
        return CONTRACT_NAME;
    }

    public void setCONTRACT_NAME(String CONTRACT_NAME) {
        this.CONTRACT_NAME = CONTRACT_NAME;
    }
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
