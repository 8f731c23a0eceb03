/*
 * Connects each widget field of a StageListAdapter row holder to its view, and later releases
 * those fields. The constructor stores the target and then looks up each of the nine fields by its
 * integer id inside source through the Finder, which casts the view to the declared widget type.
 * ButterKnife's required lookup fails at bind time if the view is absent, so a missing widget
 * shows up when the row is first bound rather than later. unbind nulls the same fields and the
 * stored target, so a binding can be released only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class StageListAdapter$ViewHolder_ViewBinding<T extends StageListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public StageListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.ivLogo = finder.findRequiredViewAsType(source, 2131755335, "field 'ivLogo'",
                ImageView.class);
        target.tvStageName = finder.findRequiredViewAsType(source, 2131755753, "field 'tvStageName'",
                TextView.class);
        target.tvExt4 = finder.findRequiredViewAsType(source, 2131755788, "field 'tvExt4'",
                TextView.class);
        target.tvPlanTime = finder.findRequiredViewAsType(source, 2131755778, "field 'tvPlanTime'",
                TextView.class);
        target.tvActTime = finder.findRequiredViewAsType(source, 2131755779, "field 'tvActTime'",
                TextView.class);
        target.llProjectStage = finder.findRequiredViewAsType(source, 2131755784, "field 'llProjectStage'",
                LinearLayout.class);
        target.cbStageStart = finder.findRequiredViewAsType(source, 2131755786, "field 'cbStageStart'",
                CheckBox.class);
        target.cbStageEnd = finder.findRequiredViewAsType(source, 2131755787, "field 'cbStageEnd'",
                CheckBox.class);
        target.llCb = finder.findRequiredViewAsType(source, 2131755785, "field 'llCb'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ivLogo = null;
            target.tvStageName = null;
            target.tvExt4 = null;
            target.tvPlanTime = null;
            target.tvActTime = null;
            target.llProjectStage = null;
            target.cbStageStart = null;
            target.cbStageEnd = null;
            target.llCb = null;
            this.target = null;
        }
    }
}
