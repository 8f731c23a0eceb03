/*
 * Receives interpolated zoom and position each frame, then completion.
 */
package com.velvenor.managebuilding.widget;

/**
 * 监听者
 */

public interface ZoomAnimationListener {

    void onAnimationUpdate(float zoom, float x, float y);

    void onAnimationEnd();

}
