/*
 * Stand-in for the Hikvision VMS SDK (com.hikvision.sdk.VMSNetSDK), which no registry serves.
 * Only the members the app calls. There is no video platform behind it: every operation reports
 * failure (callbacks get onFailure, record and capture return the SDK's failure codes).
 */
package com.hikvision.sdk;

import android.view.SurfaceView;

import com.hikvision.sdk.net.bean.CustomRect;
import com.hikvision.sdk.net.business.OnVMSNetSDKBusiness;

public class VMSNetSDK {
    /** The SDK's return code of a failed capture. */
    public static final int CAPTURE_FAILED = 1006;
    /** The SDK's return code of a failed record start. */
    public static final int RECORD_FAILED = 1008;

    private static final VMSNetSDK INSTANCE = new VMSNetSDK();

    private VMSNetSDK() {
    }

    public static VMSNetSDK getInstance() {
        return INSTANCE;
    }

    /** No platform is connected: reports failure. */
    public void startLiveOpt(int window, String sysCode, SurfaceView surfaceView, int streamType, OnVMSNetSDKBusiness callback) {
        if (callback != null) {
            callback.onFailure();
        }
    }

    public boolean stopLiveOpt(int window) {
        return false;
    }

    /** No platform is connected: reports failure. */
    public void sendPTZCtrlCommand(int window, boolean ptzByWindow, String action, int command, int speed, OnVMSNetSDKBusiness callback) {
        if (callback != null) {
            callback.onFailure();
        }
    }

    public boolean zoomLiveOpt(int window, boolean enable, CustomRect original, CustomRect current) {
        return false;
    }

    public int startLiveRecordOpt(int window, String dir, String fileName) {
        return RECORD_FAILED;
    }

    public boolean stopLiveRecordOpt(int window) {
        return false;
    }

    public int captureLiveOpt(int window, String dir, String fileName) {
        return CAPTURE_FAILED;
    }

    public boolean startLiveAudioOpt(int window) {
        return false;
    }

    public boolean stopLiveAudioOpt(int window) {
        return false;
    }
}
