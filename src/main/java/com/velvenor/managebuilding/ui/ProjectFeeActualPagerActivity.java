/*
 * Hosts the actual-expense list and its category statistics as two pages, titled by createTitle in
 * the same order, and relays the list's checkbox state to the statistics page.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class ProjectFeeActualPagerActivity extends BasePagerActivity implements ProjectFeeActualListFragment.Callback {
    private ProjectFeeActualStatisticsListFragment statisticsFragment;

    @Override
    protected Fragment createFragmentOne() {
        return BaseFragment.newInstance(mBaseParams, new ProjectFeeActualListFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        // The statistics fragment is kept in a field so onProjectOnlyChecked can reach it; the
        // list fragment needs no field because it talks back through the Callback.
        statisticsFragment = (ProjectFeeActualStatisticsListFragment)
                BaseFragment.newInstance(mBaseParams, new ProjectFeeActualStatisticsListFragment());
        return statisticsFragment;
    }

    @Override
    protected int[] createTitle() {
        return new int[]{R.string.detailInfo, R.string.statistics};
    }

    @Override
    public void onProjectOnlyChecked(boolean isChecked) {
        // statisticsFragment stays null until createFragmentTwo has run, and a change made before
        // then is not forwarded.
        if (statisticsFragment != null) {
            statisticsFragment.setProjectOnly(isChecked);
        }
    }
}
