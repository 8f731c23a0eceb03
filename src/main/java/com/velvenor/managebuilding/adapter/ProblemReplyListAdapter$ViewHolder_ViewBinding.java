/*
 * Finds the nine views of a reply row and stores them in the holder. They form three groups, each
 * made of a title TextView, a content TextView and the LinearLayout that holds them. Each lookup
 * is required and typed, so a missing id or a wrong view class stops binding in the constructor.
 * unbind nulls all nine fields, and the cleared holder reference makes a repeated unbind throw.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProblemReplyListAdapter$ViewHolder_ViewBinding<T extends ProblemReplyListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProblemReplyListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each group is looked up in the same order, title then content then container, and the
        // same order is kept when clearing.
        target.tvTitleOne = finder.findRequiredViewAsType(source, R.id.tvTitleOne, "field 'tvTitleOne'", TextView.class);
        target.tvContentOne = finder.findRequiredViewAsType(source, R.id.tvContentOne, "field 'tvContentOne'", TextView.class);
        // The containers are bound as LinearLayout, so the layout must declare them with that
        // class.
        target.llHolderOne = finder.findRequiredViewAsType(source, R.id.llHolderOne, "field 'llHolderOne'", LinearLayout.class);
        target.tvTitleTwo = finder.findRequiredViewAsType(source, R.id.tvTitleTwo, "field 'tvTitleTwo'", TextView.class);
        target.tvContentTwo = finder.findRequiredViewAsType(source, R.id.tvContentTwo, "field 'tvContentTwo'", TextView.class);
        target.llHolderTwo = finder.findRequiredViewAsType(source, R.id.llHolderTwo, "field 'llHolderTwo'", LinearLayout.class);
        target.tvTitleThree = finder.findRequiredViewAsType(source, R.id.tvTitleThree, "field 'tvTitleThree'", TextView.class);
        target.tvContentThree = finder.findRequiredViewAsType(source, R.id.tvContentThree, "field 'tvContentThree'", TextView.class);
        target.llHolderThree = finder.findRequiredViewAsType(source, R.id.llHolderThree, "field 'llHolderThree'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throwing here means each binding object can be unbound at most once.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.tvTitleOne = null;
        target.tvContentOne = null;
        target.llHolderOne = null;
        target.tvTitleTwo = null;
        target.tvContentTwo = null;
        target.llHolderTwo = null;
        target.tvTitleThree = null;
        target.tvContentThree = null;
        target.llHolderThree = null;

        // Clearing the reference lets the guard above detect a repeated unbind.
        this.target = null;
    }
}
