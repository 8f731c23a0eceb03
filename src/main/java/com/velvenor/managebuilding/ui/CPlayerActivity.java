/*
 * Plays a live camera stream and lets the user drive the camera from this screen. launch stores
 * the device, builds a media path from its id and parsed IP, and starts the activity. onCreate
 * reads those extras, then wires up the GL renderer, a 500 ms poll timer, a main-thread handler
 * and the control listeners, and onStart opens the stream once. Renderer status codes come back
 * through OpenMediaStateNotify and are posted to the handler, which updates the status button.
 * Camera commands, snapshots and recording each take their own device handle from Jni51SeeSdk and
 * release it afterwards, while recorded frames arrive in On51SeeAv and are written straight to a
 * file.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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

import com.google.gson.Gson;
import com.ic70.kkplayer.sdk.CKKPlayerGlRender;
import com.ic70.kkplayer.sdk.GLES2_0_SurfaceView;
import com.ic70.kkplayer.sdk.IKKPlayerErrNotify;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CaptureBitmap;
import com.velvenor.managebuilding.entity.DevInfo;
import com.velvenor.managebuilding.entity.RNvrIfo;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;
import com.see51.sdk.java.I51SeeListener;
import com.see51.sdk.java.Jni51SeeSdk;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Implements both SDK callback interfaces: IKKPlayerErrNotify delivers renderer status codes, and
 * I51SeeListener delivers the raw frame data that recording writes out.
 */
public class CPlayerActivity extends BaseVolleyActivity implements IKKPlayerErrNotify, I51SeeListener {
    /**
     * The player moves from IniFirst to Play when onStart opens the media, to OpenFailure on a
     * failed-open report, and to Stop once the back key starts teardown.
     */
    public enum EnumPlayerStata {IniFirst, OpenFailure, Stop, Play, PAUSE}

    @BindView(R.id.net_button) Button mNetButton;
    @BindView(R.id.liveCapture_two) Button mLiveCapture;
    @BindView(R.id.liveRecord_btn_two) Button mLiveRecordBtn;
    @BindView(R.id.liveAudio_btn) Button mLiveAudioBtn;
    @BindView(R.id.ll_ptzControl) LinearLayout mLlPtzControl;
    @BindView(R.id.liveBtnGroups_two) LinearLayout mLiveBtnGroupsTwo;
    @BindView(R.id.ll_previewControl) LinearLayout mLlPreviewControl;
    @BindView(R.id.svPannel) ScrollView mSvPannel;
    @BindView(R.id.ivFullScreen) ImageView mIvFullScreen;
    @BindView(R.id.flSurfaceView) FrameLayout mFlSurfaceView;
    @BindView(R.id.mainStandardRadio) RadioButton mMainStandardRadio;
    @BindView(R.id.mainHingRadio) RadioButton mMainHingRadio;
    @BindView(R.id.subRadio) RadioButton mSubRadio;
    @BindView(R.id.radio_group) RadioGroup mRadioGroup;
    @BindView(R.id.slvControl) SingleLineViewNew mSlvControl;
    @BindView(R.id.ivLocationUp) ImageView mIvLocationUp;
    @BindView(R.id.ivLocationDown) ImageView mIvLocationDown;
    @BindView(R.id.ivLocationLeft) ImageView mIvLocationLeft;
    @BindView(R.id.tvMorror) TextView mTvMorror;
    @BindView(R.id.ivLocationRight) ImageView mIvLocationRight;
    @BindView(R.id.tvOverTurn) TextView mTvOverTurn;
    @BindView(R.id.tvLocation) TextView mTvLocation;
    @BindView(R.id.ivFocalAdd) ImageView mIvFocalAdd;
    @BindView(R.id.ivFocalMinus) ImageView mIvFocalMinus;
    @BindView(R.id.ivJujiaoAdd) ImageView mIvJujiaoAdd;
    @BindView(R.id.ivJujiaoMinus) ImageView mIvJujiaoMinus;
    @BindView(R.id.slvDownfile) SingleLineViewNew mSlvDownfile;
    @BindView(R.id.slvVoice) SingleLineViewNew mSlvVoice;
    @BindView(R.id.slvVideo) SingleLineViewNew mSlvVideo;
    @BindView(R.id.slvImage) SingleLineViewNew mSlvImage;
    @BindView(R.id.slvCapture) SingleLineViewNew mSlvCapture;
    @BindView(R.id.slvRecord) SingleLineViewNew mSlvRecord;
    @BindView(R.id.surfaceView) GLES2_0_SurfaceView mSurfaceView;

