/*
 * Stand-in for the HiChip P2P camera SDK's session callback (com.hichip.callback.ICameraIOSessionCallback),
 * which no registry serves. Only the members the app implements.
 */
package com.hichip.callback;

import com.hichip.control.HiCamera;

public interface ICameraIOSessionCallback {
    void receiveSessionState(HiCamera camera, int state);

    void receiveIOCtrlData(HiCamera camera, int command, byte[] data, int status);
}
