/*
 * Hosts a RecordListFragment; createParams stores the device id in the remark field of a
 * BaseParams, which the fragment's initData reads back.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;

public class RecordListActivity
  extends SingleFragmentActivity
{
  public static BaseParams createParams(String deviceId)
  {
    BaseParams params = new BaseParams();
    params.setRemark(deviceId);
    return params;
  }
  
  @Override
  protected Fragment createFragment()
  {
    return BaseFragment.newInstance(this.mBaseParams, new RecordListFragment());
  }
}
