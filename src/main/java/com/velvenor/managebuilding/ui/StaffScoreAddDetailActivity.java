/*
 * Hosts the score detail screen. It reads the score record passed as a serializable intent extra
 * and hands it to StaffScoreAddDetailFragment.newInstance under the same key.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.PersonalScoreList;

public class StaffScoreAddDetailActivity
  extends SingleFragmentActivity
{
  @Override
  protected Fragment createFragment()
  {
    return StaffScoreAddDetailFragment.newInstance((PersonalScoreList.PersonalScoreContent)getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.StaffScoreAddDetailFragment.EXTRA_VALUE"));
  }
}
