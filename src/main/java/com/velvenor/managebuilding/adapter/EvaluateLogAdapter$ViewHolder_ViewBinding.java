/*
 * Looks up the five TextViews of an EvaluateLogAdapter.ViewHolder in a source object and releases
 * them on unbind. The constructor performs every lookup. unbind nulls them and then the holder
 * reference, so each instance is unbound once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class EvaluateLogAdapter$ViewHolder_ViewBinding<T extends EvaluateLogAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public EvaluateLogAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each view is found by its numeric id and cast to TextView; a missing view throws, naming
        // the quoted field.
        target.tvUserName = finder.findRequiredViewAsType(source, 2131755513, "field 'tvUserName'", TextView.class);
        target.tvWorkQuality = finder.findRequiredViewAsType(source, 2131755514, "field 'tvWorkQuality'", TextView.class);
        target.tvAttitude = finder.findRequiredViewAsType(source, 2131755515, "field 'tvAttitude'", TextView.class);
        target.tvText = finder.findRequiredViewAsType(source, 2131755516, "field 'tvText'", TextView.class);
        target.tvDate = finder.findRequiredViewAsType(source, 2131755417, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // target is cleared at the end of unbind, so a second call throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvUserName = null;
        target.tvWorkQuality = null;
        target.tvAttitude = null;
        target.tvText = null;
        target.tvDate = null;
        this.target = null;
    }
}
