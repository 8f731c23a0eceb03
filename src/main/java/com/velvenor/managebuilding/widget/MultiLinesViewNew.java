/*
 * MultiLinesView variant whose inflateLayout inflates view_multi_lines_new instead, attaching it
 * to this view.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.velvenor.managebuilding.R;

public class MultiLinesViewNew extends MultiLinesView {

    public MultiLinesViewNew(Context context) {
        super(context);
    }

    public MultiLinesViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_multi_lines_new, this, true);
    }
}
