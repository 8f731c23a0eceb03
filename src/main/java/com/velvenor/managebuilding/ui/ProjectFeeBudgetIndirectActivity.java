/*
 * Hosts a single ProjectFeeBudgetIndirectFragment and passes it this activity's base params, which
 * carry the budget item to show.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProjectFeeBudgetIndirectActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new ProjectFeeBudgetIndirectFragment());
    }

}
