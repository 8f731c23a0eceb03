/*
 * Connects FollowUpDetailFragment's twelve view fields to their views and later releases them. The
 * constructor assigns each field from the source through the finder, and unbind clears them all.
 * The fragment's fields must therefore stay visible to this package, and each id here must match
 * its @BindView.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class FollowUpDetailFragment_ViewBinding<T extends FollowUpDetailFragment> implements Unbinder {

    protected T target;

    public FollowUpDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, naming
        // the field in the message, so a layout change surfaces at bind time rather than as a
        // later null.
        target.mSlvCustomerName = finder.findRequiredViewAsType(source, R.id.slvCustomerName, "field 'mSlvCustomerName'", SingleLineViewNew.class);
        target.mSlvContract = finder.findRequiredViewAsType(source, R.id.slvContract, "field 'mSlvContract'", SingleLineViewNew.class);
        target.mSlvVisitName = finder.findRequiredViewAsType(source, R.id.slvVisitName, "field 'mSlvVisitName'", SingleLineViewNew.class);
        target.mSlvTelphone = finder.findRequiredViewAsType(source, R.id.slvTelphone, "field 'mSlvTelphone'", SingleLineViewNew.class);
        target.mSlvContent = finder.findRequiredViewAsType(source, R.id.slvContent, "field 'mSlvContent'", MultiLinesViewNew.class);
        target.mSlvTargetName = finder.findRequiredViewAsType(source, R.id.slvTargetName, "field 'mSlvTargetName'", SingleLineViewNew.class);
        target.mSlvFollowTypeName = finder.findRequiredViewAsType(source, R.id.slvFollowTypeName, "field 'mSlvFollowTypeName'", SingleLineViewNew.class);
        target.mSlvOwnFllowName = finder.findRequiredViewAsType(source, R.id.slvOwnFllowName, "field 'mSlvOwnFllowName'", SingleLineViewNew.class);
        target.mSlvVisitTime = finder.findRequiredViewAsType(source, R.id.slvVisitTime, "field 'mSlvVisitTime'", SingleLineViewNew.class);
        target.mSlvStaffName = finder.findRequiredViewAsType(source, R.id.slvStaffName, "field 'mSlvStaffName'", SingleLineViewNew.class);
        target.mSlvStaffDate = finder.findRequiredViewAsType(source, R.id.slvStaffDate, "field 'mSlvStaffDate'", SingleLineViewNew.class);
        target.mLlRoot = finder.findRequiredViewAsType(source, R.id.llRoot, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSlvCustomerName = null;
        target.mSlvContract = null;
        target.mSlvVisitName = null;
        target.mSlvTelphone = null;
        target.mSlvContent = null;
        target.mSlvTargetName = null;
        target.mSlvFollowTypeName = null;
        target.mSlvOwnFllowName = null;
        target.mSlvVisitTime = null;
        target.mSlvStaffName = null;
        target.mSlvStaffDate = null;
        target.mLlRoot = null;

        // Dropping target last releases the fragment and marks this binding as cleared.
        this.target = null;
    }
}
