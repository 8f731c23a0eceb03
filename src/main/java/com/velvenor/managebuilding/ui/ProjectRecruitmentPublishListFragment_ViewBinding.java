/*
 * Binds the list fragment's one search text view by id and clears it on unbind. The lookup is
 * required, so the bound view must contain that id, and a second unbind throws because target is
 * already null.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectRecruitmentPublishListFragment_ViewBinding<T extends ProjectRecruitmentPublishListFragment> implements Unbinder {
    protected T target;

    public ProjectRecruitmentPublishListFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mTvSearchProject = finder.findRequiredViewAsType(source, 2131755572, "field 'mTvSearchProject'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvSearchProject = null;
        this.target = null;
    }
}
