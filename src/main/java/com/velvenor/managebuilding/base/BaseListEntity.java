package com.velvenor.managebuilding.base;

import java.util.ArrayList;

/**
 * A reply that carries only rows.
 */
public class BaseListEntity<T> {
    private ArrayList<T> rows;

    public ArrayList<T> getRows() {
        return rows;
    }

    public void setRows(ArrayList<T> rows) {
        this.rows = rows;
    }
}
