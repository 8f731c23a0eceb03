package com.velvenor.managebuilding.widget;

/**
 * Told of the gestures on a GestureImageView: where a touch starts, and the image's scale and
 * centre position after each change.
 */
public interface GestureImageViewListener {

    void onTouch(float x, float y);

    void onScale(float scale);

    void onPosition(float x, float y);
}
