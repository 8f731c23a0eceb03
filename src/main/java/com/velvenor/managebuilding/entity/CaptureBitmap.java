package com.velvenor.managebuilding.entity;

/**
 * Reply of the 51See SDK's snapshot call: err (0 is success) and the picture in Base64.
 */
public class CaptureBitmap {
    private int err;
    private String picBase64;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public String getPicBase64() {
        return picBase64;
    }

    public void setPicBase64(String picBase64) {
        this.picBase64 = picBase64;
    }
}
