/*
 * Hosts the multi-choice process picker by passing the activity's base params to a new
 * ProjectProcessMultiChoiceListFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProjectProcessMultiChoiceListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        Fragment fragment = BaseFragment.newInstance(mBaseParams, new ProjectProcessMultiChoiceListFragment());
        return fragment;
    }
}
