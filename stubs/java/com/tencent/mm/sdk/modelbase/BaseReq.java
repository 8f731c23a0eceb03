/*
 * Stand-in for the old WeChat SDK's request base (com.tencent.mm.sdk.modelbase.BaseReq), which no
 * registry serves under this package. Only what the app's calls need.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract boolean checkArgs();
}
