/*
 * Hosts a RecordDetailFragment; createParams packs a recorded file's raw bytes, length and channel
 * into the RecordDetailParams that the fragment reads back for playback.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RecordDetailParams;

public class RecordDetailActivity
  extends SingleFragmentActivity
{
  public static BaseParams createParams(byte[] file, int length, int channel)
  {
    return new RecordDetailParams(file, length, channel);
  }
  
  @Override
  protected Fragment createFragment()
  {
    return BaseFragment.newInstance(this.mBaseParams, new RecordDetailFragment());
  }
}
