package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * Binds the views of ProgressNoteDetailFragment's layout into the fragment's fields, and clears
 * them again in unbind.
 */
public class ProgressNoteDetailFragment_ViewBinding<T extends ProgressNoteDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Each field's lookup names that field in a string, and the field's type must match the
     * declared class.
     */
    public ProgressNoteDetailFragment_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.mSlvHDate = finder.findRequiredViewAsType(obj, R.id.slv_hDate, "field 'mSlvHDate'", SingleLineViewNew.class);
        t.mSlvHPlace = finder.findRequiredViewAsType(obj, R.id.slv_hPlace, "field 'mSlvHPlace'", SingleLineViewNew.class);
        t.mSlvChargeStaffName = finder.findRequiredViewAsType(obj, R.id.slv_chargeStaffName, "field 'mSlvChargeStaffName'", SingleLineViewNew.class);
        t.mSlvPartakeStaffNames = finder.findRequiredViewAsType(obj, R.id.slv_partakeStaffNames, "field 'mSlvPartakeStaffNames'", SingleLineViewNew.class);
        t.mSlvHDesc = finder.findRequiredViewAsType(obj, R.id.slv_hDesc, "field 'mSlvHDesc'", MultiLinesViewNew.class);
        t.mSlvRemark = finder.findRequiredViewAsType(obj, R.id.slv_remark, "field 'mSlvRemark'", SingleLineViewNew.class);
        t.mSlvRegStaffName = finder.findRequiredViewAsType(obj, R.id.slv_regStaffName, "field 'mSlvRegStaffName'", SingleLineViewNew.class);
        t.mSlvRegDate = finder.findRequiredViewAsType(obj, R.id.slv_regDate, "field 'mSlvRegDate'", SingleLineViewNew.class);
        t.mIvAttachImage = finder.findRequiredViewAsType(obj, R.id.iv_attachImage, "field 'mIvAttachImage'", ImageView.class);
        t.mLlGallery = finder.findRequiredViewAsType(obj, R.id.ll_gallery, "field 'mLlGallery'", LinearLayout.class);
        t.mIvAttachFile = finder.findRequiredViewAsType(obj, R.id.iv_attachFile, "field 'mIvAttachFile'", ImageView.class);
        t.mLlFile = finder.findRequiredViewAsType(obj, R.id.ll_file, "field 'mLlFile'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        // Target is nulled at the end of unbind, so calling unbind a second time throws here.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mSlvHDate = null;
        t.mSlvHPlace = null;
        t.mSlvChargeStaffName = null;
        t.mSlvPartakeStaffNames = null;
        t.mSlvHDesc = null;
        t.mSlvRemark = null;
        t.mSlvRegStaffName = null;
        t.mSlvRegDate = null;
        t.mIvAttachImage = null;
        t.mLlGallery = null;
        t.mIvAttachFile = null;
        t.mLlFile = null;
        // Dropping the target marks these bindings as cleared for the check above.
        this.target = null;
    }
}