    /**
     * Set to null just before KKDel in both teardown paths, so a non-null value means the renderer
     * has not been deleted yet.
     */
    private CKKPlayerGlRender glRender;
    EnumPlayerStata playerState;

    String moviePath;
    /**
     * Runs on its own thread and posts a what = 1 message to messageHandler every 500 ms. It is
     * cancelled on back and again in onDestroy.
     */
    Timer pollTimer;
    @SuppressLint("HandlerLeak")
    Handler messageHandler;
    /**
     * Holds 1 while MyHandler.handleMessage runs and 0 otherwise. It is written and read under
     * stateLock, and onKeyDown loops while it is 1.
     */
    int handlingMessage;
    /**
     * Toggled by the record button. onDestroy checks it to decide whether to remove the frame
     * listener.
     */
    private boolean recording;
    /**
     * Non-null only between a successful record start and the stop click or onDestroy. On51SeeAv
     * writes frames to it and only logs them while it is null.
     */
    private FileOutputStream recordStream;
    private Lock stateLock;
    private String devId;
    private String devTurnIp;
    /**
     * Taken once in onCreate and held for the activity's life, then released in onDestroy when
     * non-zero. The click handlers never use it; each one requests its own handle.
     */
    private int sessionHandle;

    /**
     * Static and set only by launch. The record-list entry reads it later to rebuild the device id
     * and media IP.
     */
    private static DevInfo currentDevInfo;

