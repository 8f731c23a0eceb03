/*
 * Hosts the visit-reminder list: BaseListFragment.newInstance wraps a new
 * CustomerVisitHintListFragment with this activity's base parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

/**
 * 客户关系--> 回访提醒
 */

public class CustomerVisitHintListActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return BaseListFragment.newInstance(mBaseParams, new CustomerVisitHintListFragment());
    }
}
