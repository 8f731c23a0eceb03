/*
 * Fills and clears the nine view fields of a KnowledgeAnnounceReadListAdapter.ViewHolder, among
 * them the RoundImageView picture and the read-count label. The constructor resolves each view by
 * id through the Finder and keeps the holder; unbind nulls those fields and then the holder.
 * Because the holder reference is dropped last, unbind may succeed only once per binding.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.RoundImageView;

public class KnowledgeAnnounceReadListAdapter$ViewHolder_ViewBinding<T extends KnowledgeAnnounceReadListAdapter.ViewHolder>
        implements Unbinder {
    /**
     * Holder being bound, or null after unbind; the guard in unbind relies on this.
     */
    protected T target;

    public KnowledgeAnnounceReadListAdapter$ViewHolder_ViewBinding(T target, Finder finder,
                                                                   Object source) {
        this.target = target;

        // RoundImageView is a widget from this project, and the lookup fails unless the view found
        // at this id is of that class.
        target.ivPic = finder.findRequiredViewAsType(source, 2131755611, "field 'ivPic'", RoundImageView.class);
        target.tvType = finder.findRequiredViewAsType(source, 2131755377, "field 'tvType'", TextView.class);
        target.tvBrief = finder.findRequiredViewAsType(source, 2131755414, "field 'tvBrief'", TextView.class);
        target.tvNumber = finder.findRequiredViewAsType(source, 2131755415, "field 'tvNumber'", TextView.class);
        target.tvName = finder.findRequiredViewAsType(source, 2131755410, "field 'tvName'", TextView.class);
        target.tvDate = finder.findRequiredViewAsType(source, 2131755417, "field 'tvDate'", TextView.class);
        target.mRbLevel = finder.findRequiredViewAsType(source, 2131755416, "field 'mRbLevel'", RatingBar.class);
        target.tvStatus = finder.findRequiredViewAsType(source, 2131755403, "field 'tvStatus'", TextView.class);
        // The count label is the field this holder has beyond the plain announcement holder, apart
        // from the picture.
        target.tvCount = finder.findRequiredViewAsType(source, 2131755418, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.ivPic = null;
        target.tvType = null;
        target.tvBrief = null;
        target.tvNumber = null;
        target.tvName = null;
        target.tvDate = null;
        target.mRbLevel = null;
        target.tvStatus = null;
        target.tvCount = null;

        // Dropped after the fields so a repeated unbind throws instead of clearing a second time.
        target = null;
    }
}
