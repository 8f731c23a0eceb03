/*
 * Holds a quantity reply: total as text and a list of NumberContent rows, each carrying one
 * moutNumber. Total and rows are set independently, so rows may be null or empty even when total
 * is set, and callers must check rows before reading the first entry.
 */
package com.velvenor.managebuilding.entity;

import java.util.ArrayList;

/**
 * Reply of a quantity look-up: total is the number of rows ("0" none, "1" one).
 */
public class NumberOriginal {
    private String total;
    private ArrayList<NumberContent> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<NumberContent> getRows() {
        return rows;
    }

    public void setRows(ArrayList<NumberContent> rows) {
        this.rows = rows;
    }

    /**
     * One quantity.
     */
    public static class NumberContent {
        private String moutNumber;

        public String getMoutNumber() {
            return moutNumber;
        }

        public void setMoutNumber(String moutNumber) {
            this.moutNumber = moutNumber;
        }
    }
}
