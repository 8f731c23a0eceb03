/*
 * Fills and clears the eight view fields of a KnowledgeBaseListAdapter.ViewHolder: the title and
 * content text, one large picture, three small pictures and two bottom labels. The constructor
 * resolves each by id through the Finder; unbind nulls them and then the holder, so it may run
 * only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class KnowledgeBaseListAdapter$ViewHolder_ViewBinding<T extends KnowledgeBaseListAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder being bound; null after unbind, which is what the unbind guard tests.
     */
    protected T target;

    public KnowledgeBaseListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup fails at bind time if the view is missing or not of the requested class,
        // with the quoted field name identifying which field failed.
        target.tvTitle = finder.findRequiredViewAsType(source, 2131755393, "field 'tvTitle'", TextView.class);
        target.tvContent = finder.findRequiredViewAsType(source, 2131755338, "field 'tvContent'", TextView.class);
        target.ivPicture = finder.findRequiredViewAsType(source, 2131755610, "field 'ivPicture'", ImageView.class);
        target.ivPictureA = finder.findRequiredViewAsType(source, 2131755607, "field 'ivPictureA'", ImageView.class);
        target.ivPictureB = finder.findRequiredViewAsType(source, 2131755608, "field 'ivPictureB'", ImageView.class);
        target.ivPictureC = finder.findRequiredViewAsType(source, 2131755609, "field 'ivPictureC'", ImageView.class);
        target.tvBottomLeft = finder.findRequiredViewAsType(source, 2131755364, "field 'tvBottomLeft'", TextView.class);
        target.tvBottomRight = finder.findRequiredViewAsType(source, 2131755440, "field 'tvBottomRight'", TextView.class);
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.tvTitle = null;
        this.target.tvContent = null;
        this.target.ivPicture = null;
        this.target.ivPictureA = null;
        this.target.ivPictureB = null;
        this.target.ivPictureC = null;
        this.target.tvBottomLeft = null;
        this.target.tvBottomRight = null;
        // Cleared last so a repeated unbind throws rather than running again.
        this.target = null;
    }
}
