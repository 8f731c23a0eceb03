/*
 * Plays a video full screen from a URL given in the intent. onCreate hides the title and sets
 * fullscreen before setContentView, then playVideo shows a progress dialog, attaches a
 * MediaController, and starts playback once the VideoView reports it is prepared. Back presses, on
 * either the loading dialog or the activity, go through exitPlayback, which detaches the error
 * listener before finishing.
 */
package com.velvenor.managebuilding.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.utils.LogUtil;

public class VideoActivity extends BaseVolleyActivity {

    private ProgressDialog progressDialog;
    private VideoView videoView;
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.v_video);

        // Callers must put the URL under exactly this key; no other extra is read.
        videoUrl = getIntent().getStringExtra("com.velvenor.palmstudysystem.ui.EXTRA_VIDEO_URL");
        videoView = (VideoView) findViewById(R.id.videoView);

        LogUtil.logWarn("videoUrl=" + videoUrl);

        // A missing or empty URL only shows a toast. The activity stays open with nothing playing.
        if(!TextUtils.isEmpty(videoUrl)) {
            playVideo(videoUrl);
        } else {
            Toast.makeText(this, "无法获取视频地址", Toast.LENGTH_SHORT).show();
        }
    }

    public void playVideo(String url) {
        Log.e("entered", "playvide");
        Log.e("path is", "" + url);
        try {
            // The dialog stays up until onPrepared, an error, onPause, or a back press dismisses
            // it.
            progressDialog = ProgressDialog.show(VideoActivity.this, "", "视频正在加载,请稍候...", false);
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back is consumed and leaves playback while loading. Other keys return false
                    // so the dialog handles them normally.
                    boolean value = false;
                    switch(keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            value = true;
                            exitPlayback();
                            break;
                        default:
                            value = false;
                            break;
                    }
                    return value;
                }
            });
            progressDialog.setCanceledOnTouchOutside(false);
            getWindow().setFormat(PixelFormat.TRANSLUCENT);

            MediaController controller = new MediaController(this);
            controller.setAnchorView(videoView);
            videoView.setMediaController(controller);

            Uri video = Uri.parse(url);
            videoView.setVideoURI(video);

            // Playback starts only after preparation, which is why the dialog is dismissed first.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    progressDialog.dismiss();
                    videoView.start();
                }
            });

            videoView.setOnErrorListener(new OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Toast.makeText(VideoActivity.this, "播放出错", Toast.LENGTH_SHORT).show();
                    finish();
                    // Returning true marks the error as handled, so VideoView shows no dialog of
                    // its own and does not fire its completion callback.
                    return true;
                }
            });
        } catch(Exception e) {
            // Any exception from setting up the player is logged, and the dialog is dismissed.
            progressDialog.dismiss();
            Log.e("VideoActivity", "Video Play Error :" + e.getMessage(), e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog window from outliving a paused or finishing
        // activity.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean value = false;
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                value = true;
                exitPlayback();
                break;
            default:
                value = super.onKeyDown(keyCode, event);
                break;
        }
        return value;
    }

    private void exitPlayback() {
        // Detaching first means an error raised while playback is torn down cannot toast or call
        // finish a second time.
        videoView.setOnErrorListener(null);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()) {
            case android.R.id.home:
                // Navigates up only when a parent activity is declared. Both branches then defer
                // to super.
                if(NavUtils.getParentActivityName(this) != null) {
                    NavUtils.navigateUpFromSameTask(this);
                }

                return super.onOptionsItemSelected(item);
            default:

                return super.onOptionsItemSelected(item);
        }
    }
}
