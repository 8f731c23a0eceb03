/*
 * Draws a grey, anti-aliased outline circle behind a line of text, sized from the line's width.
 */
package com.velvenor.managebuilding.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class CircleBackGroundSpan implements LineBackgroundSpan {
    private Context context;

    public CircleBackGroundSpan(Context context) {
        this.context = context;
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#666666"));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The centre is the middle of the line box, moved down 8 pixels, and the radius is half
        // the width. For example, left 0, right 40, top 0, bottom 30 gives centre (20, 23) and
        // radius 20.
        c.drawCircle(left + (right - left) / 2, top + (bottom - top) / 2 + 8, (right - left) / 2, paint);
    }
}
