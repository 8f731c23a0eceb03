/*
 * Hosts two pages of PlanApproveListFragment, type 0 first and type 1 second, with page titles
 * taken from titleIds in the same order and a fixed action bar title set after the base activity
 * is created.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BasePagerActivity;

public class PlanApproveActivity extends BasePagerActivity {
    private int[] titleIds = new int[]{2131297905, 2131297893};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(2131297886);
    }

    @Override
    protected Fragment createFragmentOne() {
        return PlanApproveListFragment.newInstance(0);
    }

    @Override
    protected Fragment createFragmentTwo() {
        return PlanApproveListFragment.newInstance(1);
    }

    @Override
    protected int[] createTitle() {
        return this.titleIds;
    }
}
