/*
 * Holds a decoded detail reply: one record in data, with result and message telling the outcome.
 */
package com.velvenor.managebuilding.base;

/**
 * Detail reply: one record in data; result 1 is success.
 */
public class BaseObject<T> {
    /**
     * Stays null until setData is called, so a reply without a record leaves it empty.
     */
    private T data;
    private int result;
    private String message;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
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
}
