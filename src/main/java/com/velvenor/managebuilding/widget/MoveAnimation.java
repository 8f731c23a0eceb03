/*
 * Moves the image in a straight line from its position at the first frame to a target. Each
 * doFrame adds the elapsed time and reports the interpolated point to the listener. Once the total
 * reaches the duration, it reports the target exactly and returns false to end.
 */
package com.velvenor.managebuilding.widget;

public class MoveAnimation implements Animation {

    private float startX;
    private float startY;
    private float targetX;
    private float targetY;
    private boolean isFirstFrame = true;
    private long duration = 100;
    private long elapsedTime = 0;

    private MoveAnimationListener listener;

    @Override
    public boolean doFrame(GestureImageView view, long timeElapsed) {
        boolean animationRunning = true;
        elapsedTime += timeElapsed;

        if (isFirstFrame) {
            isFirstFrame = false;
            startX = view.getImageX();
            startY = view.getImageY();
        }

        if (elapsedTime < duration) {
            // Example: start 0, target 200, with 50 of 100 elapsed gives t 0.5 and x 100.
            float t = (float) elapsedTime / (float) duration;
            float x = startX + ((targetX - startX) * t);
            float y = startY + ((targetY - startY) * t);

            if (listener != null) {
                listener.onPositionChanged(x, y);
            }
        } else {
            if (listener != null) {
                listener.onPositionChanged(targetX, targetY);
            }

            animationRunning = false;
        }
        return animationRunning;
    }

    public void setListener(MoveAnimationListener listener) {
        this.listener = listener;
    }

    public void setTargetX(float targetX) {
        this.targetX = targetX;
    }

    public void setTargetY(float targetY) {
        this.targetY = targetY;
    }
}
