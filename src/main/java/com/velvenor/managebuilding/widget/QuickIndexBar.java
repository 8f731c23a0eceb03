/*
 * Draws 27 index labels in equal rows and maps the finger's height to one of them. onTouchEvent
 * computes the row with the same cellHeight that onDraw uses. Only a change of row notifies the
 * listener, updates the hint view and redraws. Lifting or cancelling clears the selection, hides
 * the hint and tells the listener.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z (and #) bar beside a contact list: touching a letter tells the listener and shows the
 * letter in the hint TextView while the finger is down.
 */
public class QuickIndexBar extends View
{
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Extra space above and below the letters, set through the two setters and separate from the
     * View's own padding.
     */
    private int paddingTop;
    private int paddingBottom;
    /**
     * The finger's row, or -1 when there is none. It is drawn black, and it suppresses repeat
     * callbacks within the same row.
     */
    private int touchIndex = -1;
    private TextView textView;
    private OnLetterChangedListener onLetterChangedListener;

    public QuickIndexBar(Context context)
    {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The hint view that shows the touched letter.
     */
    public void setTextView(TextView textView)
    {
        this.textView = textView;
    }

    public void setPaddingTop(int paddingTop)
    {
        this.paddingTop = paddingTop;
        invalidate();
    }

    public void setPaddingBottom(int paddingBottom)
    {
        this.paddingBottom = paddingBottom;
        invalidate();
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener)
    {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    private float cellHeight()
    {
        // Example: height 570 with paddings 15 and 15 leaves 540 px, so each of the 27 rows is 20
        // px.
        return (getHeight() - paddingTop - paddingBottom) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float cell = cellHeight();
        for (int i = 0; i < LETTERS.length; i++)
        {
            paint.setColor(i == touchIndex ? Color.BLACK : Color.GRAY);
            // Ascent is negative, so subtracting half of (descent + ascent) lowers the baseline
            // from the row's middle by half the glyph height, centring the letter vertically.
            float y = paddingTop + cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The cast truncates toward zero. With 20 px rows and padding 15, y 60 gives 2.25,
                // so row 2 ("C"). y 10 gives -0.25, which also truncates to row 0, so a touch just
                // above the bar still picks "A"; y -10 gives -1 and is ignored.
                int index = (int) ((event.getY() - paddingTop) / cellHeight());
                if (index >= 0 && index < LETTERS.length && index != touchIndex)
                {
                    touchIndex = index;
                    if (onLetterChangedListener != null)
                    {
                        onLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                    if (textView != null)
                    {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                // Every down and move is consumed, even outside the rows, so the bar keeps
                // receiving the gesture.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                if (onLetterChangedListener != null)
                {
                    onLetterChangedListener.onLetterCleared();
                }
                if (textView != null)
                {
                    textView.setVisibility(View.GONE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnLetterChangedListener
    {
        void onLetterChanged(String letter);

        /** The finger left the bar: no letter is chosen any more. */
        void onLetterCleared();
    }
}
