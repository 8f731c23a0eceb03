// Stand-in for skydoves ColorPickerView 1.x (not served by any registry): only the members the app calls.
package com.skydoves.colorpickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour wheel (hue around, saturation outwards): touching it picks the colour under the
 * finger and tells the listener.
 */
public class ColorPickerView extends View {
    public interface ColorListener {
        void onColorSelected(int color);
    }

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorListener colorListener;
    private int selectedColor = Color.WHITE;
    private float selectorX = -1f;
    private float selectorY = -1f;

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColorListener(ColorListener colorListener) {
        this.colorListener = colorListener;
    }

    public int getColor() {
        return selectedColor;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        if (r <= 0) {
            return;
        }
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{(i * 30) % 360, 1f, 1f});
        }
        wheelPaint.setShader(new SweepGradient(cx, cy, hues, null));
        canvas.drawCircle(cx, cy, r, wheelPaint);
        saturationPaint.setShader(new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, saturationPaint);
        if (selectorX >= 0) {
            selectorPaint.setStyle(Paint.Style.STROKE);
            selectorPaint.setStrokeWidth(3f);
            selectorPaint.setColor(Color.BLACK);
            canvas.drawCircle(selectorX, selectorY, 12f, selectorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float r = radius();
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (r <= 0 || distance > r) {
            return true;
        }
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = (float) (distance / r);
        selectedColor = Color.HSVToColor(new float[]{hue, saturation, 1f});
        selectorX = event.getX();
        selectorY = event.getY();
        invalidate();
        if (colorListener != null) {
            colorListener.onColorSelected(selectedColor);
        }
        return true;
    }
}
