/*
 * Plays back one recorded file in a VideoView and lets the user switch playback on and off.
 * initData takes the file bytes, length and channel from RecordDetailParams. initView sizes the
 * video area, creates the Playback bound to that view and starts playback at once. The playing
 * flag is shared by startPlayback and stopPlayback, so the native start or stop call runs only on
 * a change of state, and onDestroy stops playback before the fragment goes away.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.entity.RNvrIfo;
import com.velvenor.managebuilding.entity.RecordDetailParams;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import net.babelstar.common.play.Playback;
import net.babelstar.common.play.VideoView;

public class RecordDetailFragment
  extends BaseFragment
{
  @BindView(2131756788)
  VideoView mImageView1;
  @BindView(2131757634)
  SingleLineViewNew mSlvPlay;
  private Playback player;
  private boolean playing = false;
  private RecordDetailParams params;
  
  @Override
  public void initData()
  {
    super.initData();
    // Any other params type falls back to a null file with length 0 and channel 0, so the later
    // getters never run on a null params object.
    this.params = this.mBaseParams instanceof RecordDetailParams ? (RecordDetailParams)this.mBaseParams : new RecordDetailParams(null, 0, 0);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(2130969128, container, false);
    ButterKnife.bind(this, view);
    return view;
  }
  
  @Override
  public void initView(View view, Bundle savedInstanceState)
  {
    super.initView(view, savedInstanceState);
    setTitleCustom("回放");
    int width = this.mActivity.getWindowManager().getDefaultDisplay().getWidth();
    // 16:9 video area across the full screen width
    this.mImageView1.setLayoutParams(new LinearLayout.LayoutParams(width, width * 9 / 16));
    this.player = new Playback(this.mActivity);
    this.player.setVideoView(this.mImageView1);
    startPlayback();
    this.mSlvPlay.setTextContent("开启");
    this.mSlvPlay.setOnClickContentListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        RecordDetailFragment.this.showDialog(SimpleArrayCallBackDialogFragment.newInstance(RNvrIfo.getListPlayStatus()).setCallBack(new BaseArrayCallBackDialogFragment.CallBack()
        {
          @Override
          public void select(Object selected)
          {
            updatePlayState((BaseSelectObject)selected);
          }
          
          public void updatePlayState(BaseSelectObject selected)
          {
            if (selected != null) {
              // Only code T, trimmed and in any case, turns playback on; any other chosen code
              // stops it, and a null selection changes nothing.
              if (MyStringUtil.equalsTrimmedIgnoreCase("T", selected.getCode()))
              {
                RecordDetailFragment.this.startPlayback();
                RecordDetailFragment.this.mSlvPlay.setTextContent("开启");
              }
              else
              {
                RecordDetailFragment.this.stopPlayback();
                RecordDetailFragment.this.mSlvPlay.setTextContent("关闭");
              }
            }
          }
        }), 0);
      }
    });
  }
  
  @Override
  public void onDestroy()
  {
    stopPlayback();
    super.onDestroy();
  }
  
  /**
   * Does nothing while already playing, so choosing T again does not restart the file.
   */
  protected void startPlayback()
  {
    if (!this.playing)
    {
      this.player.StartVod(this.params.getFile(), this.params.getNLength(), this.params.getNChannel());
      this.playing = true;
    }
  }
  
  protected void stopPlayback()
  {
    // The flag also keeps onDestroy from calling the player when playback is not running.
    if (this.playing)
    {
      this.player.StopVod();
      this.playing = false;
    }
  }
}
