/*
 * Hosts CommissionUserListFragment under three table column headers (commission earner, commission
 * rate, commission amount in yuan). mBaseParams is passed on to the fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class CommissionUserListActivity extends TableHeaderActivity {
    @Override
    protected Fragment createFragment() {
        setHeaderTexts(new String[]{"提成人", "提成比例", "提成额（元）"});
        return BaseListFragment.newInstance(mBaseParams,new CommissionUserListFragment());
    }
}
