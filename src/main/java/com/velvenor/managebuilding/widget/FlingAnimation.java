package com.velvenor.managebuilding.widget;

/**
 * Moves the image on after a fling: each frame reports the distance travelled at the current
 * velocity, and the velocity decays by factor per frame until both axes fall below threshold.
 */
public class FlingAnimation implements Animation {

    private float velocityX;
    private float velocityY;

    private float factor = 0.95f;
    private float threshold = 10;

    private FlingAnimationListener listener;

    @Override
    public boolean doFrame(GestureImageView view, long timeElapsed) {
        // Velocities are per second and timeElapsed in milliseconds.
        float seconds = (float) timeElapsed / 1000.0f;

        float dx = velocityX * seconds;
        float dy = velocityY * seconds;

        velocityX *= factor;
        velocityY *= factor;

        boolean active = (Math.abs(velocityX) > threshold || Math.abs(velocityY) > threshold);

        if (listener != null) {
            listener.onFlingUpdate(dx, dy);

            if (!active) {
                listener.onFlingEnd();
            }
        }

        return active;
    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }

    public void setListener(FlingAnimationListener listener) {
        this.listener = listener;
    }
}
