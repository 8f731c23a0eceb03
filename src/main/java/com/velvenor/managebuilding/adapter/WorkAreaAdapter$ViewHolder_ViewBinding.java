/*
 * Binds the six text views of a WorkAreaAdapter row holder from the source view and nulls them on
 * unbind. It holds the target between those two calls and keeps no other state.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkAreaAdapter$ViewHolder_ViewBinding<T extends WorkAreaAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public WorkAreaAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // ivLogo is looked up as a TextView, which matches its declared type in the holder, so
        // that spot shows text. Each lookup is required and throws if the id is missing.
        target.ivLogo = finder.findRequiredViewAsType(source, 2131755335, "field 'ivLogo'", TextView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, 2131755393, "field 'tvTitle'", TextView.class);
        target.tvContent1 = finder.findRequiredViewAsType(source, 2131755436, "field 'tvContent1'", TextView.class);
        target.tvContent2 = finder.findRequiredViewAsType(source, 2131755437, "field 'tvContent2'", TextView.class);
        target.tvBottom = finder.findRequiredViewAsType(source, 2131755401, "field 'tvBottom'", TextView.class);
        target.tvIndex = finder.findRequiredViewAsType(source, 2131755497, "field 'tvIndex'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A cleared binding has no target left, so calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivLogo = null;
        target.tvTitle = null;
        target.tvContent1 = null;
        target.tvContent2 = null;
        target.tvBottom = null;
        target.tvIndex = null;
        this.target = null;
    }
}
