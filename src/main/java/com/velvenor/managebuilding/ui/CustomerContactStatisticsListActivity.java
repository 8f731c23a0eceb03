/*
 * Hosts CustomerContactStatisticsListFragment and hands it this activity's mBaseParams as its
 * query params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

/**
 * 客户联系单按类型统计列表入口
 */
public class CustomerContactStatisticsListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment()
    {
        return BaseListFragment.newInstance(mBaseParams, new CustomerContactStatisticsListFragment());
    }
}
