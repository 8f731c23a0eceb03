/*
 * Hosts a PlaneDetailFragment that receives this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PlaneDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return PlaneDetailFragment.newInstance(mBaseParams, new PlaneDetailFragment());
    }
}
