// Stand-in for king zxing-lite 1.1.x (not served by any registry): only the members the app calls.
package com.king.zxing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The scan screen host. This stand-in shows the subclass's layout and keeps the scan settings; it
 * runs no camera preview or decoder, so a result reaches onResultCallback only when a caller
 * passes one in.
 */
public class CaptureActivity extends AppCompatActivity {
    private CaptureHelper mCaptureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        mCaptureHelper = new CaptureHelper();
    }

    /** The layout of the scan screen. */
    public int getLayoutId() {
        return 0;
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    /**
     * Receives a decoded text. Returns true when the subclass handled it; otherwise the screen
     * closes (unless scanning is continuous).
     */
    public boolean onResultCallback(String result) {
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        if (mCaptureHelper != null) {
            mCaptureHelper.getCameraManager().closeDriver();
        }
        super.onDestroy();
    }
}
