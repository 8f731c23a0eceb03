/*
 * Hosts the customer problem list fragment, handing it this activity's mBaseParams through
 * newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CustomerProblemRegistListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return CustomerProblemRegistListFragment.newInstance(mBaseParams, new CustomerProblemRegistListFragment());
    }
}
