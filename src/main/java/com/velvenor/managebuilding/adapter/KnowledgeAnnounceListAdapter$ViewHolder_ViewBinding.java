/*
 * Fills the eight view fields of a KnowledgeAnnounceListAdapter.ViewHolder from a row view and
 * later clears them. The constructor resolves each view by id through the Finder and keeps the
 * holder, and unbind nulls the same fields and then the holder. A binding therefore follows a
 * fixed order: construct once, then unbind at most once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class KnowledgeAnnounceListAdapter$ViewHolder_ViewBinding<T extends KnowledgeAnnounceListAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder being bound; it becomes null once unbind has run, which is the state the guard in
     * unbind checks.
     */
    protected T target;

    public KnowledgeAnnounceListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup fails at bind time if the source has no view with this id or it is not of
        // the given class, and the quoted field name identifies which field failed.
        target.tvType = finder.findRequiredViewAsType(source, 2131755377, "field 'tvType'", TextView.class);
        target.tvBrief = finder.findRequiredViewAsType(source, 2131755414, "field 'tvBrief'", TextView.class);
        target.tvNumber = finder.findRequiredViewAsType(source, 2131755415, "field 'tvNumber'", TextView.class);
        target.tvName = finder.findRequiredViewAsType(source, 2131755410, "field 'tvName'", TextView.class);
        target.tvDate = finder.findRequiredViewAsType(source, 2131755417, "field 'tvDate'", TextView.class);
        target.ivLogo = finder.findRequiredViewAsType(source, 2131755335, "field 'ivLogo'", TextView.class);
        target.mRbLevel = finder.findRequiredViewAsType(source, 2131755416, "field 'mRbLevel'", RatingBar.class);
        target.tvStatus = finder.findRequiredViewAsType(source, 2131755403, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.tvType = null;
        this.target.tvBrief = null;
        this.target.tvNumber = null;
        this.target.tvName = null;
        this.target.tvDate = null;
        this.target.ivLogo = null;
        this.target.mRbLevel = null;
        this.target.tvStatus = null;
        // Cleared after the fields, so a second unbind call reaches the IllegalStateException
        // above instead of touching a null holder.
        this.target = null;
    }
}
