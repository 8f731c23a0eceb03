/*
 * Hosts an ExpenseProcessMultiChoiceListFragment, passing on the BaseParams this activity was
 * started with.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ExpenseProcessMultiChoiceListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new
                ExpenseProcessMultiChoiceListFragment());
    }
}
