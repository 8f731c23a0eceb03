/*
 * Two-page pager: page one holds WorkProcessListFragment and page two the finished-task list,
 * under a fixed title. When an activity returns RESULT_OK for request code 1 or 2, both lists
 * reload.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class WorkProcessListActivity extends BasePagerActivity {
    /**
     * Kept so onActivityResult can trigger reloads; each stays null until its page is created.
     */
    WorkProcessListFragment listFragment;
    WorkProcessFinishListFragment finishListFragment;
    /**
     * Tab titles in page order: not finished first, then finished.
     */
    private int[] titleResIds = { R.string.labelNotFinishPlan, R.string.labelFinishPlan};

    @Override
    protected Fragment createFragmentOne() {
        listFragment = new WorkProcessListFragment();
        return listFragment;
    }

    @Override
    protected Fragment createFragmentTwo() {
        finishListFragment = new WorkProcessFinishListFragment();
        return finishListFragment;
    }

    @Override
    protected int[] createTitle() {
        return titleResIds;
    }

    @Override
    protected void setFixedTitle(boolean isFixed, String title) {
        // Ignores its arguments and always sets a fixed labelWorkPlanList title.
        super.setFixedTitle(true, getString(R.string.labelWorkPlanList));
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {

			if (1 == requestCode
					|| 2 == requestCode ) {
                if (listFragment != null) {
                    listFragment.volleyPost();
                }
                if (finishListFragment != null) {
                    finishListFragment.volleyPost();
                }

			}
			// super is called only for RESULT_OK results.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
