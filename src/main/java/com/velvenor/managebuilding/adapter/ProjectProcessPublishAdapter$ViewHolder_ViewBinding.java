/*
 * Looks up the edit and delete buttons, the stage, plan-time and charge-person texts, and the
 * gallery layout of a publish row holder, and stores each in the holder. unbind nulls all six
 * fields and the target.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectProcessPublishAdapter$ViewHolder_ViewBinding<T extends ProjectProcessPublishAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProjectProcessPublishAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mTvEdit = finder.findRequiredViewAsType(source, 2131755770, "field 'mTvEdit'", TextView.class);
        target.mTvDelete = finder.findRequiredViewAsType(source, 2131755631, "field 'mTvDelete'", TextView.class);
        target.mTvStageName = finder.findRequiredViewAsType(source, 2131755753, "field 'mTvStageName'", TextView.class);
        target.mTvPlanSTimePlanETime = finder.findRequiredViewAsType(source, 2131755755, "field 'mTvPlanSTimePlanETime'", TextView.class);
        target.mTvChargeManNameComiitManName = finder.findRequiredViewAsType(source, 2131755756, "field 'mTvChargeManNameComiitManName'", TextView.class);
        // mLlGallery is fetched as a LinearLayout, not a TextView, so the view with this id must
        // be one or the lookup throws.
        target.mLlGallery = finder.findRequiredViewAsType(source, 2131755400, "field 'mLlGallery'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvEdit = null;
        target.mTvDelete = null;
        target.mTvStageName = null;
        target.mTvPlanSTimePlanETime = null;
        target.mTvChargeManNameComiitManName = null;
        target.mLlGallery = null;
        this.target = null;
    }
}
