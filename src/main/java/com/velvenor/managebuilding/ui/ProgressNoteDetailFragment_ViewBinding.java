/*
 * Binds twelve widgets of an inflated progress note detail view into the matching fields of a
 * ProgressNoteDetailFragment, and later clears them. The constructor looks each view up by id and
 * casts it to the expected widget type. unbind then nulls every field and the stored target, so
 * only one unbind call is allowed per binding.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProgressNoteDetailFragment_ViewBinding<T extends ProgressNoteDetailFragment> implements Unbinder {
    /**
     * Kept so unbind can reach the same fragment; it is set to null once unbinding is done, which
     * marks the binding as cleared.
     */
    protected T target;

    public ProgressNoteDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Butterknife raises an error if the id is absent or the view is of another type, and the
        // quoted text names the field in that error.
        target.mSlvHDate = finder.findRequiredViewAsType(source, R.id.slv_hDate, "field 'mSlvHDate'", SingleLineViewNew.class);
        target.mSlvHPlace = finder.findRequiredViewAsType(source, R.id.slv_hPlace, "field 'mSlvHPlace'", SingleLineViewNew.class);
        target.mSlvChargeStaffName = finder.findRequiredViewAsType(source, R.id.slv_chargeStaffName, "field 'mSlvChargeStaffName'", SingleLineViewNew.class);
        target.mSlvPartakeStaffNames = finder.findRequiredViewAsType(source, R.id.slv_partakeStaffNames, "field 'mSlvPartakeStaffNames'", SingleLineViewNew.class);
        target.mSlvHDesc = finder.findRequiredViewAsType(source, R.id.slv_hDesc, "field 'mSlvHDesc'", MultiLinesViewNew.class);
        target.mSlvRemark = finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'mSlvRemark'", SingleLineViewNew.class);
        target.mSlvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_regStaffName, "field 'mSlvRegStaffName'", SingleLineViewNew.class);
        target.mSlvRegDate = finder.findRequiredViewAsType(source, R.id.slv_regDate, "field 'mSlvRegDate'", SingleLineViewNew.class);
        target.mIvAttachImage = finder.findRequiredViewAsType(source, R.id.iv_attachImage, "field 'mIvAttachImage'", ImageView.class);
        target.mLlGallery = finder.findRequiredViewAsType(source, R.id.ll_gallery, "field 'mLlGallery'", LinearLayout.class);
        target.mIvAttachFile = finder.findRequiredViewAsType(source, R.id.iv_attachFile, "field 'mIvAttachFile'", ImageView.class);
        target.mLlFile = finder.findRequiredViewAsType(source, R.id.ll_file, "field 'mLlFile'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here rather than silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mSlvHDate = null;
        target.mSlvHPlace = null;
        target.mSlvChargeStaffName = null;
        target.mSlvPartakeStaffNames = null;
        target.mSlvHDesc = null;
        target.mSlvRemark = null;
        target.mSlvRegStaffName = null;
        target.mSlvRegDate = null;
        target.mIvAttachImage = null;
        target.mLlGallery = null;
        target.mIvAttachFile = null;
        target.mLlFile = null;
        // Cleared last, after every field, so that any later unbind call hits the check above.
        this.target = null;
    }
}
