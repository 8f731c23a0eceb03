/*
 * Turns touches on a GestureImageView into panning, pinch zoom, fling and double-tap zoom, keeping
 * its own scale and image position and pushing them to the view through setScale, setPosition and
 * redraw. onTouch drops every event while a double-tap zoom runs. Otherwise it offers each event
 * to the tap detector, then to the fling detector when one finger is down, and finally handles
 * down, move and up itself. Scale changes go through scaleAround, which clamps the scale and calls
 * updateBounds to recompute the pan range, while pans go through translateImage and clampPosition.
 * endGesture runs on the last finger up or at the end of a zoom animation; it makes the reached
 * scale the base for the next pinch and recentres axes that cannot scroll.
 */
package com.velvenor.managebuilding.widget;

import android.content.res.Configuration;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureImageViewTouchListener implements View.OnTouchListener {

    /**
     * Point most recently passed to translateImage; fling updates add their deltas to it.
     */
    private final PointF currentPoint = new PointF();
    /**
     * Reference point for pan deltas, set on ACTION_DOWN and moved to currentPoint after every pan
     * step.
     */
    private final PointF lastPoint = new PointF();
    /**
     * Image position kept here and copied to the view; on an axis with no overflow endGesture
     * resets it to the view centre.
     */
    private final PointF imagePosition = new PointF();
    /**
     * Midpoint between the first two fingers, taken when a pinch starts.
     */
    private final PointF midPoint = new PointF();
    /**
     * Vector from the pinch midpoint to the image position at pinch start, stored with its length
     * divided by pinchBaseScale.
     */
    private final VectorF pinchStartVector = new VectorF();
    /**
     * Refilled on each two-finger move to measure the current finger spacing.
     */
    private final VectorF currentVector = new VectorF();
    private GestureImageView imageView;
    // Controlling gesture events
    private boolean touchStarted = false;
    /**
     * Set from a double tap until the zoom animation ends; while set, onTouch consumes every event
     * without handling it.
     */
    private boolean isZoomAnimating = false;
    /**
     * Scale at the start of the current pinch; pinch ratios multiply it, and endGesture sets it to
     * the reached scale.
     */
    private float pinchBaseScale = 1f;
    private View.OnClickListener clickListener;
    // Panning and scaling
    private float scale = 1f;
    /**
     * Pan limits for imagePosition; they start as the whole view, and updateBounds replaces an
     * axis's pair only while that axis can scroll.
     */
    private float minX = 0;
    private float minY = 0;
    private float maxX = 0;
    private float maxY = 0;
    private float maxScale = 5f;
    private float minScale = 0.25f;
    private float fitWidthScale = 1f;
    private float fitHeightScale = 1f;
    /**
     * Display size, used only to choose the double-tap zoom case.
     */
    private int displayWidth = 0;
    private int displayHeight = 0;
    private int viewWidth;
    private int viewHeight;
    /**
     * View centre, where endGesture parks non-scrollable axes and around which updateBounds
     * centres the pan range.
     */
    private float centerX = 0;
    private float centerY = 0;
    private int imageWidth;
    private int imageHeight;
    private float initialScale = 0;
    /**
     * True when the scaled image is larger than the view on that axis; panning and recentring
     * depend on them.
     */
    private boolean canScrollX = false;
    private boolean canScrollY = false;
    /**
     * Set by any two-finger move; blocks one-finger panning until endGesture clears it.
     */
    private boolean isPinching = false;
    private FlingListener flingListener;
    private GestureDetector flingDetector;
    private FlingAnimation flingAnimation;
    private ZoomAnimation zoomAnimation;
    private MoveAnimation moveAnimation;
    private GestureDetector tapDetector;
    private GestureImageViewListener listener;
    /**
     * Finger spacing at pinch start; 0 means no pinch has started, so the next two-finger move
     * records it instead of scaling.
     */
    private float initialPinchDistance;


    /**
     * Copies the view's size, image size, scale and position, so these must be set on the view
     * before this listener is built.
     */
    public GestureImageViewTouchListener(GestureImageView view, int viewWidth, int viewHeight) {
        imageView = view;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        centerX = viewWidth / 2f;
        centerY = viewHeight / 2f;

        imageWidth = view.getImageWidth();
        imageHeight = view.getImageHeight();

        initialScale = view.getScale();
        scale = initialScale;
        pinchBaseScale = initialScale;
        maxX = viewWidth;
        maxY = viewHeight;
        minX = 0;
        minY = 0;

        imagePosition.x = view.getImageX();
        imagePosition.y = view.getImageY();

        // Fling listener
        flingListener = new FlingListener();

        // Fling animation object
        flingAnimation = new FlingAnimation();

        zoomAnimation = new ZoomAnimation();
        moveAnimation = new MoveAnimation();

        // Listen for fling animation so we can update the image view
        flingAnimation.setListener(new FlingAnimationListener
                () {
            @Override
            public void onFlingUpdate(float distanceDeltaX, float distanceDeltaY) {
                // translateImage subtracts lastPoint, so after a pan has left currentPoint equal
                // to lastPoint each update moves the image by exactly its delta: from (100, 200),
                // a delta of (5, -3) pans by (5, -3).
                translateImage(currentPoint.x + distanceDeltaX, currentPoint.y + distanceDeltaY);
            }

            @Override
            public void onFlingEnd() {
            }
        });

        // Placeholder target; startDoubleTapZoom sets the real one before every start.
        zoomAnimation.setTargetScale(2);
        zoomAnimation.setListener(new ZoomAnimationListener
                () {
            @Override
            public void onAnimationUpdate(float scale, float px, float py) {
                // Frames whose scale falls outside the limits are skipped, leaving the last
                // accepted scale and position.
                if (scale <= maxScale && scale >= minScale) {
                    scaleAround(scale, px, py);
                }
            }

            @Override
            public void onAnimationEnd() {
                // Cleared before endGesture so touches are accepted again once the zoom has
                // settled.
                isZoomAnimating = false;
                endGesture();
            }
        });

        moveAnimation.setListener(new MoveAnimationListener() {
            @Override
            public void onPositionChanged(float x, float y) {
                imageView.setPosition(x, y);
                imageView.redraw();
            }
        });

        // Tap Detector: for double tap zoom
        tapDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Returning true makes onTouch stop handling this event.
            public boolean onDoubleTap(MotionEvent e) {
                startDoubleTapZoom(e);
                return true;
            }

            public boolean onSingleTapConfirmed(MotionEvent e) {
                boolean isSingleTapProcessed = false;

                // No click is reported while a double-tap zoom runs; returning false leaves the
                // tap unhandled.
                if (!isZoomAnimating) {
                    if (clickListener != null) {
                        clickListener.onClick(imageView);
                        isSingleTapProcessed = true;
                    }
                }

                return isSingleTapProcessed;
            }

        });

        // Fling detector
        flingDetector = new GestureDetector(view.getContext(), flingListener);

        // May be null; every callback below checks before use.
        listener = view.getGestureImageViewListener();

        // Set the boundaries for the image
        updateBounds();
    }

    /**
     * Start a fling animation with the velocities of the detected fling
     */
    private void startFling() {
        // The velocities come from flingListener, which flingDetector fed in onTouch just before
        // this call.
        flingAnimation.setVelocityX(flingListener.getVelocityX());
        flingAnimation.setVelocityY(flingListener.getVelocityY());
        imageView.animationStart(flingAnimation);
    }

    /**
     * Start a zoom animation for a double tap. Target scale and focus point depend on the image fit and the device
     * orientation.
     */
    private void startDoubleTapZoom(MotionEvent event) {
        // Set first so that onTouch ignores all input until the zoom animation ends.
        isZoomAnimating = true;
        zoomAnimation.reset();

        // Each branch picks either a fit scale divided by the current scale, or four times the
        // current scale when the image exactly fills the display on the tested axis. The focus
        // uses the tap coordinate on a free axis and the image view's centre otherwise. Example:
        // on a portrait device with a non-landscape image at scale 1, a scaled height of 800 equal
        // to a display height of 800 gives target 4 focused on the tap. A scaled height of 600
        // with fitHeightScale 1.5 gives 1.5, focused on the tap X and the centre Y.
        float targetScale;

        if (imageView.isLandscape()) {
            if (imageView.getDeviceOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                if (imageView.getScaledHeight() < displayHeight) {
                    targetScale = fitHeightScale / scale;
                    zoomAnimation.setFocusX(event.getX());
                    zoomAnimation.setFocusY(imageView.getCenterY());
                } else {
                    targetScale = fitWidthScale / scale;
                    zoomAnimation.setFocusX(imageView.getCenterX());
                    zoomAnimation.setFocusY(imageView.getCenterY());
                }
            } else {
                int scaledWidth = imageView.getScaledWidth();
                if (scaledWidth == displayWidth) {
                    targetScale = scale * 4;
                    zoomAnimation.setFocusX(event.getX());
                    zoomAnimation.setFocusY(event.getY());
                } else if (scaledWidth < displayWidth) {
                    targetScale = fitWidthScale / scale;
                    zoomAnimation.setFocusX(imageView.getCenterX());
                    zoomAnimation.setFocusY(event.getY());
                } else {
                    targetScale = fitWidthScale / scale;
                    zoomAnimation.setFocusX(imageView.getCenterX());
                    zoomAnimation.setFocusY(imageView.getCenterY());
                }
            }
        } else {
            if (imageView.getDeviceOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                int scaledHeight = imageView.getScaledHeight();
                if (scaledHeight == displayHeight) {
                    targetScale = scale * 4;
                    zoomAnimation.setFocusX(event.getX());
                    zoomAnimation.setFocusY(event.getY());
                } else if (scaledHeight < displayHeight) {
                    targetScale = fitHeightScale / scale;
                    zoomAnimation.setFocusX(event.getX());
                    zoomAnimation.setFocusY(imageView.getCenterY());
                } else {
                    targetScale = fitHeightScale / scale;
                    zoomAnimation.setFocusX(imageView.getCenterX());
                    zoomAnimation.setFocusY(imageView.getCenterY());
                }
            } else {
                if (imageView.getScaledWidth() < displayWidth) {
                    targetScale = fitWidthScale / scale;
                    zoomAnimation.setFocusX(imageView.getCenterX());
                    zoomAnimation.setFocusY(event.getY());
                } else {
                    targetScale = fitHeightScale / scale;
                    zoomAnimation.setFocusX(imageView.getCenterX());
                    zoomAnimation.setFocusY(imageView.getCenterY());
                }
            }

        }

        zoomAnimation.setTargetScale(targetScale);
        imageView.animationStart(zoomAnimation);
    }

    private void invalidateImage() {
        // Called on ACTION_DOWN to ask the view to stop its running animation before the new
        // gesture begins.
        imageView.animationStop();
    }

    /**
     * On touch listener implementation. Responds to various touch events
     *
     * @param v     View to which this touch listener is attached
     * @param event Event to process
     * @return Always true
     */
    public boolean onTouch(View v, MotionEvent event) {
        // Disregard events
        if (isZoomAnimating) {
            // Even ACTION_UP is dropped here; the zoom's onAnimationEnd calls endGesture instead.
            return true;
        }

        // Check for double taps
        if (tapDetector.onTouchEvent(event)) {
            // A double tap consumes the event, so no pan or pinch handling follows.
            return true;
        }

        // Check for fling, but only with one finger
        if (event.getPointerCount() == 1) {
            // Flings are detected with one pointer only, and the event still falls through to the
            // handling below.
            if (flingDetector.onTouchEvent(event)) {
                startFling();
            }
        }

        // getAction is compared unmasked, so only the first ACTION_DOWN and the last ACTION_UP
        // match. Extra pointers send ACTION_POINTER_DOWN or ACTION_POINTER_UP, which match none of
        // these.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            endGesture();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            invalidateImage();

            // Pan reference for the moves that follow.
            lastPoint.x = event.getX();
            lastPoint.y = event.getY();

            if (listener != null) {
                listener.onTouch(lastPoint.x, lastPoint.y);
            }

            touchStarted = true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            if (event.getPointerCount() > 1) {
                isPinching = true;

                // A recorded spacing means the pinch is under way, so this move scales.
                if (initialPinchDistance > 0) {

                    currentVector.setFromEvent(event);
                    currentVector.computeLength();

                    float pinchDistance = currentVector.length;

                    if (initialPinchDistance != pinchDistance) {
                        // Scale follows the spacing ratio: with a start spacing of 200 px and base
                        // 2, a spacing of 300 px gives 1.5 × 2 = 3.
                        float pinchScale = pinchDistance / initialPinchDistance;
                        float newScale = pinchScale * pinchBaseScale;
                        // Scales above maxScale are skipped here; scales below minScale reach
                        // scaleAround, which clamps them without moving the image.
                        if (newScale <= maxScale) {
                            // The stored length is multiplied by newScale only for updateEnd and
                            // divided back afterwards, so it keeps its unscaled value and
                            // successive moves don't compound: 50 becomes 150 for newScale 3, then
                            // 50 again.
                            pinchStartVector.length *= newScale;
                            pinchStartVector.updateEnd();
                            pinchStartVector.length /= newScale;

                            scaleAround(newScale, pinchStartVector.end.x, pinchStartVector.end.y);
                        }
                    }
                } else {
                    // First two-finger move: record the spacing and the vector from the finger
                    // midpoint to the image position. If the spacing is 0, the next move records
                    // again.
                    initialPinchDistance = MathUtils.spacing(event);
                    MathUtils.midPoint(event, midPoint);

                    pinchStartVector.setStart(midPoint);
                    pinchStartVector.setEnd(imagePosition);
                    pinchStartVector.computeLength();
                    pinchStartVector.computeAngle();
                    // Dividing by the base scale lets each later move rescale the length by the
                    // absolute new scale.
                    pinchStartVector.length /= pinchBaseScale;
                }
            } else if (!touchStarted) {
                // Reached only while touchStarted is false, that is before any ACTION_DOWN; seeds
                // the pan reference and position from the view without moving the image.
                touchStarted = true;

                lastPoint.x = event.getX();
                lastPoint.y = event.getY();

                imagePosition.x = imageView.getImageX();
                imagePosition.y = imageView.getImageY();
            } else if (!isPinching) {
                if (translateImage(event.getX(), event.getY())) {
                    imageView.redraw();
                }
            }
        }

        return true;
    }

    protected void endGesture() {
        isPinching = false;

        /*
         * Last finger went up so perform clean up operations here
		 */
        initialPinchDistance = 0;

        // The reached scale becomes the base for the next pinch.
        pinchBaseScale = scale;

		/*
         * Reset image location
		 */
        if (!canScrollX) {
            imagePosition.x = centerX;
        }

        if (!canScrollY) {
            imagePosition.y = centerY;
        }
        clampPosition();

		/*
         * Reset image scale
		 */
        if (!canScrollX && !canScrollY) {
            if (imageView.isLandscape()) {
                scale = fitWidthScale;
                pinchBaseScale = fitWidthScale;
            } else {
                scale = fitHeightScale;
                pinchBaseScale = fitHeightScale;
            }
        }
        imageView.setScale(scale);
        imageView.setPosition(imagePosition.x, imagePosition.y);

        if (listener != null) {
            listener.onScale(scale);
            listener.onPosition(imagePosition.x, imagePosition.y);
        }
        imageView.redraw();
    }

    /**
     * Scale the image and, if the scale is within its limits, move it to the given position.
     *
     * @param newScale New scale value of the image
     * @param px       Position X of the scale point
     * @param py       Position Y of the scale point
     */
    protected void scaleAround(float newScale, float px, float py) {
        // A clamped scale leaves imagePosition unchanged: with maxScale 5, a request for 6 gives
        // scale 5 at the old position. A scale in range moves the image to (px, py).
        scale = newScale;
        if (scale > maxScale) {
            scale = maxScale;
        } else if (scale < minScale) {
            scale = minScale;
        } else {
            imagePosition.x = px;
            imagePosition.y = py;
        }

        // Recomputes the scroll flags and bounds for the new scale before the view is updated.
        updateBounds();
        imageView.setScale(scale);
        imageView.setPosition(imagePosition.x, imagePosition.y);

        if (listener != null) {
            listener.onScale(scale);
            listener.onPosition(imagePosition.x, imagePosition.y);
        }
        imageView.redraw();
    }

    /**
     * Pan the image using the given touch point
     *
     * @param cx Center X of touch
     * @param cy Center Y of touch
     * @return True if the image was moved
     */
    protected boolean translateImage(float cx, float cy) {
        currentPoint.x = cx;
        currentPoint.y = cy;

        // Deltas are relative to lastPoint: from (100, 100), a touch at (110, 95) gives +10 and
        // -5, applied only to axes that can scroll and then clamped.
        float translationX = (currentPoint.x - lastPoint.x);
        float translationY = (currentPoint.y - lastPoint.y);

        /*
         * Avoid doing any work if the translation is zero
		 */
        if (translationX == 0 && translationY == 0) {
            return false;
        }

		/*
         * Modify the image position. Obey the rules about scrolling, etc.
		 */
        if (canScrollX) {
            imagePosition.x += translationX;
        }

        if (canScrollY) {
            imagePosition.y += translationY;
        }

        clampPosition();

        // Updated even when no axis scrolls, so movement on a fixed axis never builds up into a
        // later jump.
        lastPoint.x = currentPoint.x;
        lastPoint.y = currentPoint.y;

        // True means an axis may move, even if clamping kept the position the same.
        if (canScrollX || canScrollY) {
            imageView.setPosition(imagePosition.x, imagePosition.y);

            if (listener != null) {
                listener.onPosition(imagePosition.x, imagePosition.y);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Takes effect on the next scale change; the current scale is not re-clamped.
     */
    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setOnImageClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * Used only by startDoubleTapZoom.
     */
    protected void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    protected void setDisplayHeight(int displayHeight) {
        this.displayHeight = displayHeight;
    }

    /**
     * Fit scales feed the double-tap targets and the snap-back in endGesture.
     */
    protected void setFitWidthScale(float fitWidthScale) {
        this.fitWidthScale = fitWidthScale;
    }

    protected void setFitHeightScale(float fitHeightScale) {
        this.fitHeightScale = fitHeightScale;
    }

    /**
     * Non-scrollable axes keep their last bounds, which start as 0 to the view size.
     */
    protected void clampPosition() {
        if (imagePosition.x < minX) {
            imagePosition.x = minX;
        } else if (imagePosition.x > maxX) {
            imagePosition.x = maxX;
        }

        if (imagePosition.y < minY) {
            imagePosition.y = minY;
        } else if (imagePosition.y > maxY) {
            imagePosition.y = maxY;
        }
    }

    protected void updateBounds() {
        // Example: image width 1000 at scale 1.5 gives 1500; in a 1080-wide view with centerX 540
        // half the overflow is 210, so x ranges from 330 to 750. An axis that fits keeps its
        // previous bounds.
        int scaledWidth = Math.round(imageWidth * scale);
        int scaledHeight = Math.round(imageHeight * scale);

        canScrollX = (scaledWidth > viewWidth);
        canScrollY = (scaledHeight > viewHeight);

        if (canScrollX) {
            float finalScaledWidth = (scaledWidth - viewWidth) / 2f;
            minX = centerX - finalScaledWidth;
            maxX = centerX + finalScaledWidth;
        }

        if (canScrollY) {
            float finalScaledHeight = (scaledHeight - viewHeight) / 2f;
            minY = centerY - finalScaledHeight;
            maxY = centerY + finalScaledHeight;
        }
    }
}
