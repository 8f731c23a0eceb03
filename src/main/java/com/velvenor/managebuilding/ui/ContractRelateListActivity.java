/*
 * Hosts a ContractRelateListFragment created through its newInstance with mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ContractRelateListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
    
        return ContractRelateListFragment.newInstance(mBaseParams,new ContractRelateListFragment());
    }
}
