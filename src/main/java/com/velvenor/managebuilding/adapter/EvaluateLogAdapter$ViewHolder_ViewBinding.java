package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class EvaluateLogAdapter$ViewHolder_ViewBinding<T extends EvaluateLogAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Assigns all five holder fields from source. unbind must clear exactly the same set, so a
     * field added here needs a matching line there.
     */
    public EvaluateLogAdapter$ViewHolder_ViewBinding(T t, Finder finder, Object source) {
        this.target = t;
        t.tvUserName = finder.findRequiredViewAsType(source, 2131755513, "field 'tvUserName'", TextView.class);
        t.tvWorkQuality = finder.findRequiredViewAsType(source, 2131755514, "field 'tvWorkQuality'", TextView.class);
        t.tvAttitude = finder.findRequiredViewAsType(source, 2131755515, "field 'tvAttitude'", TextView.class);
        t.tvText = finder.findRequiredViewAsType(source, 2131755516, "field 'tvText'", TextView.class);
        t.tvDate = finder.findRequiredViewAsType(source, 2131755417, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind call throws, because target is set to null at the end of the first.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvUserName = null;
        t.tvWorkQuality = null;
        t.tvAttitude = null;
        t.tvText = null;
        t.tvDate = null;
        this.target = null;
    }
}
