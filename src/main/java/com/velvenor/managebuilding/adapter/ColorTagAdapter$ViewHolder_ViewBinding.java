/*
 * Fills ColorTagAdapter.ViewHolder's swatch image and name text fields from the row view, and
 * clears them later. The constructor keeps the holder so that unbind can null both fields and then
 * itself; a second unbind finds no target and throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ColorTagAdapter$ViewHolder_ViewBinding<T extends ColorTagAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ColorTagAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails instead of returning null when the id is absent or has
        // another view type; the quoted label names the field in that error.
        target.ivColor = finder.findRequiredViewAsType(source, 2131755409, "field 'ivColor'", ImageView.class);
        target.tvName = finder.findRequiredViewAsType(source, 2131755410, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once, so repeated unbinding is rejected here
        // rather than silently ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivColor = null;
        target.tvName = null;
        this.target = null;
    }
}
