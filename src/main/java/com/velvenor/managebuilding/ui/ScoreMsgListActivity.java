/*
 * Hosts a ScoreMsgListFragment created through BaseFragment.newInstance with this activity's
 * mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**
 * 奖惩积分明细
 */
public class ScoreMsgListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new ScoreMsgListFragment());
    }

}
