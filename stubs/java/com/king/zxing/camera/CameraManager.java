// Stand-in for king zxing-lite 1.1.x (not served by any registry): only the members the app calls.
package com.king.zxing.camera;

import android.hardware.Camera;

/** Opens the back camera when it is first asked for, and releases it. */
public final class CameraManager {
    private OpenCamera openCamera;

    public synchronized OpenCamera getOpenCamera() {
        if (openCamera == null) {
            openCamera = new OpenCamera(Camera.open());
        }
        return openCamera;
    }

    public synchronized void closeDriver() {
        if (openCamera != null) {
            openCamera.getCamera().release();
            openCamera = null;
        }
    }
}
