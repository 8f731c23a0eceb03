/*
 * Fills the four view fields of a UserGuideAdapter row holder from the source view and clears them
 * again on unbind. The constructor does every lookup at once, and the object keeps the holder as
 * its only state until unbind nulls it.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class UserGuideAdapter$ViewHolder_ViewBinding<T extends UserGuideAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
     * type there, fails here instead of on first use.
     */
    public UserGuideAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.ivFile = finder.findRequiredViewAsType(source, 2131755366, "field 'ivFile'", ImageView.class);
        target.tvFileName = finder.findRequiredViewAsType(source, 2131755367, "field 'tvFileName'", TextView.class);
        target.tvDate = finder.findRequiredViewAsType(source, 2131755417, "field 'tvDate'", TextView.class);
        target.ivMore = finder.findRequiredViewAsType(source, 2131755413, "field 'ivMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivFile = null;
        target.tvFileName = null;
        target.tvDate = null;
        target.ivMore = null;
        this.target = null;
    }
}
