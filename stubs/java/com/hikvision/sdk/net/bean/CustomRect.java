/*
 * Stand-in for the Hikvision VMS SDK's zoom rectangle (com.hikvision.sdk.net.bean.CustomRect),
 * which no registry serves. Only the members the app (widget.CustomSurfaceView) calls.
 */
package com.hikvision.sdk.net.bean;

public class CustomRect {
    private float left;
    private float top;
    private float right;
    private float bottom;

    public CustomRect() {
    }

    public void setValue(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }
}
