/*
 * ExpandableTextView that becomes visible whenever text is set and, after the base class finishes
 * inflating, removes the click listener from the text view mTv.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ms.square.android.expandabletextview.ExpandableTextView;

public class MyExpandableTextView extends ExpandableTextView {

    public MyExpandableTextView(Context context) {
        super(context);
    }

    public MyExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text) {
        super.setText(text);

        // Forces visibility on every setText, including empty text.
        setVisibility(View.VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTv.setOnClickListener(null);
    }
}
