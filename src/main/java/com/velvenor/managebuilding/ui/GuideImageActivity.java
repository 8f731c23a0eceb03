/*
 * Full-screen activity whose content is a new GuideImageFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class GuideImageActivity extends BaseFullScreenActivity {
    /**
     * @return 返回fragment
     */
    @Override
    protected Fragment createFragment() {
        return new GuideImageFragment();
    }
}
