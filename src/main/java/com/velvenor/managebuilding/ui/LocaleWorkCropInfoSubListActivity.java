/*
 * Hosts a LocaleWorkCropInfoSubListFragment built from this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class LocaleWorkCropInfoSubListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return LocaleWorkCropInfoSubListFragment.newInstance(mBaseParams, new LocaleWorkCropInfoSubListFragment());
    }
}
