/*
 * Stand-in for the HiChip P2P camera SDK's camera (com.hichip.control.HiCamera), which no
 * registry serves. Only the members the app calls. There is no P2P network behind it: connect()
 * leaves the camera connecting (state 1), never logged in, and tells the registered listener so, as
 * it tells a listener that registers later; commands are dropped.
 */
package com.hichip.control;

import android.content.Context;

import com.hichip.callback.ICameraIOSessionCallback;

public class HiCamera {
    /** The SDK's state of a camera that is not connected. */
    public static final int CAMERA_CONNECTION_STATE_DISCONNECTED = 0;
    /** The SDK's state of a camera that is being looked for and has not answered. */
    public static final int CAMERA_CONNECTION_STATE_CONNECTING = 1;
    /** The SDK's state of a camera that is logged in. */
    public static final int CAMERA_CONNECTION_STATE_LOGIN = 4;

    private final String uid;
    private ICameraIOSessionCallback sessionCallback;
    private int connectState = CAMERA_CONNECTION_STATE_DISCONNECTED;

    public HiCamera(Context context, String uid, String username, String password) {
        this.uid = uid;
    }

    public void connect() {
        connectState = CAMERA_CONNECTION_STATE_CONNECTING;
        if (sessionCallback != null) {
            sessionCallback.receiveSessionState(this, connectState);
        }
    }

    public String getUid() {
        return uid;
    }

    public int getConnectState() {
        return connectState;
    }

    /** The lens type the camera reports once logged in (1 is fish-eye); 0 while not connected. */
    public int getmold() {
        return 0;
    }

    public void sendIOCtrl(int command, byte[] data) {
    }

    public void registerIOSessionListener(ICameraIOSessionCallback callback) {
        this.sessionCallback = callback;
        if (callback != null) {
            callback.receiveSessionState(this, connectState);
        }
    }
}
