/*
 * Connects the views of StageRecorDetailFragment's layout to its fields and later releases them.
 * The constructor fills all fourteen fields from the source view through the ButterKnife Finder,
 * and unbind sets each of them back to null. Unbind may be called only once; after that the
 * binding no longer holds its target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class StageRecorDetailFragment_ViewBinding<T extends StageRecorDetailFragment> implements Unbinder {
    /**
     * The fragment being bound. Unbind clears it, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Each lookup uses findRequiredViewAsType. It throws an exception naming the field, using the
     * quoted description, when the id is absent from source or the view is not of the given class.
     * So a layout change that drops or retypes one of these ids fails here at construction rather
     * than later, when a field is used.
     */
    public StageRecorDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mSlvHDate = finder.findRequiredViewAsType(source, R.id.slvHDate, "field 'mSlvHDate'", SingleLineViewNew.class);
        target.mSlvHPlace = finder.findRequiredViewAsType(source, R.id.slvHPlace, "field 'mSlvHPlace'", SingleLineViewNew.class);
        target.mSlvChargeStaffName = finder.findRequiredViewAsType(source, R.id.slvChargeStaffName, "field 'mSlvChargeStaffName'", SingleLineViewNew.class);
        target.mSlvPartakeStaffNames = finder.findRequiredViewAsType(source, R.id.slvPartakeStaffNames, "field 'mSlvPartakeStaffNames'", SingleLineViewNew.class);
        target.mSlvHDesc = finder.findRequiredViewAsType(source, R.id.slvHDesc, "field 'mSlvHDesc'", MultiLinesViewNew.class);
        target.mSlvRemark = finder.findRequiredViewAsType(source, R.id.slvRemark, "field 'mSlvRemark'", SingleLineViewNew.class);
        target.mSlvRegStaffName = finder.findRequiredViewAsType(source, R.id.slvRegStaffName, "field 'mSlvRegStaffName'", SingleLineViewNew.class);
        target.mSlvRegDate = finder.findRequiredViewAsType(source, R.id.slvRegDate, "field 'mSlvRegDate'", SingleLineViewNew.class);
        target.mIvAttachImage = finder.findRequiredViewAsType(source, R.id.ivAttachImage, "field 'mIvAttachImage'", ImageView.class);
        target.mLlGallery = finder.findRequiredViewAsType(source, R.id.llGallery, "field 'mLlGallery'", LinearLayout.class);
        target.mIvAttachFile = finder.findRequiredViewAsType(source, R.id.ivAttachFile, "field 'mIvAttachFile'", ImageView.class);
        target.mLlFile = finder.findRequiredViewAsType(source, R.id.llFile, "field 'mLlFile'", LinearLayout.class);
        target.slvStage = finder.findRequiredViewAsType(source, R.id.slvStage, "field 'slvStage'", SingleLineViewNew.class);
        target.slvIsFinish = finder.findRequiredViewAsType(source, R.id.slvIsFinish, "field 'slvIsFinish'", SingleLineViewNew.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.slvStage = null;
        target.slvIsFinish = null;

        // Clearing this reference last marks the binding as used up.
        this.target = null;
    }
}
