/*
 * ExpandableListView that, when its height spec isn't EXACTLY, reports a height equal to its rows
 * laid end to end. It counts at most 99 rows plus their dividers and caps the total at an AT_MOST
 * limit. getAdapter returns the flat list of visible groups and children, so expanded children
 * count as rows. With more than 99 rows during a fling, each scroll callback scrolls by -1 px and
 * each touch by +1 px.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

public class NestedExpandableListView extends ExpandableListView implements View.OnTouchListener,
        AbsListView.OnScrollListener {

    /**
     * -1 matches no SCROLL_STATE constant, so nothing happens until the first state change.
     */
    private int scrollState = -1;

    public NestedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
        setOnTouchListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (getAdapter() != null && getAdapter().getCount() > 99)
            if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
                scrollBy(0, -1);
            }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int expandSpec;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);

        if (mode != MeasureSpec.EXACTLY) {
            int listHeight = 0;
            ListAdapter listAdapter = getAdapter();
            View listItem;
            if (listAdapter != null && !listAdapter.isEmpty()) {

                int i = 0;
                for (; i < listAdapter.getCount() && i < 99; i++) {
                    // Each row is built fresh with no convert view and measured with the parent's
                    // specs.
                    listItem = listAdapter.getView(i, null, this);
                    if (listItem instanceof ViewGroup) {
                        listItem.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    }

                    listItem.measure(widthMeasureSpec, heightMeasureSpec);
                    listHeight += listItem.getMeasuredHeight();
                }
                // Dividers are counted only for the measured items
                listHeight += i * getDividerHeight();
            }

            // AT_MOST caps the height at the given size; UNSPECIFIED keeps the full sum.
            if (mode == MeasureSpec.AT_MOST && listHeight > size) {
                listHeight = listHeight > size ? size : listHeight;
            }

            expandSpec = listHeight;
        } else {
            // EXACTLY keeps the height super.onMeasure produced.
            expandSpec = getMeasuredHeight();
        }

        setMeasuredDimension(getMeasuredWidth(), expandSpec);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getAdapter() != null && getAdapter().getCount() > 99 && scrollState == OnScrollListener.SCROLL_STATE_FLING) {
            scrollBy(0, 1);
        }
        // Returning false lets normal touch handling go on.
        return false;
    }
}
