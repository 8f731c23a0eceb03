/*
 * Fills CommonMessageAdapter.ViewHolder's logo, title, status, content and bottom views from a
 * message row, and nulls them on unbind. The constructor keeps the holder so unbind can clear all
 * five fields and then itself; unbinding again throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class CommonMessageAdapter$ViewHolder_ViewBinding<T extends CommonMessageAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public CommonMessageAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup requires the view to exist with the given type; otherwise it fails with the
        // quoted field label naming the missing one.
        target.ivLogo = finder.findRequiredViewAsType(source, 2131755335, "field 'ivLogo'", ImageView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, 2131755393, "field 'tvTitle'", TextView.class);
        target.tvStatus = finder.findRequiredViewAsType(source, 2131755403, "field 'tvStatus'", TextView.class);
        target.tvContent = finder.findRequiredViewAsType(source, 2131755338, "field 'tvContent'", TextView.class);
        target.tvBottom = finder.findRequiredViewAsType(source, 2131755401, "field 'tvBottom'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target signals that unbind already ran, so a repeated call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The fields cleared here are the same five set in the constructor; both lists must change
        // together.
        target.ivLogo = null;
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvContent = null;
        target.tvBottom = null;
        this.target = null;
    }
}
