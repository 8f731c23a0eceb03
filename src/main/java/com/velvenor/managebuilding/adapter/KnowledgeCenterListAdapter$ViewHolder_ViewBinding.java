/*
 * Fills and clears the nine view fields of a KnowledgeCenterListAdapter.ViewHolder, the eight
 * views of the announcement row plus the count label. The constructor resolves each by id through
 * the Finder and keeps the holder; unbind nulls the fields and then the holder. A binding can
 * therefore be unbound only once, and a second call throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class KnowledgeCenterListAdapter$ViewHolder_ViewBinding<T extends KnowledgeCenterListAdapter.ViewHolder>
        implements Unbinder {
    /**
     * Holder being bound, or null after unbind; the unbind guard relies on this.
     */
    protected T target;

    public KnowledgeCenterListAdapter$ViewHolder_ViewBinding(T target, Finder finder,
                                                               Object source) {
        this.target = target;

        // Each lookup fails at bind time if the view is missing or not of the given class, with
        // the quoted field name identifying which field failed.
        target.tvType = finder.findRequiredViewAsType(source, 2131755377, "field 'tvType'", TextView.class);
        target.tvBrief = finder.findRequiredViewAsType(source, 2131755414, "field 'tvBrief'", TextView.class);
        target.tvNumber = finder.findRequiredViewAsType(source, 2131755415, "field 'tvNumber'", TextView.class);
        target.tvName = finder.findRequiredViewAsType(source, 2131755410, "field 'tvName'", TextView.class);
        target.tvDate = finder.findRequiredViewAsType(source, 2131755417, "field 'tvDate'", TextView.class);
        // Looked up as a TextView, matching the type of the holder's ivLogo field.
        target.ivLogo = finder.findRequiredViewAsType(source, 2131755335, "field 'ivLogo'", TextView.class);
        target.mRbLevel = finder.findRequiredViewAsType(source, 2131755416, "field 'mRbLevel'", RatingBar.class);
        target.tvStatus = finder.findRequiredViewAsType(source, 2131755403, "field 'tvStatus'", TextView.class);
        target.tvCount = finder.findRequiredViewAsType(source, 2131755418, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.tvType = null;
        target.tvBrief = null;
        target.tvNumber = null;
        target.tvName = null;
        target.tvDate = null;
        target.ivLogo = null;
        target.mRbLevel = null;
        target.tvStatus = null;
        target.tvCount = null;

        // Dropped after the fields so a repeated unbind hits the exception above.
        target = null;
    }
}
