/*
 * The surface's lifecycle drives the player: once the surface exists a MediaPlayer is built on it
 * and prepared in the background, and when the surface or the view goes away the player is
 * released. The prepared flag gates play/pause, seeking and capture, so none of them touch a
 * player that is not ready or already released. Once prepared, a repeating Handler task moves the
 * seek bar and played time every 500 ms. Both use milliseconds, matching the duration set as the
 * bar's maximum. The play/pause check box holds the paused state: it is read when preparing
 * finishes and set when playback completes.
 */
package com.velvenor.managebuilding.ui;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hikvision.sdk.utils.FileUtils;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Plays one local recording (its path is the params' remark) on a surface: play/pause, sound on
 * or off, a seek bar with played and total time, and a capture of the current frame into the
 * monitor picture folder.
 */
public class LocalVideoDetailFragment extends BaseFragment {
    SurfaceView mSurfaceview;
    TextView playedTimeView;
    SeekBar mProgressSeekBar;
    TextView totalTimeView;
    CheckBox captureBtn;
    CheckBox playPauseBtn;
    CheckBox playSoundBtn;

    /**
     * Taken from the params' remark in initData; a null or missing path makes startPlayer toast
     * and build no player.
     */
    private String filePath;
    private MediaPlayer mediaPlayer;
    /**
     * True only between onPrepared and releasePlayer; the pause, seek and capture handlers check
     * it before calling into the player.
     */
    private boolean prepared;
    private final Handler handler = new Handler();
    /**
     * Reposts itself every 500 ms even while not prepared, so it keeps running until releasePlayer
     * removes it from the handler.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (prepared && mediaPlayer != null) {
                int position = mediaPlayer.getCurrentPosition();
                // The bar's max is the duration in ms, so the position maps straight onto it: at
                // 75,300 ms of a 120,000 ms clip the thumb sits at about 63%.
                mProgressSeekBar.setProgress(position);
                playedTimeView.setText(formatTime(position));
            }
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public void initData() {
        super.initData();
        filePath = mBaseParams.getRemark();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_local_video_detail, container, false);
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void initView(View fragmentView, Bundle savedInstanceState) {
        super.initView(fragmentView, savedInstanceState);
        setTitleCustom(filePath == null ? null : FileUtil.getFileName(filePath));
        mSurfaceview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // setDisplay needs a live holder, so the player is created here and not in
                // initView; a surface that is destroyed and created again gets a new player
                // starting from zero.
                startPlayer(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Releasing here stops the player from rendering to a dead surface and also stops
                // the progress polling.
                releasePlayer();
            }
        });
        playPauseBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes before preparation are not applied to the player, but onPrepared reads
                // isChecked, so a pause chosen early still holds.
                if (!prepared) {
                    return;
                }
                // Checked means paused.
                if (isChecked) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            }
        });
        playSoundBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means muted.
                if (mediaPlayer != null) {
                    // Applied to the current player only; with no player yet the tap has no effect
                    // on playback.
                    float volume = isChecked ? 0f : 1f;
                    mediaPlayer.setVolume(volume, volume);
                }
            }
        });
        captureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        mProgressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out progressTask's own setProgress calls, which would otherwise
                // seek the player to where it already is on every tick.
                if (fromUser && prepared) {
                    mediaPlayer.seekTo(progress);
                    playedTimeView.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void startPlayer(SurfaceHolder holder) {
        // With no file there is no player, so prepared stays false and every control stays inert.
        if (filePath == null || !new File(filePath).exists()) {
            ToastUtil.showToast("文件不存在");
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            // The display and data source must be set before prepareAsync; that call returns at
            // once and onPrepared fires later.
            mediaPlayer.setDisplay(holder);
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    mProgressSeekBar.setMax(mp.getDuration());
                    totalTimeView.setText(formatTime(mp.getDuration()));
                    // Starts only when the box is unchecked, that is, not paused.
                    if (!playPauseBtn.isChecked()) {
                        mp.start();
                    }
                    // Polling starts only once per preparation, here, and is stopped in
                    // releasePlayer.
                    handler.post(progressTask);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Checking the box runs its listener, which pauses the finished player;
                    // unchecking it later calls start(), which replays a completed MediaPlayer
                    // from the beginning.
                    playPauseBtn.setChecked(true);
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("无法播放该文件");
            // Drops a half-built player, for example after a failed setDataSource, so the fields
            // stay consistent.
            releasePlayer();
        }
    }

    private void releasePlayer() {
        // Polling and the prepared flag are cleared before release, so no callback reaches a
        // released player.
        handler.removeCallbacks(progressTask);
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Saves the frame at the current position as a JPEG in the monitor picture folder.
     */
    private void capture() {
        if (!prepared) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // getFrameAtTime takes microseconds: 12,345 ms becomes 12,345,000 µs. The long literal
            // keeps the product from overflowing int past 2,147,483 ms (about 35.8 minutes).
            Bitmap frame = retriever.getFrameAtTime(mediaPlayer.getCurrentPosition() * 1000L);
            if (frame == null) {
                ToastUtil.showToast("截图失败");
                return;
            }
            // The millisecond timestamp keeps each capture's file name distinct.
            File file = new File(FileUtils.getPictureDirPath(), "Picture" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            frame.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            ToastUtil.showToast("截图成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("截图失败");
        } finally {
            try {
                // Runs on every path, including the early return for a null frame.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes are not wrapped into hours: 75,300 ms gives "01:15" and 3,725,000 ms gives "62:05".
     */
    private static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onDestroyView() {
        releasePlayer();
        super.onDestroyView();
    }
}
