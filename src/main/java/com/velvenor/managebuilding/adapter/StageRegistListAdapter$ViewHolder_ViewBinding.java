/*
 * Connects the six text fields of a StageRegistListAdapter row holder (three title/content pairs)
 * to their views, and releases them again. The constructor keeps the target and looks up each
 * field by integer id in source through the Finder as a TextView; a required view that is absent
 * fails the bind. unbind nulls every field and the target, which allows it to run only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class StageRegistListAdapter$ViewHolder_ViewBinding<T extends StageRegistListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public StageRegistListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tvTitleOne = finder.findRequiredViewAsType(source, 2131755589, "field 'tvTitleOne'",
                TextView.class);
        target.tvContentOne = finder.findRequiredViewAsType(source, 2131755590, "field 'tvContentOne'",
                TextView.class);
        target.tvTitleTwo = finder.findRequiredViewAsType(source, 2131755592, "field 'tvTitleTwo'",
                TextView.class);
        target.tvContentTwo = finder.findRequiredViewAsType(source, 2131755593, "field 'tvContentTwo'",
                TextView.class);
        target.tvTitleThree = finder.findRequiredViewAsType(source, 2131755595, "field 'tvTitleThree'",
                TextView.class);
        target.tvContentThree = finder.findRequiredViewAsType(source, 2131755596, "field 'tvContentThree'",
                TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, because the target was cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvTitleOne = null;
            target.tvContentOne = null;
            target.tvTitleTwo = null;
            target.tvContentTwo = null;
            target.tvTitleThree = null;
            target.tvContentThree = null;
            this.target = null;
        }
    }
}
