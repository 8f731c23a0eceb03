/*
 * Mutable vector between two points that caches the angle and length between them. setFromEvent or
 * the setters fill the points, computeAngle and computeLength cache values from them, and
 * updateEnd rebuilds end from start, angle and length.
 */
package com.velvenor.managebuilding.widget;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * 两指同时动作  一个向量  用于计算两指间的直线
 */

public class VectorF {
    public final PointF start = new PointF();
    public final PointF end = new PointF();
    public float angle;
    public float length;

    public void updateEnd() {
        // The angle is in radians; for example, start (10, 20), angle 0 and length 5 give end (15,
        // 20).
        end.x = (float)Math.cos((double)angle) * length + start.x;
        end.y = (float)Math.sin((double)angle) * length + start.y;
    }

    public void setStart(PointF start) {
        this.start.x = start.x;
        this.start.y = start.y;
    }

    public void setEnd(PointF end) {
        this.end.x = end.x;
        this.end.y = end.y;
    }

    public void setFromEvent(MotionEvent event) {
        // Reads pointer indices 0 and 1, so the event must carry at least two pointers.
        this.start.x = event.getX(0);
        this.start.y = event.getY(0);
        this.end.x = event.getX(1);
        this.end.y = event.getY(1);
    }

    public float computeLength() {
        this.length = MathUtils.distance(this.start, this.end);
        return this.length;
    }

    public float computeAngle() {
        this.angle = MathUtils.angleBetweenPoints(this.start, this.end);
        return this.angle;
    }
}
