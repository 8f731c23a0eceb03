/*
 * Holds a monthly and a yearly ranking, both as text, so callers must parse them before comparing.
 */
package com.velvenor.managebuilding.entity;

public class PersonalRank {
    private String monthranking;
    private String yearranking;
    public String getMonthranking() {
        return monthranking;
    }
    public void setMonthranking(String monthranking) {
        this.monthranking = monthranking;
    }
    public String getYearranking() {
        return yearranking;
    }
    public void setYearranking(String yearranking) {
        this.yearranking = yearranking;
    }
}
