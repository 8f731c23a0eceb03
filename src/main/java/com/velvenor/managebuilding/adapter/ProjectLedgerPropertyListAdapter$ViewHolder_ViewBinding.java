/*
 * Looks up the three title and content pairs of a ProjectLedgerPropertyListAdapter row by id,
 * stores them in the holder, and nulls all six on unbind. The target is kept from construction for
 * that purpose.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectLedgerPropertyListAdapter$ViewHolder_ViewBinding<T extends ProjectLedgerPropertyListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProjectLedgerPropertyListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup is required. An absent id, or a view that is not a TextView, fails at bind
        // time with the field name in the message.
        target.tvTitleOne = finder.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
        target.tvContentOne = finder.findRequiredViewAsType(source, R.id.tv_content_one, "field 'tvContentOne'", TextView.class);
        target.tvTitleTwo = finder.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
        target.tvContentTwo = finder.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tvContentTwo'", TextView.class);
        target.tvTitleThree = finder.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
        target.tvContentThree = finder.findRequiredViewAsType(source, R.id.tv_content_three, "field 'tvContentThree'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        target.tvTitleOne = null;
        target.tvContentOne = null;
        target.tvTitleTwo = null;
        target.tvContentTwo = null;
        target.tvTitleThree = null;
        target.tvContentThree = null;
        // Clearing target last is what makes the null check above catch a repeated call.
        this.target = null;
    }
}
