// Stand-in for king zxing-lite 1.1.x (not served by any registry): only the members the app calls.
package com.king.zxing;

import com.google.zxing.BarcodeFormat;
import com.king.zxing.camera.CameraManager;

import java.util.Collection;

/** The scan settings of a capture screen and its camera. */
public class CaptureHelper {
    private final CameraManager cameraManager = new CameraManager();
    /**
     * These settings are only stored in this stub and nothing reads them, unlike zxing-lite, whose
     * helper applies them to its beep, vibration and decoding.
     */
    private boolean playBeep;
    private boolean vibrate;
    private String characterSet;
    private Collection<BarcodeFormat> decodeFormats;
    private boolean supportVerticalCode;
    private boolean continuousScan;

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper characterSet(String characterSet) {
        this.characterSet = characterSet;
        return this;
    }

    public CaptureHelper decodeFormats(Collection<BarcodeFormat> decodeFormats) {
        this.decodeFormats = decodeFormats;
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }
}
