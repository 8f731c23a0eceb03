package com.velvenor.managebuilding.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectProcessPublishAdapter$ViewHolder_ViewBinding<T extends ProjectProcessPublishAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProjectProcessPublishAdapter$ViewHolder_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.mTvEdit = finder.findRequiredViewAsType(obj, 2131755770, "field 'mTvEdit'", TextView.class);
        t.mTvDelete = finder.findRequiredViewAsType(obj, 2131755631, "field 'mTvDelete'", TextView.class);
        t.mTvStageName = finder.findRequiredViewAsType(obj, 2131755753, "field 'mTvStageName'", TextView.class);
        t.mTvPlanSTimePlanETime = finder.findRequiredViewAsType(obj, 2131755755, "field 'mTvPlanSTimePlanETime'", TextView.class);
        t.mTvChargeManNameComiitManName = finder.findRequiredViewAsType(obj, 2131755756, "field 'mTvChargeManNameComiitManName'", TextView.class);
        t.mLlGallery = finder.findRequiredViewAsType(obj, 2131755400, "field 'mLlGallery'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTvEdit = null;
        t.mTvDelete = null;
        t.mTvStageName = null;
        t.mTvPlanSTimePlanETime = null;
        t.mTvChargeManNameComiitManName = null;
        t.mLlGallery = null;
        this.target = null;
    }
}
