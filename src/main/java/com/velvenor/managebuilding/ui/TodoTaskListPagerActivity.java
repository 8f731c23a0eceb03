/*
 * Shows two task-list pages in a pager, built with menu ids 0 and 1.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class TodoTaskListPagerActivity extends BasePagerActivity {

    @Override
    protected Fragment createFragmentOne() {
        return TaskListFragment.createWithMenuId(0);
    }

    @Override
    protected Fragment createFragmentTwo() {
        return TaskListFragment.createWithMenuId(1);
    }

    @Override
    protected int[] createTitle() {
        // Titles follow page order, so the first tab labels the menu-id-0 list and the second
        // labels the menu-id-1 list.
        return new int[]{R.string.submenu_todo, R.string.submenu_done};
    }
}
