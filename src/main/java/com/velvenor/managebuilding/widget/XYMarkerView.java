/*
 * Chart marker that shows the highlighted entry's formatted x, its String data if it has any, and
 * its formatted y in one text view, drawn centered above the point.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.velvenor.managebuilding.R;

public class XYMarkerView extends MarkerView
{
    private TextView contentView;
    private IAxisValueFormatter xFormatter,yFormatter;
    public XYMarkerView(Context context,IAxisValueFormatter xFormatter,IAxisValueFormatter yFormatter)
    {
        super(context, R.layout.custom_marker);
        this.xFormatter=xFormatter;
        this.yFormatter=yFormatter;
        contentView=(TextView)findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight)
    {
        // Data that is null or not a String leaves the middle empty; x "Mon" and y "12" then give
        // "Mon  12" with two spaces. The formatters receive a null axis.
        String text=(e.getData() instanceof String) ? (String)e.getData() : "";
        contentView.setText(xFormatter.getFormattedValue(e.getX(),null)+" "+text+" "+yFormatter.getFormattedValue(e.getY(),null));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset()
    {
        // For example, a 100 by 40 marker is shifted by (-50, -40), so its bottom center lands on
        // the highlighted point.
        return new MPPointF(-(getWidth()/2), -getHeight());
    }
}
