package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Fills the six plot row fields. unbind clears them and may run only once.
 */
public class WorkAreaAdapter$ViewHolder_ViewBinding<T extends WorkAreaAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public WorkAreaAdapter$ViewHolder_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.ivLogo = finder.findRequiredViewAsType(obj, 2131755335, "field 'ivLogo'", TextView.class);
        t.tvTitle = finder.findRequiredViewAsType(obj, 2131755393, "field 'tvTitle'", TextView.class);
        t.tvContent1 = finder.findRequiredViewAsType(obj, 2131755436, "field 'tvContent1'", TextView.class);
        t.tvContent2 = finder.findRequiredViewAsType(obj, 2131755437, "field 'tvContent2'", TextView.class);
        t.tvBottom = finder.findRequiredViewAsType(obj, 2131755401, "field 'tvBottom'", TextView.class);
        t.tvIndex = finder.findRequiredViewAsType(obj, 2131755497, "field 'tvIndex'", TextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.ivLogo = null;
        t.tvTitle = null;
        t.tvContent1 = null;
        t.tvContent2 = null;
        t.tvBottom = null;
        t.tvIndex = null;
        this.target = null;
    }
}
