/*
 * Connects LocalVideoDetailFragment's player widgets to their layout views and releases them
 * again. The constructor looks up each view by resource ID in source and stores it in the matching
 * field of target. unbind clears those fields and then the target reference.
 */
package com.velvenor.managebuilding.ui;

import android.view.SurfaceView;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velvenor.managebuilding.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class LocalVideoDetailFragment_ViewBinding<T extends LocalVideoDetailFragment> implements Unbinder {
    protected T target;

    public LocalVideoDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails if the ID is missing or the view is not of the given class;
        // the quoted field name is used in the resulting error message.
        target.mSurfaceview = finder.findRequiredViewAsType(source, R.id.surfaceview, "field 'mSurfaceview'", SurfaceView.class);
        target.playedTimeView = finder.findRequiredViewAsType(source, R.id.played_time, "field 'playedTimeView'", TextView.class);
        target.mProgressSeekBar = finder.findRequiredViewAsType(source, R.id.progress_seek_bar, "field 'mProgressSeekBar'", SeekBar.class);
        target.totalTimeView = finder.findRequiredViewAsType(source, R.id.total_time, "field 'totalTimeView'", TextView.class);
        target.captureBtn = finder.findRequiredViewAsType(source, R.id.capture_btn, "field 'captureBtn'", CheckBox.class);
        target.playPauseBtn = finder.findRequiredViewAsType(source, R.id.play_pause_btn, "field 'playPauseBtn'", CheckBox.class);
        target.playSoundBtn = finder.findRequiredViewAsType(source, R.id.play_sound_btn, "field 'playSoundBtn'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mSurfaceview = null;
            target.playedTimeView = null;
            target.mProgressSeekBar = null;
            target.totalTimeView = null;
            target.captureBtn = null;
            target.playPauseBtn = null;
            target.playSoundBtn = null;
            this.target = null;
        }
    }
}
