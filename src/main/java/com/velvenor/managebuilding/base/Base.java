package com.velvenor.managebuilding.base;

/**
 * Reply of a save, delete or status call: result 1 is success, 0 failure with message; cause
 * carries extra text such as the new record's id.
 */
public class Base {
    private int result;
    private String message;
    private String cause;
    private boolean success;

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

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
