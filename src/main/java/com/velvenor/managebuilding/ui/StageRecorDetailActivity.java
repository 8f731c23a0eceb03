/*
 * Hosts a StageRecorDetailFragment and passes it this activity's base params, which the log list
 * sends with type 1 and read-only set.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**
 * 阶段记录详情Activity
 */
public class StageRecorDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new StageRecorDetailFragment());
    }
}
