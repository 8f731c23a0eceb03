/*
 * Hosts a new ScoreApprovalListFragment created with no arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ScoreApprovalListActivity extends SingleFragmentActivity {
  @Override
  protected Fragment createFragment() {
    return new ScoreApprovalListFragment();
  }
}