    /**
     * Starts the player only when devInfo and context are non-null and OnLine == 2; any other
     * status does nothing. For example, DevId "A1" gives MoviePath "51See:A1:" followed by the IP
     * parsed from Ssp.
     */
    public static void launch(Context context, DevInfo devInfo) {
        if (devInfo != null && context != null) {
            currentDevInfo = devInfo;
            if (currentDevInfo.OnLine == 2) {
                Jni51SeeSdk sdk51 = new Jni51SeeSdk();
                Intent intent = new Intent();
                // Every extra is put as a String, which onCreate reads back through
                // getCharSequence.
                intent.putExtra("MoviePath", "51See:" + devInfo.DevId + ":" + sdk51.JniParseMediaIPFromUrl(devInfo.Ssp));
                intent.putExtra("RaType", Integer.toString(0));  //这里设置成0先
                intent.putExtra("kkMediacodec", Integer.toString(0));
                intent.putExtra("DevId", devInfo.DevId);
                intent.putExtra("DevTurnIp", sdk51.JniParseMediaIPFromUrl(devInfo.Ssp));
                intent.setClass(context, CPlayerActivity.class);
                context.startActivity(intent);
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        glRender = new CKKPlayerGlRender();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cplayer);
        ButterKnife.bind(this);

        // Keeps the screen from turning off for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        playerState = EnumPlayerStata.IniFirst;
        stateLock = new ReentrantLock();
        // Created here on the main thread, so the timer's and the renderer's messages are all
        // handled on the main thread.
        messageHandler = new MyHandler();  //消息处理
        pollTimer = new Timer();  //时间计时
        pollTimer.schedule(new MyTimerTask(), 500, 500);  //固定间隔轮询

        mSurfaceView.setRenderer(glRender);
        glRender.SetKeepRatio(0);
        mSurfaceView.getAlpha();
        Bundle receiveBundle = getIntent().getExtras();
        assert receiveBundle != null;
        // This is the path built by launch; onStart passes it to OpenMedia.
        CharSequence cs = receiveBundle.getCharSequence("MoviePath");
        assert cs != null;
        moviePath = cs.toString();
        final Jni51SeeSdk sdk = new Jni51SeeSdk();
        CharSequence raType = receiveBundle.getCharSequence("RaType");
        assert raType != null;
        CharSequence kkId = receiveBundle.getCharSequence("DevId");
        CharSequence ssp = receiveBundle.getCharSequence("DevTurnIp");
        assert kkId != null;
        devId = kkId.toString();
        assert ssp != null;
        devTurnIp = ssp.toString();
        glRender.SetKeepRatio(0);
        glRender.SetPlayerStateNotify(this);
        glRender.SetDecoderMethod(0);

        sessionHandle = sdk.JniGetDevHandle(devId, devTurnIp);

        // Direction codes sent while a button is held: left 1, right 2, up 3, down 4.
        mIvLocationUp.setOnTouchListener(new MyTouchListener(3));
        mIvLocationDown.setOnTouchListener(new MyTouchListener(4));
        mIvLocationLeft.setOnTouchListener(new MyTouchListener(1));
        mIvLocationRight.setOnTouchListener(new MyTouchListener(2));
        // Maps the checked radio to a quality value (low 1, high 2, standard 3) and sends it on a
        // newly requested handle. An id outside the three cases sends nothing, and only a non-zero
        // handle is released.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                int handle = sdk.JniGetDevHandle(devId, devTurnIp);
                switch (checkId) {
                    case R.id.rb_low_def:
                        sdk.JniSee51SDKSetVideoQuality(handle, 1);
                        break;
                    case R.id.rb_hight_def:
                        sdk.JniSee51SDKSetVideoQuality(handle, 2);
                        break;
                    case R.id.rb_std_def:
                        sdk.JniSee51SDKSetVideoQuality(handle, 3);
                        break;
                }
                if (handle != 0) {
                    sdk.JniReleaseDevHandle(handle);
                }
            }
        });
        mSlvControl.setTextContent("开启");
        // Choosing an item whose code is "T" (trimmed, case ignored) shows the PTZ panel, and any
        // other code hides it. A null selection leaves both the label and the panel unchanged.
        mSlvControl.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showDialogFragment(CPlayerActivity.this, SimpleArrayCallBackDialogFragment.newInstance(RNvrIfo.getListPlayStatus()).setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                    @Override
                    public void select(Object item) {
                        applySelection((BaseSelectObject) item);
                    }

                    public void applySelection(BaseSelectObject place) {
                        if (place != null) {
                            mSlvControl.setTextContent(place.getName());
                            mLlPtzControl.setVisibility(MyStringUtil.equalsTrimmedIgnoreCase("T", place.getCode()) ? View.VISIBLE : View.GONE);
                        }
                    }
                }), "");
            }
        });
        mIvFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The mirror, flip, focal and focus buttons each send one fixed action code per click on a
        // new handle. Each does nothing when the handle is 0.
        mTvMorror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int handle = sdk.JniGetDevHandle(devId, devTurnIp);
                if (handle != 0) {
                    sdk.JniSetDevAction(handle, 0x0f);
                    sdk.JniReleaseDevHandle(handle);
                }
            }
        });

        mTvOverTurn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int handle = sdk.JniGetDevHandle(devId, devTurnIp);
                if (handle != 0) {
                    sdk.JniSetDevAction(handle, 0x10);
                    sdk.JniReleaseDevHandle(handle);
                }
            }
        });
        mIvFocalAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int handle = sdk.JniGetDevHandle(devId, devTurnIp);
                if (handle != 0) {
                    sdk.JniSetDevAction(handle, 0x11);
                    sdk.JniReleaseDevHandle(handle);
                }
            }
        });

        mIvFocalMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int handle = sdk.JniGetDevHandle(devId, devTurnIp);
                if (handle != 0) {
                    sdk.JniSetDevAction(handle, 0x12);
                    sdk.JniReleaseDevHandle(handle);
                }
            }
        });
        mIvJujiaoAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int handle = sdk.JniGetDevHandle(devId, devTurnIp);
                if (handle != 0) {
                    sdk.JniSetDevAction(handle, 0x05);
                    sdk.JniReleaseDevHandle(handle);
                }
            }
        });
        mIvJujiaoMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int handle = sdk.JniGetDevHandle(devId, devTurnIp);
                if (handle != 0) {
                    sdk.JniSetDevAction(handle, 0x06);
                    sdk.JniReleaseDevHandle(handle);
                }
            }
        });
        mLiveCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The button stays disabled until the worker reports back, so only one snapshot
                // request runs at a time. The success path and every failure path re-enable it on
                // the UI thread.
                mLiveCapture.setText("抓拍中");
                mLiveCapture.setEnabled(false);
                // The snapshot call, the decode and the file write all run off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int handle = sdk.JniGetDevHandle(devId, devTurnIp);
                            if (handle != 0) {
                                String s = sdk.JniGetSnapshotPic(handle);
                                // The handle is released right after the snapshot is fetched,
                                // before the reply is parsed.
                                sdk.JniReleaseDevHandle(handle);
                                CaptureBitmap captureBitmap = new Gson().fromJson(s, CaptureBitmap.class);
                                // The JSON reply signals success with err == 0. The picture comes
                                // back as Base64 in the same object.
                                // The success toast is posted only after the file is written.
                                // saveBitmap runs on this worker thread.
                                if (captureBitmap.getErr() == 0 && saveBitmap(PictureUtil.base64ToBitmap(captureBitmap.getPicBase64())) == 2) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast("抓拍成功");
                                            mLiveCapture.setText("抓拍");
                                            mLiveCapture.setEnabled(true);
                                        }
                                    });
                                } else {
                                    showCaptureFailed();
                                }
                            } else {
                                showCaptureFailed();
                            }
                        } catch (Exception e) {
                            // Any exception, including a failed parse or an IOException thrown by
                            // saveBitmap, ends in the same failure toast.
                            showCaptureFailed();
                        }
                    }
                }).start();


            }
        });
        mLiveRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording) {
                    // Stop branch. The frame listener is released before the stream is closed, and
                    // recordStream is nulled so later frames take the null branch in On51SeeAv.
                    recording = false;
                    mLiveRecordBtn.setText("开始录像");
                    int handle = sdk.JniGetDevHandle(devId, devTurnIp);
                    if (recordStream != null) {
                        try {
                            if (handle != 0) {
                                sdk.JniReleaseSeeListener(handle, CPlayerActivity.this);
                            }
                            recordStream.close();
                            recordStream = null;
                        } catch (IOException e) {
                        }
                    }
                    if (handle != 0) {
                        sdk.JniReleaseDevHandle(handle);
                    }
                } else {
                    // Start branch. The flag and label change first; the directory, listener and
                    // file are set up only when a handle is returned.
                    recording = true;
                    mLiveRecordBtn.setText("停止录像");
                    int handle = sdk.JniGetDevHandle(devId, devTurnIp);
                    if (handle != 0) {
                        Date date = new Date(System.currentTimeMillis());
                        String dateStr = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd HH:mm:ss");
                        String libPath = FileUtil.getRootDir() + "/dongyi/";
                        File dir = new File(libPath);
                        if (!dir.exists()) {
                            // mkdir creates only the last directory, so the root directory must
                            // already exist.
                            dir.mkdir();
                        }
                        // The file is named by the start time (yyyy-MM-dd HH:mm:ss plus .h264) and
                        // opened in append mode. Two starts within the same second therefore write
                        // into one file.
                        String fileName = FileUtil.getRootDir() + "/dongyi/" + dateStr + ".h264";
                        try {

                            // The listener is added before the stream is opened, so any frame
                            // arriving in between is only logged as null.
                            sdk.JniAdd51SeeListener(handle, CPlayerActivity.this, 8);
                            recordStream = new FileOutputStream(fileName, true);//开启录像
                        } catch (Exception e) {
                            // On failure the listener is removed and the button restored; the
                            // handle is still released below.
                            sdk.JniReleaseSeeListener(handle, CPlayerActivity.this);
                            recording = false;
                            mLiveRecordBtn.setText("开始录像");
                            ToastUtil.showToast("录像失败");
                        }
                        sdk.JniReleaseDevHandle(handle);
                    }
                }
            }
        });
        mSlvRecord.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DivDirActivity.class);
                // Passes the same device id and parsed IP that launch used, read from the static
                // currentDevInfo.
                intent.putExtra("DevId", currentDevInfo.DevId);
                intent.putExtra("DevTurnIp", sdk.JniParseMediaIPFromUrl(currentDevInfo.Ssp));
                startActivity(intent);
            }
        });
        mSlvDownfile.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), DownFileListActivity.class);
                startActivity(intent);
            }
        });
        mSlvCapture.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(CPlayerActivity.this, LookTakeActivity.class, new BaseParams(), 0);
            }
        });
    }

    /**
     * Press-and-hold control for one direction. While the finger is down, a Timer sends actionCode
     * at once and then every 500 ms until the finger lifts or the gesture is cancelled.
     */
    private class MyTouchListener implements View.OnClickListener, View.OnTouchListener {

        private Timer repeatTimer;
        private TimerTaskControl repeatTask;
        private final int actionCode;

        MyTouchListener(int actionCode) {
            this.actionCode = actionCode;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(2131623985);
                    // A Timer and task are built only when none exist; stopRepeat clears both on
                    // release.
                    if (repeatTimer == null) {
                        repeatTimer = new Timer();
                        repeatTask = new TimerTaskControl(actionCode);
                    }
                    repeatTimer.schedule(repeatTask, 0, 500);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    v.setBackgroundResource(2131624112);
                    stopRepeat();
                    break;
                default:
                    break;
            }
            // Returning true consumes every touch, so the view's own onTouchEvent, and with it any
            // click handling, does not run.
            return true;
        }

        @Override
        public void onClick(View v) {

        }

        /**
         * Both fields are nulled because a cancelled Timer accepts no new tasks and a TimerTask
         * can be scheduled only once. The next press must therefore build new ones.
         */
        private void stopRepeat() {
            try {
                if (repeatTimer != null) {
                    repeatTimer.cancel();
                    repeatTimer = null;
                    repeatTask = null;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs on the repeat Timer's thread. Each tick goes through sendDevAction, which takes and
     * releases a handle.
     */
    public class TimerTaskControl extends TimerTask {
        private int actionCode;

        TimerTaskControl(int actionCode) {
            this.actionCode = actionCode;
        }

        @Override
        public void run() {
            sendDevAction(actionCode);
        }
    }

    /**
     * Runs on pollTimer's thread and hands each tick to messageHandler, which moves it onto the
     * main thread.
     */
    public class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            messageHandler.sendMessage(message);
        }
    }

    @SuppressLint("HandlerLeak")
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // The lock is held only while the flag is written, not while the message is handled.
            stateLock.lock();
            handlingMessage = 1;
            stateLock.unlock();
            if (msg.what == 2) {
                int errCode = msg.arg2;
                // KKAVOver and KKOpenUrlOkFailure each show a message on the net button; the
                // failure case also marks the player OpenFailure.
                if (errCode == CKKPlayerGlRender.KKAVOver) {
                    mNetButton.setText("视频播放结束");
                    mNetButton.setVisibility(View.VISIBLE);
                } else if (errCode == CKKPlayerGlRender.KKOpenUrlOkFailure) {
                    //打开失败
                    playerState = EnumPlayerStata.OpenFailure;
                    mNetButton.setText("文件打开失败");
                    mNetButton.setVisibility(View.VISIBLE);
                    playerState = EnumPlayerStata.OpenFailure;
                } else if (errCode != CKKPlayerGlRender.KKAVWait) {
                    if (errCode != CKKPlayerGlRender.KKAVReady && errCode == CKKPlayerGlRender.KKOpenUrlOk) {
                        if (errCode != CKKPlayerGlRender.KKSeekOk && errCode == CKKPlayerGlRender.KKSeekErr) {
                        }
                    } else {
                        mNetButton.setVisibility(View.GONE);
                    }
                }
            }
            super.handleMessage(msg);

            stateLock.lock();
            handlingMessage = 0;
            stateLock.unlock();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The media is opened only on the first start. The state then becomes Play, so a later
        // onStart, after returning from another screen or after OpenFailure, does not reopen it.
        if (playerState == EnumPlayerStata.IniFirst) {
            Log.d("xxx", "xx");
            glRender.OpenMedia(moviePath, true);  //调用SDK函数开始播放
            glRender.SetMinRealtimeDelay(3);  //设置最小延迟
            playerState = EnumPlayerStata.Play;
        } else if (playerState == EnumPlayerStata.PAUSE) {
        }
    }

    @Override
    public void OpenMediaStateNotify(int iMediaIndex, int iErrCode) {
        String szErrInfo = "errcode:" + iErrCode;
        Log.v("libgl2jni", szErrInfo);

        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = iMediaIndex;
        msg.arg2 = iErrCode;
        messageHandler.sendMessage(msg);
    }

    @Override
    public void OnDownFileOver(int iCamID, String szFileName) {

    }

    @Override
    public void OnClose(int iHandle) {
    }

    /**
     * Uses a new Jni51SeeSdk and handle on every call and skips the action when the handle is 0.
     * The repeat Timer's thread calls it.
     */
    private void sendDevAction(int action) {
        Jni51SeeSdk sdk = new Jni51SeeSdk();
        int handle = sdk.JniGetDevHandle(devId, devTurnIp);
        if (handle != 0) {
            sdk.JniSetDevAction(handle, action);
            sdk.JniReleaseDevHandle(handle);
        }
    }

    /**
     * Can be called from the capture worker because it posts both the toast and the button reset
     * to the UI thread.
     */
    private void showCaptureFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast("抓拍失败");
                mLiveCapture.setText("抓拍");
                mLiveCapture.setEnabled(true);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on. Polling stops and the state becomes Stop. The renderer
        // field is nulled before KKDel so onDestroy skips it, and finish() closes the activity.
        // Every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.v("KEYCODE_BACK", "KEYCODE_BACK");
            pollTimer.cancel();//回收计时器

            playerState = EnumPlayerStata.Stop;
            stateLock.lock();
            while (handlingMessage == 1) {
            }
            stateLock.unlock();
            CKKPlayerGlRender temp = glRender;
            glRender = null;
            temp.KKDel();  //调用KKDel函数
            Log.v("MoviePath", "Del");
            finish();
            Log.v("MoviePath", "退出 over mmm");

        }
        return false;
    }


    //截屏，并把bitmap对象保存成jpg文件

    public int saveBitmap(Bitmap bitmap) throws IOException {
        //先判断这个文件夹是否存在
        String libPath = FileUtil.getRootDir() + "/dongyi/";
        File dir = new File(libPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        //首先，定义一个File对象和一个FileOutputStream对象
        File file = null;
        FileOutputStream fos = null;
        //然后，获取系统的当前时间，将其转换成字符串
        long currentTime = System.currentTimeMillis();
        // File names have one-second resolution, so two captures in the same second share a file:
        // createNewFile leaves the existing file and FileOutputStream overwrites it.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String picDir = df.format(new Date(currentTime)) + ".jpg";
        //设置好要保存的文件的文件名，createNewFile()方法创建文件
        file = new File(FileUtil.getRootDir() + "/dongyi/" + picDir);
        file.createNewFile();
        //将生成的bitmap对象保存到文件中
        try {
            fos = new FileOutputStream(file);
            // 100 is the highest JPEG quality. The stream is flushed before the scan broadcast and
            // closed in finally on every path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            //通过广播获得系统媒体修改，这样相册就可以看到自己截的屏图片了
            this.sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            // 2 is the success value the capture worker checks for. Both catch blocks return -1,
            // while an IOException from createNewFile above is thrown to the caller instead.
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void On51SeeAv(int iHandle, int iAvType, int iAvIndex, int iFrameRate, int nFrames, int quality, int iCategory, int iOutLen, byte[] cData) {
        if (recordStream != null) {
            try {
                // Writes the whole cData array for every frame. A failed write is logged and does
                // not stop later frames.
                recordStream.write(cData);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("outputStream：", "err");
            }
        } else {
            Log.d("outputStream：", "null");
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop polling, delete the renderer if back did not already, remove the
        // frame listener if still recording, and stop the device video. Then close the record
        // stream and release both the handle taken here and sessionHandle.
        pollTimer.cancel();
        if (glRender != null) {
            CKKPlayerGlRender temp = glRender;
            glRender = null;
            temp.KKDel();
        }
        Jni51SeeSdk sdk = new Jni51SeeSdk();
        int devHandle = sdk.JniGetDevHandle(devId, devTurnIp);
        if (recording) {
            sdk.JniReleaseSeeListener(devHandle, this);
        }
        sdk.JniSee51SDKStopDevVideo(devHandle);
        if (recordStream != null) {
            try {
                recordStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int i = sdk.JniReleaseDevHandle(devHandle);
        if (sessionHandle != 0) {
            sdk.JniReleaseDevHandle(sessionHandle);
        }
        Log.d("xxx：", i + "");

        super.onDestroy();
    }
}
