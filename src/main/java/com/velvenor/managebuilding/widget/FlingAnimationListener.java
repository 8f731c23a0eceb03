package com.velvenor.managebuilding.widget;

/**
 * Receives the distance moved in each fling frame, then the end of the fling.
 */
public interface FlingAnimationListener {

    void onFlingUpdate(float distanceDeltaX, float distanceDeltaY);

    void onFlingEnd();
}
