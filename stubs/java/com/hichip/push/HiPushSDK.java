/*
 * Stand-in for the HiChip P2P camera SDK's push binding (com.hichip.push.HiPushSDK), which no
 * registry serves. Only the members the app calls; no push server is bound.
 */
package com.hichip.push;

public class HiPushSDK {
    private String pushServer;

    public String getPushServer() {
        return pushServer;
    }

    public interface OnPushResult {
        void pushBindResult(int flag, int modelFlag, int errNo);
    }
}
