/*
 * Builds a two-page pager for a project budget. Page one is ProjectFeeBudgetDirectFragment and
 * page two is ProjectFeeBudgetSubListFragment, and both receive this activity's mBaseParams
 * through BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class ProjectFeeBudgetPagerActivity extends BasePagerActivity
{
    @Override
    protected Fragment createFragmentOne()
    {
        return BaseFragment.newInstance(mBaseParams, new ProjectFeeBudgetDirectFragment());
    }

    @Override
    protected Fragment createFragmentTwo()
    {
        return BaseFragment.newInstance(mBaseParams, new ProjectFeeBudgetSubListFragment());
    }

    @Override
    protected int[] createTitle()
    {
        // Title order follows page order: direct labels page one and detail labels page two.
        return new int[]{R.string.direct, R.string.detail};
    }
}
