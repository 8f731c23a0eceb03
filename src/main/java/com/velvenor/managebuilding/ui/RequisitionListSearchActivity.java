/*
 * Hosts the requisition search form, forwarding the current data-status and vacation-type
 * selections from its launching intent. Either extra may be absent, in which case null is passed
 * on.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class RequisitionListSearchActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return RequisitionListSearchFragment.newInstance(getIntent().
                getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_DATASATUS"),getIntent().getSerializableExtra(
                "com.velvenor.managebuilding.ui.EXTRA_VACATION_TYPE"));
    }


}
