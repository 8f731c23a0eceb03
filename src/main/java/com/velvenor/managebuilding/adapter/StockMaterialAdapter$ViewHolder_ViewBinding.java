/*
 * Connects the ten text fields of a StockMaterialAdapter row holder to their views and later
 * releases them. These are the title, status, two content lines and two rows of three bottom
 * labels. The constructor records the target, then resolves each field by integer id in source
 * through the Finder, cast to TextView. A required view that is missing makes the bind fail at
 * once. unbind sets each field and the stored target to null, so the binding can be released only
 * a single time.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class StockMaterialAdapter$ViewHolder_ViewBinding<T extends StockMaterialAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public StockMaterialAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tvTitle = finder.findRequiredViewAsType(source, 2131755393, "field 'tvTitle'",
                TextView.class);
        target.tvStatus = finder.findRequiredViewAsType(source, 2131755403, "field 'tvStatus'",
                TextView.class);
        target.tvContent = finder.findRequiredViewAsType(source, 2131755338, "field 'tvContent'",
                TextView.class);
        target.tvContent1 = finder.findRequiredViewAsType(source, 2131755436, "field 'tvContent1'",
                TextView.class);
        target.tvBottomLeft = finder.findRequiredViewAsType(source, 2131755364, "field 'tvBottomLeft'",
                TextView.class);
        target.tvBottomCenter = finder.findRequiredViewAsType(source, 2131755839, "field 'tvBottomCenter'",
                TextView.class);
        target.tvBottomRight = finder.findRequiredViewAsType(source, 2131755440, "field 'tvBottomRight'",
                TextView.class);
        target.tvBottomLeft1 = finder.findRequiredViewAsType(source, 2131755441, "field 'tvBottomLeft1'",
                TextView.class);
        target.tvBottomCenter1 = finder.findRequiredViewAsType(source, 2131755840, "field 'tvBottomCenter1'",
                TextView.class);
        target.tvBottomRight1 = finder.findRequiredViewAsType(source, 2131755442, "field 'tvBottomRight1'",
                TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind again reaches this branch and throws rather than clearing already-null
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvTitle = null;
            target.tvStatus = null;
            target.tvContent = null;
            target.tvContent1 = null;
            target.tvBottomLeft = null;
            target.tvBottomCenter = null;
            target.tvBottomRight = null;
            target.tvBottomLeft1 = null;
            target.tvBottomCenter1 = null;
            target.tvBottomRight1 = null;
            this.target = null;
        }
    }
}
