/*
 * Grows a filled circle from a given point until it covers the view, then fills the whole
 * rectangle. startFromLocation runs an ObjectAnimator on the "currentRadius" property, which
 * reaches setCurrentRadius by name, and each step invalidates. onDraw draws the circle while the
 * fill runs and the full rectangle when it has finished. hideReveal cancels without the end
 * callback and returns the view to STATE_NOT_STARTED.
 */
package com.velvenor.managebuilding.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * A circle of the fill colour that grows from a point until it covers the view (a reveal). The
 * listener hears STATE_FILL_STARTED when it starts and STATE_FINISHED (2) when it covers the view.
 */
public class RevealBackgroundView extends View
{
    public static final int STATE_NOT_STARTED  = 0;
    public static final int STATE_FILL_STARTED = 1;
    public static final int STATE_FINISHED     = 2;

    /**
     * Milliseconds of growth; AccelerateInterpolator starts the growth slowly and speeds it up.
     */
    private static final int FILL_TIME = 400;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = STATE_NOT_STARTED;
    private ObjectAnimator revealAnimator;
    private int currentRadius;
    private int startLocationX;
    private int startLocationY;
    private OnStateChangeListener onStateChangeListener;

    public RevealBackgroundView(Context context)
    {
        super(context);
        init();
    }

    public RevealBackgroundView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public RevealBackgroundView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Colour and alpha (0-255) of the growing circle.
     */
    public void setFillColor(int color, int alpha)
    {
        fillPaint.setColor(color);
        fillPaint.setAlpha(alpha);
    }

    /**
     * Starts the reveal from a point of this view: {x, y}.
     */
    public void startFromLocation(int[] tapLocationOnScreen)
    {
        changeState(STATE_FILL_STARTED);
        startLocationX = tapLocationOnScreen[0];
        startLocationY = tapLocationOnScreen[1];
        // The end radius is the distance to the farthest corner. Example: a 400x300 view and start
        // (100, 50) give max(100, 300) = 300 and max(50, 250) = 250; hypot is 390.5, cast to 390.
        int endRadius = (int) Math.hypot(Math.max(startLocationX, getWidth() - startLocationX),
                Math.max(startLocationY, getHeight() - startLocationY));
        // At least 1, so even a zero-size view runs an animation and reaches STATE_FINISHED.
        revealAnimator = ObjectAnimator.ofInt(this, "currentRadius", 0, Math.max(endRadius, 1))
                .setDuration(FILL_TIME);
        revealAnimator.setInterpolator(new AccelerateInterpolator());
        revealAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                changeState(STATE_FINISHED);
            }
        });
        revealAnimator.start();
    }

    /**
     * Stops and clears the reveal.
     */
    public void hideReveal()
    {
        if (revealAnimator != null)
        {
            // Listeners go first because cancel also ends the animation; that would call
            // onAnimationEnd and jump to STATE_FINISHED.
            revealAnimator.removeAllListeners();
            revealAnimator.cancel();
        }
        currentRadius = 0;
        // Set directly, not through changeState, so the listener isn't told of the reset.
        state = STATE_NOT_STARTED;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (state == STATE_FINISHED)
        {
            canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
        } else if (state == STATE_FILL_STARTED)
        {
            canvas.drawCircle(startLocationX, startLocationY, currentRadius, fillPaint);
        }
    }

    private void changeState(int state)
    {
        // A repeated state is dropped, so restarting while the fill runs sends no second
        // STATE_FILL_STARTED.
        if (this.state == state)
        {
            return;
        }
        this.state = state;
        invalidate();
        if (onStateChangeListener != null)
        {
            onStateChangeListener.onStateChange(state);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener)
    {
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * Used by the animator.
     */
    public void setCurrentRadius(int radius)
    {
        this.currentRadius = radius;
        invalidate();
    }

    public interface OnStateChangeListener
    {
        void onStateChange(int state);
    }
}
