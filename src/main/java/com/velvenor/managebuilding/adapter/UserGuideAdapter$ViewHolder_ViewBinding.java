package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Fills the holder's four view fields and keeps the holder so unbind can clear the same ones.
 */
public class UserGuideAdapter$ViewHolder_ViewBinding<T extends UserGuideAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public UserGuideAdapter$ViewHolder_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.ivFile = finder.findRequiredViewAsType(obj, 2131755366, "field 'ivFile'", ImageView.class);
        t.tvFileName = finder.findRequiredViewAsType(obj, 2131755367, "field 'tvFileName'", TextView.class);
        t.tvDate = finder.findRequiredViewAsType(obj, 2131755417, "field 'tvDate'", TextView.class);
        t.ivMore = finder.findRequiredViewAsType(obj, 2131755413, "field 'ivMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind throws, because the first one nulled target.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.ivFile = null;
        t.tvFileName = null;
        t.tvDate = null;
        t.ivMore = null;
        // Nulling target last is what marks this binding as cleared.
        this.target = null;
    }
}
