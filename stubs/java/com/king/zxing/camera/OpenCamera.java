// Stand-in for king zxing-lite 1.1.x (not served by any registry): only the members the app calls.
package com.king.zxing.camera;

import android.hardware.Camera;

/** The opened camera. */
public final class OpenCamera {
    private final Camera camera;

    public OpenCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
