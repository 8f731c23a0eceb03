/*
 * Hosts a LocaleWorkCropInfoSubDetailFragment created with this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class LocaleWorkCropInfoSubDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return LocaleWorkCropInfoSubDetailFragment.newInstance(mBaseParams, new LocaleWorkCropInfoSubDetailFragment());
    }
}
