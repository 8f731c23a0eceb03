/*
 * Clips an ImageView's normal drawing to the largest circle centred in the view. The path is
 * rebuilt on each draw, so it follows size changes.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView clipped to a circle (head pictures).
 */
public class RoundImageView extends ImageView
{
    private final Path mClip = new Path();

    public RoundImageView(Context context)
    {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        mClip.reset();
        // Uses the shorter side: a 200x100 view gets radius 50 centred at (100, 50), so a
        // non-square view is clipped to a centred circle, not an oval.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
