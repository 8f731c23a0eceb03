/*
 * Draws an image that the user can move and scale inside the view. setupCanvas runs from onLayout
 * once per image and device orientation: it computes a fit-inside starting scale, centres the
 * image, and creates a GestureImageViewTouchListener. That listener gets the scale limits and the
 * display size, and receives every touch after any custom listener. Gestures move the image centre
 * and scale through setPosition and setScale. onDraw translates to that centre, applies the scale,
 * and draws the drawable with bounds centred on the origin. An Animator is created and started on
 * each attach and stopped on detach.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * An ImageView whose image can be panned, pinch-zoomed, flung and double-tap-zoomed
 * (GestureImageViewTouchListener does the gestures, Animator plays the animations). The image is
 * drawn centred on (x, y) at the current scale; it starts centred and fitted inside the view.
 */
public class GestureImageView extends ImageView {

    // Released after each draw; the Animator waits on it before its next frame.
    private final Semaphore drawLock = new Semaphore(0);
    private Animator animator;

    private float x = 0;
    private float y = 0;

    /**
     * True once setupCanvas has fitted the current drawable. A new image or an orientation change
     * clears it so the next layout fits again, and onDraw draws nothing while it is false.
     */
    private boolean layout = false;

    private float scaleAdjust = 1.0f;
    /**
     * Fit-inside scale from computeStartingScale; it is -1 until the first setup, and scaleAdjust
     * is set to it there.
     */
    private float startingScale = -1.0f;

    private float maxScale = 5.0f;
    private float minScale = 0.75f;
    private float fitScaleHorizontal = 1.0f;
    private float fitScaleVertical = 1.0f;

    private float centerX;
    private float centerY;

    /**
     * Half the intrinsic image size, rounded, so the bounds -h..h centre the image on the canvas
     * origin. Example: a 301 px wide image gives 150.5, rounded to 151.
     */
    private int hWidth;
    private int hHeight;

    private int displayWidth;
    private int displayHeight;

    /**
     * -1 means no setup yet, so the first setupCanvas always counts as an orientation change.
     */
    private int deviceOrientation = -1;

    private GestureImageViewListener gestureImageViewListener;
    private GestureImageViewTouchListener gestureImageViewTouchListener;

    private OnTouchListener customOnTouchListener;
    private OnClickListener onClickListener;

    public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size each spec carries, ignoring its mode and the image size.
        displayWidth = MeasureSpec.getSize(widthMeasureSpec);
        displayHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(displayWidth, displayHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // changed covers a new view size, and !layout covers a new image. Otherwise setup is
        // skipped, so the current position and scale survive relayouts.
        if (changed || !layout) {
            setupCanvas(displayWidth, displayHeight, getResources().getConfiguration().orientation);
        }
    }

