package com.velvenor.managebuilding.entity;

/**
 * 结算信息: one settlement row (payee name, amount in 元, date) shown by SettlementInfoAdapter.
 */
public class SettlementInfo {
    private String name;
    private String cost;
    private String date;

    public String getName() {
        return name;
    }

    public String getCost() {
        return cost;
    }

    public String getDate() {
        return date;
    }
}
