package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * The launcher: hosts SplashFragment, which logs in with the stored credentials and then opens the
 * first-run banner, the login screen or the home menu.
 */
public class SplashActivity extends BaseNoActionBarActivity {
    @Override
    protected Fragment createFragment() {
        return new SplashFragment();
    }
}
