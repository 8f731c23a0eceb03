/*
 * Hosts a ContractNoRelationListFragment, handing it mBaseParams through the fragment's
 * newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ContractNoRelationListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ContractNoRelationListFragment.newInstance(mBaseParams,new ContractNoRelationListFragment());
    }
}
