/*
 * Supplies a pager with two pages, PersonalScoreListFragment and then
 * AssignPersonalScoreListFragment, along with the string resources used as their titles.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class PersonalScoreListActivity extends BasePagerActivity {
    /**
     * Listed in the same order as the fragments created below.
     */
    private int[] titleIds = new int[]{R.string.selfScore, R.string.assignScore};

    @Override
    protected Fragment createFragmentOne() {
        return new PersonalScoreListFragment();
    }

    @Override
    protected Fragment createFragmentTwo() {
        return new AssignPersonalScoreListFragment();
    }

    @Override
    protected int[] createTitle() {
        return titleIds;
    }
}
