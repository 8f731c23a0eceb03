/*
 * Binds the detail fragment's fifteen view fields by resource id and clears them again on unbind.
 * The constructor looks up each view in source through the Finder and assigns it straight into the
 * target's fields, so those fields cannot be private. Unbind sets each field back to null and then
 * drops the target, so one instance can be unbound only once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectRecruitmentPublishDetailFragment_ViewBinding<T extends ProjectRecruitmentPublishDetailFragment> implements Unbinder {
    /**
     * Held only until unbind and null afterwards; unbind relies on that null to detect a second
     * call.
     */
    protected T target;

    /**
     * findRequiredViewAsType fails when an id is absent or the view has another type, and names
     * the field in its message, so the layout passed as source must contain every id listed here.
     */
    public ProjectRecruitmentPublishDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mSlvWorkTypeName = finder.findRequiredViewAsType(source, 2131757552, "field 'mSlvWorkTypeName'", SingleLineViewNew.class);
        target.mSlvWorkPlace = finder.findRequiredViewAsType(source, 2131757501, "field 'mSlvWorkPlace'", SingleLineViewNew.class);
        target.mSlvPriceDescription = finder.findRequiredViewAsType(source, 2131757553, "field 'mSlvPriceDescription'", SingleLineViewNew.class);
        target.mSlvUnit = finder.findRequiredViewAsType(source, 2131757554, "field 'mSlvUnit'", SingleLineViewNew.class);
        target.mSlvStartTime = finder.findRequiredViewAsType(source, 2131755962, "field 'mSlvStartTime'", SingleLineViewNew.class);
        target.mSlvEndTime = finder.findRequiredViewAsType(source, 2131755963, "field 'mSlvEndTime'", SingleLineViewNew.class);
        target.mSlvContactPerson = finder.findRequiredViewAsType(source, 2131757502, "field 'mSlvContactPerson'", SingleLineViewNew.class);
        target.mSlvContactPhone = finder.findRequiredViewAsType(source, 2131757503, "field 'mSlvContactPhone'", SingleLineViewNew.class);
        target.mSlvApproverNames = finder.findRequiredViewAsType(source, 2131757504, "field 'mSlvApproverNames'", SingleLineViewNew.class);
        // These three rows take the multi-line widget type, mLlRoot is a plain LinearLayout, and
        // the other rows use the single-line type.
        target.mSlvJobRequirements = finder.findRequiredViewAsType(source, 2131757550, "field 'mSlvJobRequirements'", MultiLinesViewNew.class);
        target.mSlvWorkContent = finder.findRequiredViewAsType(source, 2131757551, "field 'mSlvWorkContent'", MultiLinesViewNew.class);
        target.mSlvProjectDescription = finder.findRequiredViewAsType(source, 2131757493, "field 'mSlvProjectDescription'", MultiLinesViewNew.class);
        target.mLlRoot = finder.findRequiredViewAsType(source, 2131755978, "field 'mLlRoot'", LinearLayout.class);
        target.mSlvBeginWorkDate = finder.findRequiredViewAsType(source, 2131756989, "field 'mSlvBeginWorkDate'", SingleLineViewNew.class);
        target.mSlvRequireDate = finder.findRequiredViewAsType(source, 2131756382, "field 'mSlvRequireDate'", SingleLineViewNew.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mSlvWorkTypeName = null;
        target.mSlvWorkPlace = null;
        target.mSlvPriceDescription = null;
        target.mSlvUnit = null;
        target.mSlvStartTime = null;
        target.mSlvEndTime = null;
        target.mSlvContactPerson = null;
        target.mSlvContactPhone = null;
        target.mSlvApproverNames = null;
        target.mSlvJobRequirements = null;
        target.mSlvWorkContent = null;
        target.mSlvProjectDescription = null;
        target.mLlRoot = null;
        target.mSlvBeginWorkDate = null;
        target.mSlvRequireDate = null;
        // Clearing the reference last is what makes the check above catch any later call.
        this.target = null;
    }
}
