/*
 * Records the velocities of the latest fling a GestureDetector reports, for later reading through
 * the getters; before any fling both read 0, and each new fling overwrites them.
 */
package com.velvenor.managebuilding.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Keeps the velocities of the last fling, in pixels per second.
 */
public class FlingListener extends GestureDetector.SimpleOnGestureListener {

    private float velocityX;
    private float velocityY;

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        return true;
    }

    public float getVelocityX() {
        return velocityX;
    }

    public float getVelocityY() {
        return velocityY;
    }
}
