/*
 * Maps the prepay reply onto four string fields whose snake_case names match the reply keys, so a
 * mapper that binds by field name fills them without renaming; every field has a plain getter and
 * setter.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * WeChat pay order reply (unified order): result code, nonce, merchant id, prepay id.
 */
public class TencentPay implements Serializable {
    private String nonce_str;
    private String mch_id;
    private String prepay_id;
    /**
     * result_code is text, so any success test is a string comparison.
     */
    private String result_code;

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }
}
