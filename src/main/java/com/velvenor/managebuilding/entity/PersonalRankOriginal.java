package com.velvenor.managebuilding.entity;

/**
 * Reply of the personal ranking (getlistforwebsum): rows is one PersonalRank, not a list.
 */
public class PersonalRankOriginal {
    private PersonalRank rows;

    public PersonalRank getRows() {
        return rows;
    }

    public void setRows(PersonalRank rows) {
        this.rows = rows;
    }
}
