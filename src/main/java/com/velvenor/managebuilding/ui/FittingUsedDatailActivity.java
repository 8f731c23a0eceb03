/*
 * Hosts the fitting-used detail screen. It reads the record, the deal id and the main status from
 * the launching intent and passes them unchanged to FittingUsedDatailFragment.newInstance, which
 * stores them under the same keys.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.FittingUsed;

public class FittingUsedDatailActivity extends SingleFragmentActivity
{
  @Override
  protected Fragment createFragment()
  {
    return FittingUsedDatailFragment.newInstance((FittingUsed) getIntent()
        .getSerializableExtra("com.velvenor.managebuilding.ui.FittingUsedDatailFragment.EXTRA_CONTENT")
        ,getIntent().getStringExtra("com.velvenor.managebuilding.ui.FittingUsedDatailFragment.EXTRA_DEALID"),
        getIntent().getStringExtra("com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_MAINSTATUS"));
  }
}
