/*
 * Hosts one CustomerProblemRegistDetailFragment, built by that class's newInstance from the
 * inherited mBaseParams and a new fragment instance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CustomerProblemRegistDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return CustomerProblemRegistDetailFragment.newInstance(mBaseParams, new CustomerProblemRegistDetailFragment());
    }
}
