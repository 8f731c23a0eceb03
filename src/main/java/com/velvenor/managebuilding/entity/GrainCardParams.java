package com.velvenor.managebuilding.entity;

/**
 * Launch params of the grain-card list: the card number to query.
 */
public class GrainCardParams extends BaseParams {
    private String cardNum;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
