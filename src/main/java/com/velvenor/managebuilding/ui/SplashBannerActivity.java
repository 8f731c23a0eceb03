package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * Hosts SplashBanneFragment, the intro banner shown once on the first start.
 */
public class SplashBannerActivity extends BaseNoActionBarActivity {
    @Override
    protected Fragment createFragment() {
        return new SplashBanneFragment();
    }
}
