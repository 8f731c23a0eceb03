/*
 * Hosts the sub-list fragment for an expense application, passing on the BaseParams this activity
 * was started with.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

// 报销申请
public class ExpenseApplySubListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment () {
        return ExpenseApplySubListFragment.newInstance(mBaseParams, new ExpenseApplySubListFragment());
    }
}
