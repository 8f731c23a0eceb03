/*
 * Opens ProjectFeeBudgetListFragment as this activity's only fragment, handing it the activity's
 * base params, which the fragment reads as ProjectFeeBudgetParams when they are of that type.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

//成本费用预算列表界面
public class ProjectFeeBudgetListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new ProjectFeeBudgetListFragment());
    }
}
