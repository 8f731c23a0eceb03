/*
 * Hosts PProjectLedgerQueryFragment and hands it the mBaseParams this activity was started with,
 * so the fragment starts from the caller's query.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PProjectLedgerQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return PProjectLedgerQueryFragment.newInstance(mBaseParams, new PProjectLedgerQueryFragment());
    }
}
