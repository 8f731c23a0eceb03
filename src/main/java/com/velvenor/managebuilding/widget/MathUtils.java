package com.velvenor.managebuilding.widget;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Math helper class
 */
public class MathUtils {

    /**
     * Measure the distance between two fingers
     *
     * @return Distance between fingers
     */
    public static float spacing(MotionEvent event) {
        // Needs at least two pointers in the event. For example, (0,0) and (3,4) give 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Distance calculation
     */
    public static float distance(PointF p1, PointF p2) {
        float x = p1.x - p2.x;
        float y = p1.y - p2.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Center point between the first two pointers of the event
     */
    public static void midPoint(MotionEvent event, PointF point) {
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);

        computeMidPoint(x0, y0, x1, y1, point);
    }

    /**
     * Calculate the midpoint between two points.
     */
    public static void computeMidPoint(float x0, float y0, float x1, float y1, PointF point) {
        point.x = (x0 + x1) / 2;
        point.y = (y0 + y1) / 2;
    }

    /**
     * Take the angle in radians between given two points
     */
    public static float angleBetweenPoints(PointF p1, PointF p2) {
        // Result is atan2 in radians, in [-π, π], measured from the positive x axis toward
        // positive y.
        return angleBetween(p1.x, p1.y, p2.x, p2.y);
    }

    /**
     * Take the angle in radians between given two points
     */
    public static float angleBetween(float x1, float y1, float x2, float y2) {
        return (float) Math.atan2(y2 - y1, x2 - x1);
    }
}
