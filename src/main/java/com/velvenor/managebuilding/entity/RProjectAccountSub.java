package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

/**
 * One participant's share of a project account bill (RProjectAccountList.subList): the amount due
 * and the labour cost actually paid. The entries are sent back as JSON (saveProjectAccountBill.ht),
 * so id and participantId are kept to carry the entry's identity through that round trip.
 */
public class RProjectAccountSub extends BaseModel {
    private String id;
    private String participantId;
    private String participantName;
    private String settlementDue;
    private Double laborCost;

    public String getParticipantName() {
        return participantName;
    }

    public String getSettlementDue() {
        return settlementDue;
    }

    public void setSettlementDue(String settlementDue) {
        this.settlementDue = settlementDue;
    }

    public void setLaborCost(Double laborCost) {
        this.laborCost = laborCost;
    }
}
