/*
 * Stand-in for the Alipay SDK's payment task (com.alipay.sdk.app.PayTask). There is no Alipay
 * app or service to pay through: payV2 answers resultStatus 6001 (not paid), never 9000.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
