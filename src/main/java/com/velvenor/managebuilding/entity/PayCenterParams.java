/*
 * Holds the state for a payment step: order ID and number, amount, bill name, description, the
 * chosen pay way as code and name, and a loading flag. Every member is a plain field with a getter
 * and setter.
 */
package com.velvenor.managebuilding.entity;

public class PayCenterParams extends BaseParams {

    /**
     * False until set; the class only stores this flag and never changes it by itself.
     */
    private boolean wechatPayLoading;

    public boolean isWechatPayLoading() {
        return wechatPayLoading;
    }

    public void setWechatPayLoading(boolean wechatPayLoading) {
        this.wechatPayLoading = wechatPayLoading;
    }

    private String mOrderId;
    /**
     * Boxed Double, so getMoney returns null until setMoney is called, and unboxing that null into
     * a double throws NullPointerException.
     */
    private Double mMoney;
    private String mBillName;
    private String mPayWayCode;

    public String getDescribe() {
        return mDescribe;
    }

    public void setDescribe(String describe) {
        mDescribe = describe;
    }

    private String mDescribe;
    private String mPayWayName;
    private String mOrderNo;

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public void setMoney(Double money) {
        mMoney = money;
    }

    public Double getMoney() {
        return mMoney;
    }

    public void setBillName(String billName) {
        mBillName = billName;
    }

    public String getBillName() {
        return mBillName;
    }

    public void setPayWayCode(String payWayCode) {
        mPayWayCode = payWayCode;
    }

    public String getPayWayCode() {
        return mPayWayCode;
    }

    public void setPayWayName(String payWayName) {
        mPayWayName = payWayName;
    }

    public String getPayWayName() {
        return mPayWayName;
    }

    public void setOrderNo(String orderNo) {
        mOrderNo = orderNo;
    }

    public String getOrderNo() {
        return mOrderNo;
    }
}
