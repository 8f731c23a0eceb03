/*
 * Hosts an ExpertChooseListFragment and forwards the kind code from the launching intent under the
 * same key the fragment reads from its arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ExpertChooseListActvity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        String kindCode = getIntent().getStringExtra("com.velvenor.managebuilding.ui.ExpertChooseListFragment.EXTAR_VALUE");
        return ExpertChooseListFragment.newInstance40(kindCode);
    }
}
