package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * Binds each view field of the detail fragment by its resource id. unbind() clears the same fields
 * again.
 */
public class ProjectRecruitmentPublishDetailFragment_ViewBinding<T extends ProjectRecruitmentPublishDetailFragment> implements Unbinder {
    protected T target;

    public ProjectRecruitmentPublishDetailFragment_ViewBinding(T t, Finder finder, Object obj) {
        // The target is kept so that unbind() can null the very fields assigned below.
        this.target = t;
        t.mSlvWorkTypeName = finder.findRequiredViewAsType(obj, 2131757552, "field 'mSlvWorkTypeName'", SingleLineViewNew.class);
        t.mSlvWorkPlace = finder.findRequiredViewAsType(obj, 2131757501, "field 'mSlvWorkPlace'", SingleLineViewNew.class);
        t.mSlvPriceDescription = finder.findRequiredViewAsType(obj, 2131757553, "field 'mSlvPriceDescription'", SingleLineViewNew.class);
        t.mSlvUnit = finder.findRequiredViewAsType(obj, 2131757554, "field 'mSlvUnit'", SingleLineViewNew.class);
        t.mSlvStartTime = finder.findRequiredViewAsType(obj, 2131755962, "field 'mSlvStartTime'", SingleLineViewNew.class);
        t.mSlvEndTime = finder.findRequiredViewAsType(obj, 2131755963, "field 'mSlvEndTime'", SingleLineViewNew.class);
        t.mSlvContactPerson = finder.findRequiredViewAsType(obj, 2131757502, "field 'mSlvContactPerson'", SingleLineViewNew.class);
        t.mSlvContactPhone = finder.findRequiredViewAsType(obj, 2131757503, "field 'mSlvContactPhone'", SingleLineViewNew.class);
        t.mSlvApproverNames = finder.findRequiredViewAsType(obj, 2131757504, "field 'mSlvApproverNames'", SingleLineViewNew.class);
        t.mSlvJobRequirements = finder.findRequiredViewAsType(obj, 2131757550, "field 'mSlvJobRequirements'", MultiLinesViewNew.class);
        t.mSlvWorkContent = finder.findRequiredViewAsType(obj, 2131757551, "field 'mSlvWorkContent'", MultiLinesViewNew.class);
        t.mSlvProjectDescription = finder.findRequiredViewAsType(obj, 2131757493, "field 'mSlvProjectDescription'", MultiLinesViewNew.class);
        // mLlRoot is the only plain LinearLayout here. All other fields are SingleLineViewNew or
        // MultiLinesViewNew rows.
        t.mLlRoot = finder.findRequiredViewAsType(obj, 2131755978, "field 'mLlRoot'", LinearLayout.class);
        t.mSlvBeginWorkDate = finder.findRequiredViewAsType(obj, 2131756989, "field 'mSlvBeginWorkDate'", SingleLineViewNew.class);
        t.mSlvRequireDate = finder.findRequiredViewAsType(obj, 2131756382, "field 'mSlvRequireDate'", SingleLineViewNew.class);
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws, because target is set to null at the end.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling every bound field drops the fragment's references to its views after unbind.
        t.mSlvWorkTypeName = null;
        t.mSlvWorkPlace = null;
        t.mSlvPriceDescription = null;
        t.mSlvUnit = null;
        t.mSlvStartTime = null;
        t.mSlvEndTime = null;
        t.mSlvContactPerson = null;
        t.mSlvContactPhone = null;
        t.mSlvApproverNames = null;
        t.mSlvJobRequirements = null;
        t.mSlvWorkContent = null;
        t.mSlvProjectDescription = null;
        t.mLlRoot = null;
        t.mSlvBeginWorkDate = null;
        t.mSlvRequireDate = null;
        // This marks the binding as cleared, so a repeated unbind() fails fast.
        this.target = null;
    }
}
