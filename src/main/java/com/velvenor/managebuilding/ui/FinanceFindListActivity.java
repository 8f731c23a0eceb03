/*
 * Hosts a FinanceFindListFragment as this activity's single fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class FinanceFindListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new FinanceFindListFragment();
    }
}
