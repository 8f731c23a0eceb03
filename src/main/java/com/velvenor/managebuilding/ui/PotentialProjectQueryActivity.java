/*
 * Hosts PotentialProjectQueryFragment and hands it the params this activity received.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PotentialProjectQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return PotentialProjectQueryFragment.newInstance(this.mBaseParams, new PotentialProjectQueryFragment());
    }
}
