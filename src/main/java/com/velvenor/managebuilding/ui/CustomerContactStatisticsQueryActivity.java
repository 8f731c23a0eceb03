/*
 * Hosts the contact statistics query form with this activity's mBaseParams. Both statistics lists
 * open it to collect new query params, the summary list with request code 1 and the detail list
 * with 2.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**
 * 客户联系（跟进）主子表按客户类型统计查询入口类
 */
public class CustomerContactStatisticsQueryActivity extends SingleFragmentActivity{

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new CustomerContactStatisticsQueryFragment());
    }

}
