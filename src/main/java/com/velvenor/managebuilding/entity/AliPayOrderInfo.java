/*
 * Result of an Alipay payment request: the fields inherited from Base plus aliPayParams, the
 * parameter string returned for the payment.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.Base;

/**
 * 代表支付宝支付请求的返回
 */
public class AliPayOrderInfo extends Base {
    private String aliPayParams;

    public String getAliPayParams() {
        return aliPayParams;
    }

    public void setAliPayParams(String aliPayParams) {
        this.aliPayParams = aliPayParams;
    }
}