    /**
     * Fits the image into the view and sets up the touch handling, once per image and orientation.
     */
    protected void setupCanvas(int measuredWidth, int measuredHeight, int orientation) {
        if (deviceOrientation != orientation) {
            layout = false;
            deviceOrientation = orientation;
        }

        Drawable drawable = getDrawable();
        if (drawable != null && !layout) {
            int imageWidth = getImageWidth();
            int imageHeight = getImageHeight();
            // Drawables without an intrinsic size, such as a ColorDrawable reporting -1, can't be
            // fitted; layout stays false, so a later layout tries again.
            if (imageWidth <= 0 || imageHeight <= 0) {
                return;
            }

            hWidth = Math.round(((float) imageWidth / 2.0f));
            hHeight = Math.round(((float) imageHeight / 2.0f));

            // Fitting and centring use the area inside the padding.
            measuredWidth -= (getPaddingLeft() + getPaddingRight());
            measuredHeight -= (getPaddingTop() + getPaddingBottom());

            computeStartingScale(imageWidth, imageHeight, measuredWidth, measuredHeight);

            scaleAdjust = startingScale;

            centerX = (float) measuredWidth / 2.0f;
            centerY = (float) measuredHeight / 2.0f;

            x = centerX;
            y = centerY;

            gestureImageViewTouchListener = new GestureImageViewTouchListener(this, measuredWidth, measuredHeight);

            // The minimum scale is 75% of the fit along the image's long side: a landscape image
            // uses its width fit, a portrait image its height fit. The maximum scale is five times
            // the starting scale.
            if (isLandscape()) {
                gestureImageViewTouchListener.setMinScale(minScale * fitScaleHorizontal);
            } else {
                gestureImageViewTouchListener.setMinScale(minScale * fitScaleVertical);
            }

            gestureImageViewTouchListener.setMaxScale(maxScale * startingScale);

            gestureImageViewTouchListener.setFitWidthScale(fitScaleHorizontal);
            gestureImageViewTouchListener.setFitHeightScale(fitScaleVertical);
            gestureImageViewTouchListener.setDisplayWidth(measuredWidth);
            gestureImageViewTouchListener.setDisplayHeight(measuredHeight);
            gestureImageViewTouchListener.setOnImageClickListener(onClickListener);

            drawable.setBounds(-hWidth, -hHeight, hWidth, hHeight);

            // Calls super, because this class's own setOnTouchListener only stores the custom
            // listener. The custom listener's result is ignored; the gesture listener's result is
            // returned.
            super.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (customOnTouchListener != null) {
                        customOnTouchListener.onTouch(v, event);
                    }
                    return gestureImageViewTouchListener.onTouch(v, event);
                }
            });

            layout = true;
        }
    }

    /**
     * The starting scale fits the whole image inside the view, along the side that fills first.
     */
    protected void computeStartingScale(int imageWidth, int imageHeight, int measuredWidth, int measuredHeight) {
        // Example: a 1000x500 image in a 500x500 area gives fit scales 0.5 and 1. The width ratio
        // 2 beats the height ratio 1, so startingScale is 0.5 and the image fills the width, 250
        // px high. With equal ratios the vertical fit is chosen, and it then equals the horizontal
        // one.
        fitScaleHorizontal = (float) measuredWidth / (float) imageWidth;
        fitScaleVertical = (float) measuredHeight / (float) imageHeight;

        float wRatio = (float) imageWidth / (float) measuredWidth;
        float hRatio = (float) imageHeight / (float) measuredHeight;
        startingScale = wRatio > hRatio ? fitScaleHorizontal : fitScaleVertical;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (layout && drawable != null) {
            canvas.save();
            canvas.translate(x, y);
            if (scaleAdjust != 1.0f) {
                canvas.scale(scaleAdjust, scaleAdjust);
            }
            drawable.setBounds(-hWidth, -hHeight, hWidth, hHeight);
            drawable.draw(canvas);
            canvas.restore();
        }

        // Keeps at most one permit, so several draws before the animator waits still satisfy only
        // one wait.
        if (drawLock.availablePermits() <= 0) {
            drawLock.release();
        }
    }

    /**
     * Waits for the next draw of the view.
     *
     * @return true if the view drew within timeout milliseconds
     */
    public boolean waitForDraw(long timeout) throws InterruptedException {
        return drawLock.tryAcquire(timeout, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onAttachedToWindow() {
        // A fresh Animator is made on every attach, because detaching stopped the previous one.
        animator = new Animator(this, "GestureImageViewAnimator");
        animator.start();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.stopAnimation();
        }
        super.onDetachedFromWindow();
    }

    // A new image is fitted again at the next layout.
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetLayout();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetLayout();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetLayout();
    }

    /**
     * requestLayout leads back through onLayout to setupCanvas; redraw uses postInvalidate, which
     * may be called off the UI thread.
     */
    private void resetLayout() {
        layout = false;
        requestLayout();
        redraw();
    }

    public void animationStart(Animation animation) {
        if (animator != null) {
            animator.setAnimation(animation);
        }
    }

    public void animationStop() {
        if (animator != null) {
            animator.pauseAnimation();
        }
    }

    public void redraw() {
        postInvalidate();
    }

    public int getImageWidth() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    public int getImageHeight() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    public int getScaledWidth() {
        return Math.round(getImageWidth() * getScale());
    }

    public int getScaledHeight() {
        return Math.round(getImageHeight() * getScale());
    }

    public float getScale() {
        return scaleAdjust;
    }

    public void setScale(float scale) {
        scaleAdjust = scale;
    }

    public float getImageX() {
        return x;
    }

    public float getImageY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    /**
     * A landscape image is at least as wide as it is high.
     */
    public boolean isLandscape() {
        return getImageWidth() >= getImageHeight();
    }

    /**
     * The device orientation of the last layout (Configuration.ORIENTATION_PORTRAIT or _LANDSCAPE).
     */
    public int getDeviceOrientation() {
        return deviceOrientation == -1 ? Configuration.ORIENTATION_PORTRAIT : deviceOrientation;
    }

    public GestureImageViewListener getGestureImageViewListener() {
        return gestureImageViewListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        this.customOnTouchListener = l;
    }

    // A single tap that is not part of a double tap calls the click listener.
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.onClickListener = l;

        // Before the first setup there is no touch listener yet; setupCanvas hands it the stored
        // click listener when it creates it.
        if (gestureImageViewTouchListener != null) {
            gestureImageViewTouchListener.setOnImageClickListener(l);
        }
    }
}
