/*
 * Hosts the potential-project ledger list by returning a new PProjectLedgerListFragment as its
 * single fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PProjectLedgerListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new PProjectLedgerListFragment();
    }
}
