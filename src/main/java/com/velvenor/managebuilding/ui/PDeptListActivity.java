/*
 * Two-page pager screen: page one is a person search created with the COMMON key, false and an
 * empty string, and page two is a department list; createTitle supplies the two title resource
 * ids.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BasePagerActivity;

public class PDeptListActivity extends BasePagerActivity {

    /**
     * Two title resource ids, one per page. createTitle returns this same array each time.
     */
    private  int[] titleIds={
            2131298306,

            2131298289,
    };

    @Override
    protected Fragment createFragmentOne() {
        return SearchPersonListFragment.newInstance("com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON",false,"");
    }

    @Override
    protected Fragment createFragmentTwo() {
        return new DeptmentListFragment();
    }

    @Override
    protected int[] createTitle() {
        return titleIds;
    }
}
