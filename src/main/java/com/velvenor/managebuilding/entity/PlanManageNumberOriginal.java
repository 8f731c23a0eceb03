package com.velvenor.managebuilding.entity;

/**
 * Reply of the schedule counters: rows is one PlanManageNumber.
 */
public class PlanManageNumberOriginal {
    private int result;
    private PlanManageNumber rows;

    public int getResult() {
        return result;
    }

    public PlanManageNumber getRows() {
        return rows;
    }
}
