/*
 * Carries the need rows together with two name-value lists. There are only getters and no
 * initializers, so each list stays null until written directly; check for null before iterating.
 */
package com.velvenor.managebuilding.entity;

import java.util.ArrayList;

/**
 * Customer need list reply, with the month and stage counts.
 */
public class CustomerNeedOriginal {
    private ArrayList<CustomerNeed> rows;
    private ArrayList<NamevaluePair> timeRows;
    private ArrayList<NamevaluePair> statusRows;

    public ArrayList<CustomerNeed> getRows() {
        return rows;
    }

    public ArrayList<NamevaluePair> getTimeRows() {
        return timeRows;
    }

    public ArrayList<NamevaluePair> getStatusRows() {
        return statusRows;
    }
}
