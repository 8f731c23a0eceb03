/*
 * Hosts the fitting-used list for one complaint deal. It passes the deal and the main status from
 * the launching intent to FittingUsedListFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerProblemDeal;

public class FittingUsedListActivity extends SingleFragmentActivity
{
  @Override
  protected Fragment createFragment()
  {
    return FittingUsedListFragment.newInstance((CustomerProblemDeal) getIntent()
        .getSerializableExtra("com.velvenor.managebuilding.ui.CustomerProblemDealListFragment.EXTRA_CONTENT")
        ,getIntent().getStringExtra("com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_MAINSTATUS"));
  }
}
