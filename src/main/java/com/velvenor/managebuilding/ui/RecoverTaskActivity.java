/*
 * Hosts a RecoverTaskFragment built from the task id extra in this activity's intent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class RecoverTaskActivity
  extends SingleFragmentActivity
{
  @Override
  protected Fragment createFragment()
  {
    return RecoverTaskFragment.newInstance(getIntent().getStringExtra(RecoverTaskFragment.EXTRA_TASK_ID));
  }
}
