/*
 * Customises a QR code capture screen from the scanning library: it supplies the layout, wires a
 * back button and a flash toggle, and tunes the library's capture helper. A decoded string that is
 * not empty is set as the SCAN_RESULT extra with RESULT_OK before the library's own result
 * handling runs. The flash state lives in flashOn, which toggleFlash flips on each tap of the
 * flash text.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.AppManager;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeFormatManager;

public class MyCaptureActivity extends CaptureActivity
{
    private TextView flashText;
    /**
     * True means the next toggle switches the torch on, and false means it switches it off.
     */
    public boolean flashOn = true;
    /**
     * Value given to continuousScan when the capture helper is configured in onCreate.
     */
    private boolean continuous = false;
    private ImageButton backButton;
    private TextView titleView;

    // layout of the scan screen
    @Override
    public int getLayoutId() {
        return  R.layout.layout_scan_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flashText = (TextView) findViewById(R.id.tv_flash);
        backButton= (ImageButton) findViewById(R.id.ib_back);
        titleView = (TextView) findViewById(R.id.titleContent);
        titleView.setText("二维码扫描");
        AppManager.getInstance().addActivity(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // configure the capture helper of the scanning library
        getCaptureHelper()
                .playBeep(true)
                .vibrate(true)
                .characterSet("GBK")
                .decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)
                .supportVerticalCode(false)
                .continuousScan(continuous);

        flashText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFlash();
            }
        });
    }

    // hands a non-empty scan result back to the caller
    @Override
    public boolean onResultCallback(String result) {
        // An empty or null result leaves the activity result unset, but the library's handler is
        // still called either way.
        if (!MyStringUtil.isEmptyOrNullText(result)) {
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", result));
        }
        return super.onResultCallback(result);
    }

    private void turnOffFlash() {
        // Needs an open camera, since it goes through the helper's camera manager to the raw
        // Camera before changing its flash mode.
        Camera camera = getCaptureHelper().getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode("off");
        camera.setParameters(parameters);
    }

    public void turnOnFlash() {
        Camera camera = getCaptureHelper().getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameters = camera.getParameters();
        // torch keeps the flash lit continuously while scanning.
        parameters.setFlashMode("torch");
        camera.setParameters(parameters);
    }

    public void toggleFlash() {
        // Starting from flashOn true, the first tap turns the torch on and sets false, and the
        // second tap turns it off and sets true.
        if (flashOn) {
            turnOnFlash();
            flashOn = false;
        } else {
            turnOffFlash();
            flashOn = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request code 100 closes this screen; any other result leaves
        // scanning open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
