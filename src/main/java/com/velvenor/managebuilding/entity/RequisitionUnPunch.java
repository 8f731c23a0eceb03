/*
 * Plain record of one missed-punch request: five String fields with matching getters and setters,
 * no validation and no logic. The witness is held as an id/name pair set separately, so the two
 * can disagree.
 */
package com.velvenor.managebuilding.entity;

/**
 * Detail of one missed-punch request: punchKind "RegIn" or "RegOut", the time and the witness.
 */
public class RequisitionUnPunch {
    /**
     * Free text; nothing here restricts it to particular values, so callers comparing it must
     * handle anything else, including null.
     */
    private String punchKind;
    private String unpunchReason;
    /**
     * Time kept as raw text with no parsing or format check.
     */
    private String actTime;
    /**
     * Id and name of the same person are separate fields; setting one leaves the other unchanged.
     */
    private String demonstrateStaffId;
    private String demonstrateStaffName;

    public String getPunchKind() {
        return punchKind;
    }

    public void setPunchKind(String punchKind) {
        this.punchKind = punchKind;
    }

    public String getUnpunchReason() {
        return unpunchReason;
    }

    public void setUnpunchReason(String unpunchReason) {
        this.unpunchReason = unpunchReason;
    }

    public String getActTime() {
        return actTime;
    }

    public void setActTime(String actTime) {
        this.actTime = actTime;
    }

    public String getDemonstrateStaffId() {
        return demonstrateStaffId;
    }

    public void setDemonstrateStaffId(String demonstrateStaffId) {
        this.demonstrateStaffId = demonstrateStaffId;
    }

    public String getDemonstrateStaffName() {
        return demonstrateStaffName;
    }

    public void setDemonstrateStaffName(String demonstrateStaffName) {
        this.demonstrateStaffName = demonstrateStaffName;
    }
}
