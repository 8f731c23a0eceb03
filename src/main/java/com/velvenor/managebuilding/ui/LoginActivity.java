/*
 * Hosts the login screen as a single-fragment activity with no window title and its toolbar
 * hidden. Back presses close the whole app only when two come within two seconds.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.AppManager;
import com.velvenor.managebuilding.utils.ToastUtil;

public class LoginActivity extends SingleFragmentActivity {
    /**
     * Milliseconds of the last back press that showed the toast; it starts at 0, so the first
     * press always shows it.
     */
    private long lastBackTime;

    @Override
    protected Fragment createFragment() {
        return new LoginFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // a second back press within 2 seconds exits the app
                if ((System.currentTimeMillis() - lastBackTime) > 2000) {
                    ToastUtil.showResToast(R.string.toast_backPress);
                    lastBackTime = System.currentTimeMillis();
                } else {
                    AppManager.getInstance().exitApp();
                }
                // Back is consumed in both branches, so the default back handling never runs.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate sets the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getToolbar();
        // The layout may have no toolbar, so it is hidden only if found.
        View toolbar = this.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }
}
