/*
 * Hosts one PProjectLedgerDetailFragment, built by its newInstance from the activity's
 * mBaseParams; it adds no other behaviour.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PotentialProjectAddActivity extends SingleFragmentActivity{

    @Override
    protected Fragment createFragment() {
        return PProjectLedgerDetailFragment.newInstance(mBaseParams,new PProjectLedgerDetailFragment());
    }
}
