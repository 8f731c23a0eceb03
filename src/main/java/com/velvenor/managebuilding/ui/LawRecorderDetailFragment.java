/*
 * Plays a live stream from a recorder device and lets the user switch sound, image and two-way
 * talk on or off. initData takes the device info from the base params, posts a login-status update
 * and sets RESULT_OK. initView sizes the video view, sets up NetClient and the player, and starts
 * playback. The playing flag and the talkback reference make repeated start and stop calls
 * harmless, and onDestroy stops both before uninitializing NetClient.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.babelstar.gviewer.NetClient;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.entity.RNvrIfo;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import net.babelstar.common.play.RealPlay;
import net.babelstar.common.play.Talkback;
import net.babelstar.common.play.VideoView;

public class LawRecorderDetailFragment extends BaseFragment {
    @BindView(R.id.id_video_rtsp)
    VideoView mVideoImage1;
    /**
     * Guards startPlay and stopPlay, so picking the same choice twice does not start or stop the
     * stream twice.
     */
    private boolean playing = false;
    /**
     * Created in initView; the sound handler calls it directly, and startPlay and stopPlay act on
     * it.
     */
    private RealPlay player;
    @BindView(R.id.id_slv_record)
    SingleLineViewNew mSvlRecord;
    @BindView(R.id.id_slv_talk)
    SingleLineViewNew mSlvTalk;
    @BindView(R.id.id_slv_voice)
    SingleLineViewNew mSlvVoice;
    @BindView(R.id.id_slv_image)
    SingleLineViewNew mSlvImage;
    /**
     * Non-null only while a talk session runs; startTalk and stopTalk test this reference instead
     * of a separate flag.
     */
    private Talkback talkback;
    private RNvrIfo nvrInfo;

    @Override
    public void initData() {
        super.initData();
        nvrInfo = mBaseParams.getItem() instanceof RNvrIfo ?
                (RNvrIfo) mBaseParams.getItem() : new RNvrIfo();
        // Reports login status true for this device and the current user's job number as soon as
        // the screen opens.
        new VolleyPost(this, mActivity).updateLoginStatus(nvrInfo.getId(), nvrInfo.getNvrName(), mCurrentUser.getJobNumber(), true);
        // The result is set before anything plays, so the caller receives RESULT_OK once this
        // screen has been opened.
        mActivity.setResult(Activity.RESULT_OK);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_law_recorder_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("执法记录仪");
        // These three labels are the ones the handlers set for the stop branch (sound, talk) and
        // the start branch (image), which matches the state after initView ends with startPlay.
        mSlvVoice.setTextContent("关闭");
        mSlvTalk.setTextContent("关闭");
        mSlvImage.setTextContent("开启");
        mSlvVoice.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(RNvrIfo.getListPlayStatus())
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override
                            public void select(Object item) {
                                handleSelection((BaseSelectObject) item);
                            }

                            public void handleSelection(BaseSelectObject item) {
                                // A null item leaves both the feature and its label as they are.
                                // Code "T" switches the feature on, and any other code switches it
                                // off; the image and talk handlers follow the same rule.
                                if (item != null) {
                                    if (MyStringUtil.equalsTrimmedIgnoreCase("T", item.getCode())) {
                                        player.playSound();
                                        mSlvVoice.setTextContent("开启");
                                    } else {
                                        player.stopSound();
                                        mSlvVoice.setTextContent("关闭");
                                    }
                                }
                            }
                        }), 0);
            }
        });
        mSlvImage.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(RNvrIfo.getListPlayStatus())
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override
                            public void select(Object item) {
                                handleSelection((BaseSelectObject) item);
                            }

                            public void handleSelection(BaseSelectObject item) {
                                if (item != null) {
                                    if (MyStringUtil.equalsTrimmedIgnoreCase("T", item.getCode())) {
                                        // Safe to choose repeatedly: startPlay and stopPlay check
                                        // playing, so the label changes but the stream is not
                                        // restarted.
                                        startPlay();
                                        mSlvImage.setTextContent("开启");
                                    } else {
                                        stopPlay();
                                        mSlvImage.setTextContent("关闭");
                                    }
                                }
                            }
                        }), 0);
            }
        });
        mSlvTalk.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(RNvrIfo.getListPlayStatus())
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override
                            public void select(Object item) {
                                handleSelection((BaseSelectObject) item);
                            }

                            public void handleSelection(BaseSelectObject item) {
                                if (item != null) {
                                    if (MyStringUtil.equalsTrimmedIgnoreCase("T", item.getCode())) {
                                        // startTalk does nothing if a session already exists, and
                                        // stopTalk does nothing if none does.
                                        startTalk();
                                        mSlvTalk.setTextContent("开启");
                                    } else {
                                        stopTalk();
                                        mSlvTalk.setTextContent("关闭");
                                    }
                                }
                            }
                        }), 0);
            }
        });

        mSvlRecord.setVisibility(View.GONE);
        mSvlRecord.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the record list for this device's account with request code 0.
                BaseVolleyActivity.newInstance(LawRecorderDetailFragment.this, RecordListActivity.class,
                        RecordListActivity.createParams(nvrInfo.getNvrAccount()), 0);
            }
        });

        // 16:9 video area spanning the screen width
        int width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        // Height is width*9/16 in integer math. For example, a width of 1080 px gives 9720/16 =
        // 607 px, since the fraction is dropped.
        mVideoImage1.setLayoutParams(new LinearLayout.LayoutParams(width, width * 9 / 16));
        player = new RealPlay(mActivity);
        player.setVideoView(mVideoImage1);
        // NetClient is initialized and pointed at the device before startPlay runs, because the
        // stream depends on that order.
        NetClient.Initialize();
        // Uses the device IP and account with the constants 6605 and 0; startTalk repeats this
        // call before each new talk session.
        NetClient.SetDirSvr(nvrInfo.getNvrIp(), nvrInfo.getNvrAccount(), 6605, 0);
        startPlay();
    }

    @Override
    public void onDestroy() {
        // Talk and playback stop before NetClient is uninitialized.
        stopTalk();
        // Both stop calls do nothing when their feature is inactive, so destruction works whatever
        // the user last chose.
        stopPlay();
        NetClient.UnInitialize();
        super.onDestroy();
    }

    protected void startPlay() {
        if (!playing) {
            // Reapplies the view info on every start, so a stop followed by a start plays the same
            // account on "CH1" again.
            player.setViewInfo(nvrInfo.getNvrAccount(), nvrInfo.getNvrAccount(), 0, "CH1");
            player.setVideoBmpExtend(false);
            player.StartAV(false, true);
            playing = true;
        }
    }

    protected void stopPlay() {
        if (playing) {
            player.StopAV();
            playing = false;
        }
    }

    protected void startTalk() {
        if (talkback == null) {
            // Re-applies the NetClient server settings before creating the Talkback, then starts
            // it for the device account.
            NetClient.SetDirSvr(nvrInfo.getNvrIp(), nvrInfo.getNvrAccount(), 6605, 0);
            talkback = new Talkback();
            talkback.startTalkback(nvrInfo.getNvrAccount(), 0);
        }
    }

    protected void stopTalk() {
        if (talkback != null) {
            talkback.stopTalkback();
            // Clearing the reference lets the next startTalk create a fresh session.
            talkback = null;
        }
    }
}
