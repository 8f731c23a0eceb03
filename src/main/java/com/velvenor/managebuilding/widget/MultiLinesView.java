/*
 * SingleLineView whose only change is that inflateLayout inflates view_multi_lines and attaches it
 * to this view as children.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.velvenor.managebuilding.R;

public class MultiLinesView extends SingleLineView {

    public MultiLinesView(Context context) {
        super(context);
    }

    public MultiLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_multi_lines, this, true);
    }
}
