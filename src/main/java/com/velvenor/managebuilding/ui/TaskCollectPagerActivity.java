/*
 * Pager screen with three task summary tabs, day, week and all, each a TaskCollectBaseListFragment
 * subclass configured with its own queryField and period.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class TaskCollectPagerActivity extends BasePagerActivity {
    @Override
    protected Fragment createFragmentOne() {
        return new TaskCollectPersonDayListFragment();
    }

    @Override
    protected Fragment createFragmentTwo() {
        return new TaskCollectPersonWeekListFragment();
    }

    @Override
    public Fragment createFragmentThree() {
        return new TaskCollectAllListFragment();
    }

    @Override
    protected int[] createTitle() {
        // Titles are listed in the same order as the three fragment factories.
        return new int[]{R.string.grid_item_person_day_task_collect, R.string.grid_item_person_week_task_collect, R.string.all};
    }

    @Override
    protected void setFixedTitle(boolean isOnCreat, String fixedTitle) {
        // Ignores both arguments and always fixes the title to the work_task_collect string.
        super.setFixedTitle(true, getString(R.string.work_task_collect));
    }
}
