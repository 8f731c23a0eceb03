/*
 * Receives each position MoveAnimation.doFrame computes, ending with the target.
 */
package com.velvenor.managebuilding.widget;

public interface MoveAnimationListener {

    void onPositionChanged(float x, float y);
}
