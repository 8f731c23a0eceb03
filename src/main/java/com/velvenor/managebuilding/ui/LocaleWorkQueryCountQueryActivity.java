/*
 * Hosts the query filter fragment as its single fragment and passes its own base params to it
 * through newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class LocaleWorkQueryCountQueryActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return LocaleWorkQueryCountQueryFragment.newInstance(mBaseParams, new LocaleWorkQueryCountQueryFragment());
    }

}
