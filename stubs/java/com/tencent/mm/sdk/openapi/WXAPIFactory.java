/*
 * Stand-in for the old WeChat SDK's factory (com.tencent.mm.sdk.openapi.WXAPIFactory), which no
 * registry serves under this package. There is no WeChat app to pay through: registerApp and
 * sendReq answer false, so nothing is paid.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq request) {
                return false;
            }
        };
    }
}
