package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.Base;

/**
 * Reply of the device QR-code scan: result 1 means the device has no contract yet, 2 that it has
 * one (contractId), 0 an error (message).
 */
public class PlanStatusOriginal extends Base {
    private String contractId;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}
