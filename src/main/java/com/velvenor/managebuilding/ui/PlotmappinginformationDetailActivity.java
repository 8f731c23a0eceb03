/*
 * Hosts one PlotmappinginformationDetailFragment, created by its newInstance from the activity's
 * mBaseParams and a fresh fragment instance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 地块信息编辑页面
 */
public class PlotmappinginformationDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return PlotmappinginformationDetailFragment.newInstance(mBaseParams, new PlotmappinginformationDetailFragment());
    }
}
