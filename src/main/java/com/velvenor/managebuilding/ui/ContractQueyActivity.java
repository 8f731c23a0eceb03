/*
 * Hosts a ContractQueyFragment, passing along mBaseParams, which the fragment reads as its
 * OrderQueryParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ContractQueyActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ContractQueyFragment.newInstance(mBaseParams, new ContractQueyFragment());
    }
}
