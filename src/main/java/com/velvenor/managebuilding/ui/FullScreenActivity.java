/*
 * Supplies an ImageFragment as the content of the full-screen base activity.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class FullScreenActivity extends BaseFullScreenActivity{
    @Override
    protected Fragment createFragment() {
        return new ImageFragment();
    }
}
