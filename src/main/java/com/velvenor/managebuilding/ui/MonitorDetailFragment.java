/*
 * Shows live video from one camera resource through VMSNetSDK on a custom surface view, with
 * controls for preview on/off, audio, stream type, recording, snapshots, PTZ movement and a
 * full-screen toggle. initData picks the resource node from mBaseParams, creates the handler, sets
 * the default stream type and reports the login status; initView wires every control, and onStart
 * opens the preview. startPreview runs the SDK call on its own looper thread, and the result comes
 * back as message 1 or 2 to MyHandler on the main thread, which closes the progress dialog and
 * sets the mSlvImage label. That label text also serves as the preview state that startRecording
 * and capturePicture read. The PTZ touch listener and the START callback share the ptzReleased
 * flag, so a START that completes after the finger lifts is followed by another STOP.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hikvision.sdk.VMSNetSDK;
import com.hikvision.sdk.net.bean.CustomRect;
import com.hikvision.sdk.net.bean.SubResourceNodeBean;
import com.hikvision.sdk.net.business.OnVMSNetSDKBusiness;
import com.hikvision.sdk.utils.FileUtils;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.entity.RNvrIfo;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.utils.UIUtils;
import com.velvenor.managebuilding.widget.CustomSurfaceView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.lang.ref.WeakReference;

/**
 * Each SDK call here targets the window in channelId. Views must be bound in onCreateView before
 * initView touches any of them.
 */
public class MonitorDetailFragment extends BaseFragment {
    private static final String TAG = MonitorDetailFragment.class.getSimpleName();
    /**
     * Created in initData and used to post preview results (1 success, 2 failure) from the preview
     * thread back to the main thread.
     */
    private Handler handler;
    /**
     * Written by MyTouchListener on touch down/up/cancel and read in the START success callback to
     * decide whether to send STOP again.
     */
    private boolean ptzReleased;

