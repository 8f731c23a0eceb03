/*
 * Holds a decoded list or tree reply: rows with the records, rootId naming the root node of a
 * tree, result and message for the outcome, and data for any extra payload.
 */
package com.velvenor.managebuilding.base;

import java.util.ArrayList;

/**
 * List and tree reply: rows, and for trees the id of the root node (rootId).
 */
public class BaseArray<T> {
    private ArrayList<T> rows;
    private String rootId;
    private int result;
    private String message;
    /**
     * Typed as Object, so readers must cast it to whatever the reply carries.
     */
    private Object data;

    public ArrayList<T> getRows() {
        return rows;
    }

    public void setRows(ArrayList<T> rows) {
        this.rows = rows;
    }

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
