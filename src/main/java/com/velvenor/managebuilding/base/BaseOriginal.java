package com.velvenor.managebuilding.base;

import java.util.ArrayList;

/**
 * The main list and detail reply: result 1 is success (0 shows message); rows holds a list,
 * data a single record.
 */
public class BaseOriginal<T> {
    private int result;
    private String message;
    private ArrayList<T> rows;
    private T data;
    private String remark;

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

    public ArrayList<T> getRows() {
        return rows;
    }

    public void setRows(ArrayList<T> rows) {
        this.rows = rows;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
