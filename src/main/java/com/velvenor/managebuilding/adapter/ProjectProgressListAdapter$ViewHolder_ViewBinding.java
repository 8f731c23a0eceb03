package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectProgressListAdapter$ViewHolder_ViewBinding<T extends ProjectProgressListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProjectProgressListAdapter$ViewHolder_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.mTvStageName = finder.findRequiredViewAsType(obj, 2131755753, "field 'mTvStageName'", TextView.class);
        t.mTvExt2 = finder.findRequiredViewAsType(obj, 2131755775, "field 'mTvExt2'", TextView.class);
        t.mTvExt1 = finder.findRequiredViewAsType(obj, 2131755752, "field 'mTvExt1'", TextView.class);
        t.mTvStageStatus = finder.findRequiredViewAsType(obj, 2131755776, "field 'mTvStageStatus'", TextView.class);
        t.mTvChargeManName = finder.findRequiredViewAsType(obj, 2131755777, "field 'mTvChargeManName'", TextView.class);
        t.mTvPlanTime = finder.findRequiredViewAsType(obj, 2131755778, "field 'mTvPlanTime'", TextView.class);
        t.mTvActTime = finder.findRequiredViewAsType(obj, 2131755779, "field 'mTvActTime'", TextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // unbind may run only once. A second call throws because target is already null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTvStageName = null;
        t.mTvExt2 = null;
        t.mTvExt1 = null;
        t.mTvStageStatus = null;
        t.mTvChargeManName = null;
        t.mTvPlanTime = null;
        t.mTvActTime = null;
        // Dropping target releases the holder and makes any later unbind call fail.
        this.target = null;
    }
}
