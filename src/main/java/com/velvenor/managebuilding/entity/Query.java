/*
 * Bundles list filter values for a query: a form status and a registration time, each as a key and
 * value pair, plus a start and an end for the receipt time. It implements Serializable but
 * declares no serialVersionUID, so the JVM derives one from the class shape, and adding or
 * changing a field changes that id.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * query查询条件
 */
public class Query implements Serializable{

    private String dataStatusKey;//表单状态key

    private String dataStatusValue;//表单状态值

    private String registerTimeKey;//注册时间key

    private String registerTimeValue;//注册时间值

    /**
     * Start and end are separate Strings; nothing here checks that either is set or that start
     * comes before end.
     */
    private String receiptStartTime;//接单时间 起始

    private String receiptEndTime;//接单时间 结束

    /**
     * Leaves all six fields null; setters fill them one at a time.
     */
    public Query() {
    }

    /**
     * Takes the six values in field order; since all are Strings, swapping a key with its value or
     * start with end compiles and silently stores them in the wrong fields.
     */
    public Query(String dataStatusKey, String dataStatusValue, String registerTimeKey, String registerTimeValue, String receiptStartTime, String receiptEndTime) {
        this.dataStatusKey = dataStatusKey;
        this.dataStatusValue = dataStatusValue;
        this.registerTimeKey = registerTimeKey;
        this.registerTimeValue = registerTimeValue;
        this.receiptStartTime = receiptStartTime;
        this.receiptEndTime = receiptEndTime;
    }

    public String getRegisterTimeKey() {
        return registerTimeKey;
    }

    public void setRegisterTimeKey(String registerTimeKey) {
        this.registerTimeKey = registerTimeKey;
    }

    public String getDataStatusKey() {
        return dataStatusKey;
    }

    public void setDataStatusKey(String dataStatusKey) {
        this.dataStatusKey = dataStatusKey;
    }

    public String getDataStatusValue() {
        return dataStatusValue;
    }

    public void setDataStatusValue(String dataStatusValue) {
        this.dataStatusValue = dataStatusValue;
    }

    public String getRegisterTimeValue() {
        return registerTimeValue;
    }

    public void setRegisterTimeValue(String registerTimeValue) {
        this.registerTimeValue = registerTimeValue;
    }

    public String getReceiptStartTime() {
        return receiptStartTime;
    }

    public void setReceiptStartTime(String receiptStartTime) {
        this.receiptStartTime = receiptStartTime;
    }

    public String getReceiptEndTime() {
        return receiptEndTime;
    }

    public void setReceiptEndTime(String receiptEndTime) {
        this.receiptEndTime = receiptEndTime;
    }
}
