package com.velvenor.managebuilding.base;

import java.util.ArrayList;

/**
 * List reply whose result is the string "1" or "0"; data, where sent, is a list of the same
 * records as rows.
 */
public class BaseEntity<T> {
    private ArrayList<T> rows;
    private String result;
    private String message;
    private ArrayList<T> data;

    public ArrayList<T> getRows() {
        return rows;
    }

    public void setRows(ArrayList<T> rows) {
        this.rows = rows;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }
}
