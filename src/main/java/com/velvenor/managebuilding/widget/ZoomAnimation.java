/*
 * Per-frame state machine: the first doFrame call captures the view's position and scale and
 * derives the deltas. Later calls report values interpolated linearly by elapsed time. The call
 * that reaches the duration reports the exact end values, signals the end and returns false.
 * targetScale and the focus are read only in that first call, so set them beforehand, and call
 * reset before the instance is reused.
 */
package com.velvenor.managebuilding.widget;

import android.graphics.PointF;

/**
 *  缩放动画：按目标倍数和焦点，逐帧插值计算 scale 与 x、y，
 *  通过 ZoomAnimationListener 回调更新显示
 */

public class ZoomAnimation implements Animation {

    // Settings.
    private long durationMs = 200L;
    private float targetScale;
    private float focusX;
    private float focusY;
    private ZoomAnimationListener listener;

    // Animation state.
    private boolean initPending = true;
    private long elapsedMs = 0L;
    private float startX;
    private float startY;
    private float startScale;
    private float scaleDelta;
    private float deltaX;
    private float deltaY;

    @Override
    public boolean doFrame(GestureImageView view, long deltaMs) {
        boolean moreFrames = false;

        //初始化 初始值 各种计算
        if (initPending) {
            initPending = false;
            startX = view.getImageX();
            startY = view.getImageY();
            startScale = view.getScale();
            // targetScale multiplies the current scale: a start of 2 and a target of 1.5 give a
            // delta of 1, ending at 3.
            scaleDelta = targetScale * startScale - startScale;
            if (scaleDelta > 0.0f) {
                // When zooming in, VectorF runs from the focus toward the current position, with
                // that distance multiplied by targetScale to find the end position.
                VectorF v = new VectorF();
                v.setStart(new PointF(focusX, focusY));
                v.setEnd(new PointF(startX, startY));
                v.computeAngle();
                v.length = v.computeLength() * targetScale;
                v.updateEnd();
                deltaX = v.end.x - startX;
                deltaY = v.end.y - startY;
            }
            else {
                // A zero or negative delta, including no scale change at all, slides the image
                // toward the view center instead.
                deltaX = view.getCenterX() - startX;
                deltaY = view.getCenterY() - startY;
            }
        }

        // Countdown, interpolate, notify.
        elapsedMs += deltaMs;
        // For example, 50 ms elapsed of 200 gives a ratio of 0.25, so a quarter of each delta is
        // applied.
        float elapsedRatio = ((float) elapsedMs) / durationMs;
        if (elapsedRatio < 1.0f) {
            // A ratio of exactly 0, from a zero deltaMs, reports nothing but still asks for
            // another frame.
            if (elapsedRatio > 0.0f) {
                // Only when elapsed between 0 and 1.
                float extrapolated = startScale + scaleDelta * elapsedRatio;
                float targetX = startX + deltaX * elapsedRatio;
                float targetY = startY + deltaY * elapsedRatio;
                if (listener != null) {
                    listener.onAnimationUpdate(extrapolated, targetX, targetY);
                }
            }
            moreFrames = true;
        }
        else {
            // Final adjustment.
            float targetX = startX + deltaX;
            float targetY = startY + deltaY;
            float extrapolated = startScale + scaleDelta;
            if (listener != null) {
                listener.onAnimationUpdate(extrapolated, targetX, targetY);
                listener.onAnimationEnd();
            }
        }

        return moreFrames;
    }

    public void reset() {
        // Without this, a reused instance would skip initialization and end on its first frame.
        initPending = true;
        elapsedMs = 0L;
    }

    public void setTargetScale(float targetScale) {
        this.targetScale = targetScale;
    }

    public void setFocusX(float focusX) {
        this.focusX = focusX;
    }

    public void setFocusY(float focusY) {
        this.focusY = focusY;
    }

    public void setListener(ZoomAnimationListener listener) {
        this.listener = listener;
    }

}
