/*
 * Turns two-finger pinches on a video surface into zoom windows for a listener. onTouchEvent sends
 * multi-touch events, and every event of a pinch already in progress, to a ScaleGestureDetector.
 * Its onScale callback updates the shared scale and focus fields and calls notifyZoom. notifyZoom
 * derives the visible window from those fields and the current view size.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;

import com.hikvision.sdk.net.bean.CustomRect;

/**
 * The live-view surface of the video monitor. A two-finger pinch zooms the picture: the listener
 * gets the whole view as the original rectangle and the zoomed window (in view coordinates,
 * centred on the pinch) as the current one. Zooming back to 1x gives the whole view again.
 */
public class CustomSurfaceView extends SurfaceView {
    private static final float MAX_SCALE = 8f;

    private OnZoomListener onZoomListener;
    private ScaleGestureDetector scaleDetector;
    /**
     * Accumulated zoom factor, kept within [1, MAX_SCALE]; it persists between gestures, so a new
     * pinch continues from the last zoom.
     */
    private float scale = 1f;
    private float focusX;
    private float focusY;

    public interface OnZoomListener {
        void onZoomChange(CustomRect original, CustomRect current);
    }

    public CustomSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public CustomSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplying keeps the zoom cumulative. Example: scale 2 times a factor of 1.5
                // gives 3; a factor of 5 would give 10, clamped to 8; shrinking never goes below
                // 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                notifyZoom();
                return true;
            }
        });
    }

    public void setOnZoomListener(OnZoomListener onZoomListener) {
        this.onZoomListener = onZoomListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            scaleDetector.onTouchEvent(event);
            return true;
        }
        // Claiming ACTION_DOWN keeps the rest of the gesture coming to this view, including the
        // second finger's pointer-down that the detector needs to start a pinch.
        return super.onTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private void notifyZoom() {
        if (onZoomListener == null) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        CustomRect original = new CustomRect();
        original.setValue(0, 0, width, height);

        // The window keeps the view's aspect ratio, shrinks by scale, is centred on the focus and
        // is then clamped inside the view. Example: width 800, scale 2, focus x 700 gives
        // zoomWidth 400 and 500 as a raw left edge, clamped to 800 - 400 = 400. At scale 1 both
        // edges are 0.
        float zoomWidth = width / scale;
        float zoomHeight = height / scale;
        float left = Math.max(0, Math.min(width - zoomWidth, focusX - zoomWidth / 2));
        float top = Math.max(0, Math.min(height - zoomHeight, focusY - zoomHeight / 2));
        CustomRect current = new CustomRect();
        current.setValue(left, top, left + zoomWidth, top + zoomHeight);
        onZoomListener.onZoomChange(original, current);
    }
}
