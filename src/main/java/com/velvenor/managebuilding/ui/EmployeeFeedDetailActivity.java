/*
 * Hosts one EmployeeFeedDetailFragment, built from this activity's mBaseParams, as its single
 * fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class EmployeeFeedDetailActivity extends SingleFragmentActivity{
  @Override
  protected Fragment createFragment() {
    return EmployeeFeedDetailFragment.newInstance(mBaseParams,new EmployeeFeedDetailFragment());
  }
}
