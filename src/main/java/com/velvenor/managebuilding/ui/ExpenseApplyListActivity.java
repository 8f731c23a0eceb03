/*
 * Hosts one ExpenseApplyListFragment built from the activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ExpenseApplyListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ExpenseApplyListFragment.newInstance(mBaseParams, new ExpenseApplyListFragment());
    }

}
