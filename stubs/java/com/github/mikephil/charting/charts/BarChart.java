// Stand-in for MPAndroidChart 3.0.3 (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;

/**
 * A bar chart that draws the bars of its BarData between its axes, with axis labels from the
 * axes' formatters, optional values above the bars, a legend, and the marker at a touched bar.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar values are always printed with this fixed pattern, for example 1234.5 as "1,234.5".
     * MPAndroidChart instead formats each value with its data set's value formatter.
     */
    private final DecimalFormat mValueFormat = new DecimalFormat("###,###,##0.##");
    private final RectF mContent = new RectF();
    private float mMinX, mMaxX, mMinY, mMaxY;
    private Highlight mHighlight;
    private BarEntry mHighlightEntry;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public BarData getBarData() {
        return mData;
    }

    /** Groups the bars of the data sets (see BarData.groupBars) and redraws. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            return;
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        mHighlight = null;
        mHighlightEntry = null;
        super.notifyDataSetChanged();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void computeRanges() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        float half = mData == null ? 0.5f : mData.getBarWidth() / 2f;
        if (mData != null) {
            for (IBarDataSet set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    minX = Math.min(minX, e.getX() - half);
                    maxX = Math.max(maxX, e.getX() + half);
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (minX > maxX) {
            minX = 0f;
            maxX = 1f;
        }
        mMinX = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : minX;
        mMaxX = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : maxX;
        if (mMaxX <= mMinX) {
            mMaxX = mMinX + 1f;
        }
        YAxis y = mAxisLeft;
        float range = maxY - minY == 0f ? 1f : maxY - minY;
        mMinY = y.isAxisMinCustom() ? y.getAxisMinimum() : minY;
        mMaxY = y.isAxisMaxCustom() ? y.getAxisMaximum() : maxY + range * y.getSpaceTop() / 100f;
        if (mMaxY <= mMinY) {
            mMaxY = mMinY + 1f;
        }
    }

    private float px(float x) {
        return mContent.left + (x - mMinX) / (mMaxX - mMinX) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - mMinY) / (mMaxY - mMinY) * mContent.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) { // as the library: a chart that was never given data shows only this line
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(12f));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        computeRanges();
        float textSize = dp(mAxisLeft.getTextSize());
        float legendHeight = mLegend.isEnabled() ? dp(Math.max(mLegend.getFormSize(), mLegend.getTextSize())) + dp(8) : 0f;
        mContent.set(getPaddingLeft() + (mAxisLeft.isEnabled() ? textSize * 4 : dp(8)),
                getPaddingTop() + textSize,
                getWidth() - getPaddingRight() - (mAxisRight.isEnabled() ? textSize * 4 : dp(8)),
                getHeight() - getPaddingBottom() - textSize * 2 - legendHeight);
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, mContent.left, Paint.Align.RIGHT, -dp(4));
        drawYAxis(canvas, mAxisRight, mContent.right, Paint.Align.LEFT, dp(4));
        drawXAxis(canvas);
        drawBars(canvas);
        drawLegend(canvas);
        // Only the marker shows the highlighted bar. MPAndroidChart also paints a translucent
        // highlight over that bar.
        if (mMarker != null && mHighlight != null && mHighlightEntry != null) {
            mMarker.refreshContent(mHighlightEntry, mHighlight);
            mMarker.draw(canvas, px(mHighlightEntry.getX()), py(mHighlightEntry.getY() * mPhaseY));
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align, float dx) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(align);
        for (int i = 0; i < count; i++) {
            // Labels sit at evenly spaced, unrounded values from mMinY to mMaxY. MPAndroidChart
            // rounds the interval to a significant step, so its label values can differ.
            float value = mMinY + (mMaxY - mMinY) * i / (count - 1);
            float y = py(value);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            mPaint.setColor(axis.getTextColor());
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), x + dx,
                    y + mPaint.getTextSize() / 3, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        XAxis axis = mXAxis;
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        if (!axis.isEnabled()) {
            return;
        }
        float step = axis.isGranularityEnabled() ? axis.getGranularity() : 1f;
        if (step <= 0f) {
            step = 1f;
        }
        float range = mMaxX - mMinX;
        while (range / step > axis.getLabelCount() * 2) {
            step *= 2;
        }
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        float first = (float) Math.ceil(mMinX / step) * step;
        float labelY = axis.getPosition() == XAxis.XAxisPosition.TOP
                ? mContent.top - dp(2) : mContent.bottom + mPaint.getTextSize() + dp(2);
        for (float v = first; v <= mMaxX + 0.0001f; v += step) {
            float pos = axis.isCenterAxisLabelsEnabled() ? v + step / 2f : v;
            if (pos > mMaxX + 0.0001f) {
                break;
            }
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(px(v), mContent.top, px(v), mContent.bottom, mPaint);
            }
            mPaint.setColor(axis.getTextColor());
            canvas.drawText(axis.getValueFormatter().getFormattedValue(pos, axis), px(pos), labelY, mPaint);
        }
    }

    private void drawBars(Canvas canvas) {
        if (mData == null) {
            return;
        }
        float half = mData.getBarWidth() / 2f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(mData.getValueTextSize()));
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                if (mDrawBarShadow) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mPaint);
                }
                float top = py(Math.max(0f, e.getY()) * mPhaseY);
                float bottom = py(Math.min(0f, e.getY()) * mPhaseY);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, mPaint);
                if (mData.isDrawValuesEnabled()) {
                    // Value text is always dark gray here. MPAndroidChart uses each data set's
                    // value text colour, which is black by default.
                    mPaint.setColor(Color.DKGRAY);
                    float y = mDrawValueAboveBar ? top - dp(3) : top + mPaint.getTextSize();
                    canvas.drawText(mValueFormat.format(e.getY()), (left + right) / 2f, y, mPaint);
                }
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (mData == null || !mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        float form = dp(mLegend.getFormSize());
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        float x = getPaddingLeft() + dp(4);
        float y = getHeight() - getPaddingBottom() - dp(4);
        for (IBarDataSet set : mData.getDataSets()) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            if (mLegend.getForm() != Legend.LegendForm.EMPTY) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(0));
                if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + form / 2f, y - form / 2f, form / 2f, mPaint);
                } else {
                    canvas.drawRect(x, y - form, x + form, y, mPaint);
                }
            }
            x += form + dp(3);
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, y, mPaint);
            x += mPaint.measureText(label) + dp(mLegend.getXEntrySpace());
        }
    }

    /** A touch highlights the nearest bar, and the marker is drawn there. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub only picks a bar when the finger lifts. It never drags, zooms or unhighlights.
        // It returns true even when there is no data. MPAndroidChart returns false without data,
        // supports pinch and drag, and clears the highlight when the same bar is tapped again.
        if (mData == null || !mData.isHighlightEnabled() || event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        BarEntry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float distance = Math.abs(px(e.getX()) - event.getX());
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best != null) {
            mHighlightEntry = best;
            mHighlight = new Highlight(best.getX(), best.getY(), bestSet);
            invalidate();
        }
        return true;
    }
}
