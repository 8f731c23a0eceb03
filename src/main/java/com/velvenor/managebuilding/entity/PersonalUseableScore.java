package com.velvenor.managebuilding.entity;

/**
 * Reply of getCurLimitValue: the reward and penalty points still to be given out this period,
 * and the sum of the current year.
 */
public class PersonalUseableScore {
    private String currentRewvalue;
    private String currentPunvalue;
    private String cownyearSumvalue;

    public String getCurrentRewvalue() {
        return currentRewvalue;
    }

    public void setCurrentRewvalue(String currentRewvalue) {
        this.currentRewvalue = currentRewvalue;
    }

    public String getCurrentPunvalue() {
        return currentPunvalue;
    }

    public void setCurrentPunvalue(String currentPunvalue) {
        this.currentPunvalue = currentPunvalue;
    }

    public String getCownyearSumvalue() {
        return cownyearSumvalue;
    }

    public void setCownyearSumvalue(String cownyearSumvalue) {
        this.cownyearSumvalue = cownyearSumvalue;
    }
}
