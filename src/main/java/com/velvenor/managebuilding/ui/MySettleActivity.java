/*
 * Two-page screen for one settlement record. The first page shows the record's details in
 * MySettleFragment and the second holds MyCheckFragment; both are built from this activity's
 * BaseParams. createTitle supplies one title resource for each page.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;

/**
 * 我的结算
 */

public class MySettleActivity extends BasePagerActivity {
    private MyCheckFragment checkFragment;

    @Override
    protected Fragment createFragmentOne() {
        return BaseFragment.newInstance(mBaseParams, new MySettleFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        checkFragment = (MyCheckFragment) BaseFragment.newInstance(mBaseParams, new MyCheckFragment());
        return checkFragment;
    }

    @Override
    protected int[] createTitle() {
        return new int[]{R.string.text_infomation, R.string.title_process_info};
    }
}
