/*
 * Stand-in for the Hikvision VMS SDK's callback class (com.hikvision.sdk.net.business.OnVMSNetSDKBusiness),
 * which no registry serves. Only the members the app overrides.
 */
package com.hikvision.sdk.net.business;

public class OnVMSNetSDKBusiness {
    public void onFailure() {
    }

    public void onSuccess(Object result) {
    }
}
