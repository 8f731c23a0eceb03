/*
 * Binds the views of an office-supply detail screen to the fields of a given fragment and later
 * releases them. The constructor looks up each view by its resource id in the supplied source
 * through the Finder, checks its type, and stores it in the matching field on the target. unbind
 * sets those same fields back to null and drops the target. Each instance is single use: build it
 * once the layout exists, and call unbind once when the views go away.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class OfficeSupplyDetailFragment_ViewBinding<T extends OfficeSupplyDetailFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled. It becomes null after unbind, which is how a second unbind
     * is detected.
     */
    protected T target;

    /**
     * Every lookup is required. If an id is missing from source or its view has another type,
     * findRequiredViewAsType throws, and the description string, such as field 'mSlvRemark', names
     * the field in the error. So every id listed here must exist in the layout that source holds.
     */
    public OfficeSupplyDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Only the image and the name view are plain Android widgets. The remaining sixteen fields
        // are all SingleLineViewNew.
        target.mIvProductImage = finder.findRequiredViewAsType(source, R.id.ivProductImage, "field 'mIvProductImage'", ImageView.class);
        target.mTvMaterialName = finder.findRequiredViewAsType(source, R.id.tvMaterialName, "field 'mTvMaterialName'", TextView.class);
        target.mSlvReceiveRecord = finder.findRequiredViewAsType(source, R.id.slvReceiveRecord, "field 'mSlvReceiveRecord'", SingleLineViewNew.class);
        target.mSlvReturnRecord = finder.findRequiredViewAsType(source, R.id.slvReturnRecord, "field 'mSlvReturnRecord'", SingleLineViewNew.class);
        target.mSlvMstorageNum = finder.findRequiredViewAsType(source, R.id.slvMstorageNum, "field 'mSlvMstorageNum'", SingleLineViewNew.class);
        target.mSlvMtype = finder.findRequiredViewAsType(source, R.id.slvMtype, "field 'mSlvMtype'", SingleLineViewNew.class);
        target.mSlvMunit = finder.findRequiredViewAsType(source, R.id.slvMunit, "field 'mSlvMunit'", SingleLineViewNew.class);
        target.mSlvMaterialSelfCode = finder.findRequiredViewAsType(source, R.id.slvMaterialSelfCode, "field 'mSlvMaterialSelfCode'", SingleLineViewNew.class);
        target.mSlvStoragePlaceName = finder.findRequiredViewAsType(source, R.id.slvStoragePlaceName, "field 'mSlvStoragePlaceName'", SingleLineViewNew.class);
        target.mSlvMaterialKindName = finder.findRequiredViewAsType(source, R.id.slvMaterialKindName, "field 'mSlvMaterialKindName'", SingleLineViewNew.class);
        target.mSlvInbillCode = finder.findRequiredViewAsType(source, R.id.slvInbillCode, "field 'mSlvInbillCode'", SingleLineViewNew.class);
        target.mSlvMprodnum = finder.findRequiredViewAsType(source, R.id.slvMprodnum, "field 'mSlvMprodnum'", SingleLineViewNew.class);
        target.mSlvMcode = finder.findRequiredViewAsType(source, R.id.slvMcode, "field 'mSlvMcode'", SingleLineViewNew.class);
        target.mSlvAssetIdentNo = finder.findRequiredViewAsType(source, R.id.slvAssetIdentNo, "field 'mSlvAssetIdentNo'", SingleLineViewNew.class);
        target.mSlvMfactoryName = finder.findRequiredViewAsType(source, R.id.slvMfactoryName, "field 'mSlvMfactoryName'", SingleLineViewNew.class);
        target.mSlvMproddate = finder.findRequiredViewAsType(source, R.id.slvMproddate, "field 'mSlvMproddate'", SingleLineViewNew.class);
        target.mSlvMexpDate = finder.findRequiredViewAsType(source, R.id.slvMexpDate, "field 'mSlvMexpDate'", SingleLineViewNew.class);
        target.mSlvRemark = finder.findRequiredViewAsType(source, R.id.slvRemark, "field 'mSlvRemark'", SingleLineViewNew.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call, or any call after the target was cleared, throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the fragment from holding its old view tree. The list matches
        // the constructor field for field, so a field added there must also be cleared here.
        target.mIvProductImage = null;
        target.mTvMaterialName = null;
        target.mSlvReceiveRecord = null;
        target.mSlvReturnRecord = null;
        target.mSlvMstorageNum = null;
        target.mSlvMtype = null;
        target.mSlvMunit = null;
        target.mSlvMaterialSelfCode = null;
        target.mSlvStoragePlaceName = null;
        target.mSlvMaterialKindName = null;
        target.mSlvInbillCode = null;
        target.mSlvMprodnum = null;
        target.mSlvMcode = null;
        target.mSlvAssetIdentNo = null;
        target.mSlvMfactoryName = null;
        target.mSlvMproddate = null;
        target.mSlvMexpDate = null;
        target.mSlvRemark = null;

        // This is cleared last, so the guard above trips on any later call.
        this.target = null;
    }
}