    @BindView(R.id.fl_surfaceView)
    FrameLayout mFLSurfaceView;
    @BindView(R.id.iv_focalMinus)
    ImageView mIvFocalMinus;
    @BindView(R.id.iv_focalAdd)
    ImageView mIvFocalAdd;
    @BindView(R.id.iv_locationUp)
    ImageView mIvLocationUp;
    @BindView(R.id.iv_locationDown)
    ImageView mIvLocationDown;
    @BindView(R.id.iv_locationLeft)
    ImageView mIvLocationLeft;
    @BindView(R.id.iv_locationRight)
    ImageView mIvLocationRight;
    @BindView(R.id.cs_voice)
    SingleLineViewNew mSlvVoice;
    @BindView(R.id.cs_image)
    SingleLineViewNew mSlvImage;
    @BindView(R.id.cs_record)
    SingleLineViewNew mSlvRecord;
    @BindView(R.id.cs_capture)
    SingleLineViewNew mSlvCapture;
    @BindView(R.id.cs_video)
    SingleLineViewNew mSlvVideo;
    @BindView(R.id.cs_control)
    SingleLineViewNew mSlvControl;
    @BindView(R.id.surfaceView)
    CustomSurfaceView mSurfaceView;
    @BindView(R.id.radioGrp)
    RadioGroup mRadioGroup;
    @BindView(R.id.btn_capture)
    Button mLiveCapture;
    @BindView(R.id.btn_record)
    Button mRecordBtn;
    @BindView(R.id.btn_liveAudio)
    Button mLiveAudioBtn;
    @BindView(R.id.ll_liveBtnGroup2)
    LinearLayout mLiveBtnGroupsTwo;
    @BindView(R.id.ll_ptzControl)
    LinearLayout mPtzLayout;
    @BindView(R.id.rb_mainStream)
    RadioButton mMainHingRadio;
    @BindView(R.id.rb_viceStream)
    RadioButton mSubRadio;
    @BindView(R.id.rb_mainStandard)
    RadioButton mMainStandardRadio;
    @BindView(R.id.ll_preview_control)
    LinearLayout mLlPreviewControl;
    @BindView(R.id.aciv_full_screen_state)
    ImageView mIvFullScreen;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.sv_panel)
    ScrollView mSvPanel;
    /**
     * Static, so every instance of this fragment shares the same window number in all SDK calls.
     */
    private static int channelId = 1; // 播放窗口号
    /**
     * Set to 2 in initData and changed by updateStreamType; it is read only when startPreview
     * calls startLiveOpt, so a change takes effect on the next preview start.
     */
    private int streamType; // 播放码流类型
    private SubResourceNodeBean resourceNode;

    @Override
    public void initData() {
        super.initData();
        // If the params item is not a SubResourceNodeBean, an empty bean is used, so the later
        // getName and getSysCode calls run against blank values.
        resourceNode = mBaseParams.getItem() instanceof SubResourceNodeBean ? (SubResourceNodeBean) mBaseParams.getItem() : new SubResourceNodeBean();
        handler = new MyHandler(this);
        // The default 2 is the same value updateStreamType assigns for rb_mainStandard.
        streamType = 2;
        // Sends the status update with the params id, the resource name and the current user's job
        // number, with the flag set to true.
        new VolleyPost(this, mActivity).updateLoginStatus(mBaseParams.getId(), resourceNode.getName(), mCurrentUser.getJobNumber(), true);
        // Sets the result on open, so the calling activity receives RESULT_OK when this screen
        // finishes unless something later overrides it.
        mActivity.setResult(Activity.RESULT_OK);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run on this inflated view before initView, because every @BindView
        // field is null until then.
        View layout = inflater.inflate(2130969036, container, false);
        ButterKnife.bind(this, layout);
        return layout;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(View fragmentView, Bundle savedInstanceState) {
        super.initView(fragmentView, savedInstanceState);
        setTitleCustom("视频监控");
        // Only the destroy callback does anything: it stops the preview, which also sets the image
        // label back to "关闭".
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                stopPreview();
            }
        });
        // Zoom gestures on the custom surface report a start and an end rectangle, and both go
        // straight to the SDK's zoomLiveOpt for this window.
        mSurfaceView.setOnZoomListener(new CustomSurfaceView.OnZoomListener() {
            @Override
            public void onZoomChange(CustomRect startRect, CustomRect endRect) {
                VMSNetSDK.getInstance().zoomLiveOpt(channelId, true, startRect, endRect);
            }
        });
        // A portrait orientation means the view is not full screen yet, so a tap enters full
        // screen; any other orientation restores the normal layout.
        mIvFullScreen.setOnClickListener((View v) -> setFullScreen(mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));

        // 录像
        mRecordBtn.setOnClickListener((View v) -> {
            // The button tag holds the recording state. A missing or non-Boolean tag counts as not
            // recording, so the first tap always calls startRecording.
            boolean isRecording = mRecordBtn.getTag() instanceof Boolean ? (boolean) mRecordBtn.getTag() : false;
            if (!isRecording) {
                startRecording();
            } else {
                stopRecording();
            }
        });

        //  截图
        mLiveCapture.setOnClickListener((View v) -> capturePicture());

        // 负调焦
        mIvFocalMinus.setOnTouchListener(new MyTouchListener(12));
        // 正调焦
        mIvFocalAdd.setOnTouchListener(new MyTouchListener(11));
        // 北
        mIvLocationUp.setOnTouchListener(new MyTouchListener(21));
        // 南
        mIvLocationDown.setOnTouchListener(new MyTouchListener(22));
        // 西
        mIvLocationLeft.setOnTouchListener(new MyTouchListener(23));
        // 东
        mIvLocationRight.setOnTouchListener(new MyTouchListener(24));
        // The PTZ row starts with the "关闭" label; selecting code "T" in the picker shows the PTZ
        // panel.
        mSlvControl.setTextContent("关闭");
        mSlvControl.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker lists RNvrIfo.getListPlayStatus(). The chosen item's name becomes the
                // label, and code "T" (trimmed, case-insensitive) shows the PTZ panel; any other
                // code hides it.
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(RNvrIfo.getListPlayStatus())
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override
                            public void select(Object result) {
                                handleSelection((BaseSelectObject) result);
                            }

                            public void handleSelection(BaseSelectObject selectedResult) {
                                // A null selection changes neither the label nor the panel.
                                if (selectedResult != null) {
                                    mSlvControl.setTextContent(selectedResult.getName());
                                    if (MyStringUtil.equalsTrimmedIgnoreCase("T", selectedResult.getCode())) {
                                        mPtzLayout.setVisibility(View.VISIBLE);
                                        // Scrolls to the bottom of the control row so the panel
                                        // that just appeared below it comes into view.
                                        mSvPanel.scrollTo(0, mSlvControl.getBottom());
                                    } else {
                                        mPtzLayout.setVisibility(View.GONE);
                                    }
                                }

                            }
                        }), 0);
            }
        });
        mSlvVoice.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code "T" starts live audio and any other code stops it. The label is set inside
                // startLiveAudio or stopLiveAudio, not from the selected name.
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(RNvrIfo.getListPlayStatus())
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override
                            public void select(Object result) {
                                handleSelection((BaseSelectObject) result);
                            }

                            public void handleSelection(BaseSelectObject selectedResult) {
                                if (selectedResult != null) {
                                    if (MyStringUtil.equalsTrimmedIgnoreCase("T", selectedResult.getCode())) {
                                        startLiveAudio();
                                    } else {
                                        stopLiveAudio();
                                    }
                                }

                            }
                        }), 0);
            }
        });
        mSlvImage.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code "T" starts the preview; the "开启" label only appears once MyHandler receives
                // the success message, while stopPreview sets "关闭" at once.
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(RNvrIfo.getListPlayStatus())
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override
                            public void select(Object result) {
                                handleSelection((BaseSelectObject) result);
                            }

                            public void handleSelection(BaseSelectObject selectedResult) {
                                if (selectedResult != null) {
                                    if (MyStringUtil.equalsTrimmedIgnoreCase("T", selectedResult.getCode())) {
                                        startPreview();
                                    } else {
                                        stopPreview();
                                    }
                                }

                            }
                        }), 0);
            }
        });
        mSlvVideo.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the local video list with no params and request code 0.
                BaseVolleyActivity.newInstance(MonitorDetailFragment.this, LocalVideoListActivity.class, null, 0);
            }
        });
        mSlvCapture.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the local picture list with no params and request code 0.
                BaseVolleyActivity.newInstance(MonitorDetailFragment.this, LocalPictureListActivity.class, null, 0);
            }
        });
        mSlvRecord.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens playback for the same resource node by passing it through
                // PlayBackActivity.createParams.
                BaseVolleyActivity.newInstance(MonitorDetailFragment.this, PlayBackActivity.class,
                        PlayBackActivity.createParams(resourceNode), 0);
            }
        });
        // updateStreamType must run before the restart, because startPreview reads streamType when
        // it calls the SDK; stop followed by start reopens the stream with the new type.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateStreamType(group);
                stopPreview();
                startPreview();
            }
        });
    }

    /**
     * Sends a START command for this window with the given command code. On success, if the button
     * has already been released, it sends STOP again, because the STOP from ACTION_UP may have
     * gone out before this START completed.
     */
    protected void startPtzControl(int control) {
        LogUtil.logWarn("control=" + control);
        VMSNetSDK.getInstance().sendPTZCtrlCommand(channelId, true, "START", control, 1, new OnVMSNetSDKBusiness() {
            @Override
            public void onFailure() {
                ToastUtil.showToast("云台控制失败");
            }

            @Override
            public void onSuccess(Object result) {
                LogUtil.logWarnTagged(TAG, "云台控制成功");
                // 按键已松开时补发停止命令
                if (ptzReleased) {
                    stopPtzControl(control);
                }
            }

        });
    }

    /**
     * Sends the matching STOP command. A failure only shows a toast; nothing retries it.
     */
    protected void stopPtzControl(int control) {
        LogUtil.logWarn("control=" + control);
        VMSNetSDK.getInstance().sendPTZCtrlCommand(channelId, true, "STOP", control, 1, new OnVMSNetSDKBusiness() {
            @Override
            public void onFailure() {
                ToastUtil.showToast("云台控制失败");
            }

            @Override
            public void onSuccess(Object result) {
                LogUtil.logWarnTagged(TAG, "云台控制成功");
            }

        });
    }

    /**
     * The preview restarts every time the fragment starts, to pair with the stop that runs when
     * the surface is destroyed.
     */
    @Override
    public void onStart() {
        super.onStart();
        startPreview();
    }

    /**
     * 开始录像
     */
    private void startRecording() {
        // Preview state is read from the image label: "关闭" is set by stopPreview and by the
        // failure message, so recording is refused until a preview has succeeded.
        if (MyStringUtil.equalsTrimmed("关闭", mSlvImage.getTextContent())) {
            ToastUtil.showToast("请开启预览");
            return;
        }

        // A millisecond timestamp gives each recording its own name, e.g. "Video" + 1234 + ".mp4"
        // gives Video1234.mp4, written to the SDK's video directory.
        String fileName = "Video" + System.currentTimeMillis() + ".mp4";
        String filePath = FileUtils.getVideoDirPath().getAbsolutePath();
        // Only return code 1009 marks the button as recording (tag true) and restyles it; 1008
        // resets the tag to false; 1004 and 1005 only show a toast; any other code does nothing.
        int iRet = VMSNetSDK.getInstance().startLiveRecordOpt(channelId, filePath, fileName);
        switch (iRet) {
            case 1009:
                mRecordBtn.setTag(true);
                ToastUtil.showResToast(2131298435);
                mRecordBtn.setText(2131298451);
                mRecordBtn.setTextColor(mActivity.getResources().getColor(2131624112));
                mRecordBtn.setBackgroundResource(2131624075);
                break;
            case 1004:
                ToastUtil.showResToast(2131298284);
                break;
            case 1005:
                ToastUtil.showResToast(2131298285);
                break;
            case 1008:
                ToastUtil.showResToast(2131298434);
                mRecordBtn.setTag(false);
                break;

            default:
        }

    }

    /**
     * 停止录像
     */
    private void stopRecording() {
        // The button tag, text and colours are reset no matter what the SDK does, so the next tap
        // calls startRecording again.
        VMSNetSDK.getInstance().stopLiveRecordOpt(channelId);
        ToastUtil.showResToast(2131298452);
        mRecordBtn.setText(2131298433);
        mRecordBtn.setTag(false);
        mRecordBtn.setTextColor(mActivity.getResources().getColor(2131623952));
        mRecordBtn.setBackgroundResource(2131623971);
    }

    /**
     * 抓取图片
     */
    protected void capturePicture() {
        // Uses the same label check as startRecording: a capture needs a preview that has
        // succeeded.
        if (MyStringUtil.equalsTrimmed("关闭", mSlvImage.getTextContent())) {
            ToastUtil.showToast("请开启预览");
            return;
        }

        String path = FileUtils.getPictureDirPath().getAbsolutePath();
        String fileName = "Picture" + System.currentTimeMillis() + ".jpg";
        // The return code only picks a toast; codes not listed produce no feedback.
        int iRet = VMSNetSDK.getInstance().captureLiveOpt(channelId, path, fileName);
        switch (iRet) {
            case 1004:
                ToastUtil.showResToast(2131298284);
                break;
            case 1005:
                ToastUtil.showResToast(2131298285);
                break;
            case 1006:
                ToastUtil.showResToast(2131296662);
                break;
            case 1007:
                ToastUtil.showResToast(2131296663);
                break;
            default:
        }
    }

    /**
     * 停止预览操作
     */
    protected void stopPreview() {
        // The label is set before the SDK call, so recording and capture see the preview as off
        // straight away.
        mSlvImage.setTextContent("关闭");
        VMSNetSDK.getInstance().stopLiveOpt(1);
    }

    /**
     * 开启音频播放
     */
    boolean startLiveAudio() {
        // The label changes before the SDK call whatever it returns; the boolean result is handed
        // back to the caller.
        mSlvVoice.setTextContent("开启");
        return VMSNetSDK.getInstance().startLiveAudioOpt(channelId);
    }

    /**
     * 关闭音频播放
     */
    boolean stopLiveAudio() {
        // Mirrors startLiveAudio: label first, then the SDK result is returned.
        mSlvVoice.setTextContent("关闭");
        return VMSNetSDK.getInstance().stopLiveAudioOpt(channelId);
    }

    /***
     * 开启预览
     */
    protected void startPreview() {
        // Posts the failure message instead of starting, so the handler shows the toast and resets
        // the label as it would for an SDK failure.
        if (resourceNode == null) {
            handler.sendEmptyMessage(2);
            return;
        }
        // This dialog stays open until MyHandler handles message 1 or 2 from the preview thread.
        UIUtils.showProgressDialog(mActivity, 2131297483);
        Thread previewThread = new Thread() {
            @Override
            public void run() {
                // Gives this thread a message queue. Looper.loop below blocks and keeps the thread
                // processing messages after startLiveOpt returns, until the result callback quits it.
                Looper.prepare();
                // Keeps a reference to this thread's looper so the SDK callback can quit it; that
                // ends Looper.loop and lets the thread finish.
                final Looper previewLooper = Looper.myLooper();
                // Starts live video for the node's sysCode on mSurfaceView with the current
                // streamType. Both callbacks post to the main-thread handler, because the label
                // and the dialog must not be touched from this thread.
                VMSNetSDK.getInstance().startLiveOpt(channelId, resourceNode.getSysCode(), mSurfaceView, streamType, new OnVMSNetSDKBusiness() {
                    @Override
                    public void onFailure() {
                        handler.sendEmptyMessage(2);
                        previewLooper.quit();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        handler.sendEmptyMessage(1);
                        previewLooper.quit();
                    }
                });
                Looper.loop();
            }
        };
        previewThread.start();
    }

    /**
     * Maps the checked radio button to a stream type (main 1, sub 3, standard 2). Any other id
     * leaves streamType unchanged.
     */
    private void updateStreamType(RadioGroup group) {
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_mainStream:
                streamType = 1; // 播放主码流
                break;
            case R.id.rb_viceStream:
                streamType = 3;  // 播放副码流
                break;
            case R.id.rb_mainStandard:
                streamType = 2;
                break;
            default:
        }
    }

    /**
     * Full screen hides the action bar, forces landscape and gives the video frame weight 0 with
     * MATCH_PARENT height so it fills the parent. Leaving full screen reverses this, and weight 1
     * with height 0 makes the frame share the LinearLayout's height with its siblings by weight
     * again.
     */
    private void setFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (mActivity.getSupportActionBar() != null) {
                mActivity.getSupportActionBar().hide();
            }
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) mFLSurfaceView.getLayoutParams();
            llp.weight = 0.000000000F;
            llp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mFLSurfaceView.setLayoutParams(llp);
        } else {

            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (mActivity.getSupportActionBar() != null) {
                mActivity.getSupportActionBar().show();
            }
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) mFLSurfaceView.getLayoutParams();
            llp.weight = 1;
            llp.height = 0;
            mFLSurfaceView.setLayoutParams(llp);
        }

    }

    /**
     * Runs on the looper of the thread that created it in initData. Message 1 closes the dialog
     * and sets the label to "开启"; message 2 closes it, shows a toast and sets "关闭"; other codes
     * are ignored.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        WeakReference<MonitorDetailFragment> fragmentRef;

        MyHandler(MonitorDetailFragment mDialogFragment) {
            fragmentRef = new WeakReference<>(mDialogFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MonitorDetailFragment dialogFragment = fragmentRef.get();
            // Once the fragment has been collected, messages still in the queue are dropped.
            if (dialogFragment == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    UIUtils.dismissProgressDialog();
                    mSlvImage.setTextContent("开启");
                    break;
                case 2:
                    UIUtils.dismissProgressDialog();
                    ToastUtil.showToast("预览失败");
                    mSlvImage.setTextContent("关闭");
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * One instance per PTZ button, each holding the command code set in initView. Press sends
     * START and release or cancel sends STOP, and each event swaps the button background.
     */
    private class MyTouchListener implements View.OnTouchListener, View.OnClickListener {
        private final int command;

        public MyTouchListener(int command) {
            this.command = command;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // The flag is cleared before START is sent, so a START success that arrives while
                // the button is still held does not trigger a STOP.
                ptzReleased = false;
                v.setBackgroundResource(2131623985);
                startPtzControl(command);
            } else if (action == MotionEvent.ACTION_UP) {
                // The flag is set before STOP is sent, so a START callback that arrives later sees
                // the release and sends STOP again.
                ptzReleased = true;
                v.setBackgroundResource(2131624112);
                stopPtzControl(command);
            } else if (action == MotionEvent.ACTION_CANCEL) {
                v.setBackgroundResource(2131624112);
                ptzReleased = true;
                stopPtzControl(command);
            }
            // Consuming every event, including ACTION_DOWN, is what keeps the UP and CANCEL events
            // for this gesture coming to this listener.
            return true;
        }

        @Override
        public void onClick(View v) {
        }
    }

}
