/*
 * Fills the seven view fields of an InfoPublishAdapter.ViewHolder by looking up ids in source, and
 * clears them in unbind, which may run only once per binding. The set of fields matches
 * InfoCheckAdapter's holder, except that the read-state view is named tvIsRead.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class InfoPublishAdapter$ViewHolder_ViewBinding<T extends InfoPublishAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public InfoPublishAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvBrief = finder.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
        target.tvContentDesc = finder.findRequiredViewAsType(source, R.id.tv_contentDesc, "field 'tvContentDesc'", TextView.class);
        target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // These numeric ids repeat the literals in the holder's @BindView annotations for tvIsRead
        // and tvFileName, so both places must change together.
        target.tvIsRead = finder.findRequiredViewAsType(source, 2131755580, "field 'tvIsRead'", TextView.class);
        target.tvFileName = finder.findRequiredViewAsType(source, 2131755367, "field 'tvFileName'", TextView.class);
        target.ivMore = finder.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, since the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvType = null;
        target.tvBrief = null;
        target.tvContentDesc = null;
        target.tvDate = null;
        target.tvIsRead = null;
        target.tvFileName = null;
        target.ivMore = null;
        this.target = null;
    }
}
