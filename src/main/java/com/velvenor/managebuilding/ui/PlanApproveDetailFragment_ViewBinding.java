/*
 * Looks up the attachment row by id in the source and stores it in the fragment's field. On unbind
 * it sets that field to null and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class PlanApproveDetailFragment_ViewBinding<T extends PlanApproveDetailFragment> implements Unbinder {
    protected T target;

    public PlanApproveDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mTv_extraFile_weekPlan = finder.findRequiredViewAsType(source, R.id.mTv_planDetail_extraFile_weekPlan, "field 'mTv_extraFile_weekPlan'", SingleLineViewNew.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTv_extraFile_weekPlan = null;
        this.target = null;
    }
}
