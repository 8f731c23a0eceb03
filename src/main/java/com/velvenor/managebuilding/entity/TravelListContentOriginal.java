/*
 * Wraps rows of TravelListContent in a list that starts empty; setRows stores the given list
 * itself, null included.
 */
package com.velvenor.managebuilding.entity;

import java.util.ArrayList;
import java.util.List;

public class TravelListContentOriginal {
    private List<TravelListContent> rows = new ArrayList();
    private String total;

    public List<TravelListContent> getRows() {
        return this.rows;
    }

    public void setRows(List<TravelListContent> rows) {
        this.rows = rows;
    }
}
