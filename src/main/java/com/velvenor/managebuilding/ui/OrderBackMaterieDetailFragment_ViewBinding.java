/*
 * Connects the views of a layout to the SingleLineView fields of an
 * OrderBackMaterieDetailFragment, and later disconnects them. The constructor resolves each field
 * from the source by resource id through the ButterKnife Finder. unbind sets the same seventeen
 * fields back to null and then drops the target reference. Construction must come first, and
 * unbind works only once, since a second call finds the target gone and throws.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

public class OrderBackMaterieDetailFragment_ViewBinding<T extends OrderBackMaterieDetailFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled; it stays set until unbind nulls it, which marks this
     * binding as used up.
     */
    protected T target;

    /**
     * findRequiredViewAsType fails rather than returning null when an id is absent from source or
     * the view is not a SingleLineView; the quoted field name is the text used in that error.
     * Because target is stored before any lookup, a failure part-way leaves the earlier fields
     * assigned.
     */
    public OrderBackMaterieDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.slvMaterialKindName = finder.findRequiredViewAsType(source, R.id.slvMaterialKindName, "field 'slvMaterialKindName'", SingleLineView.class);
        target.slvMaterialName = finder.findRequiredViewAsType(source, R.id.slvMaterialName, "field 'slvMaterialName'", SingleLineView.class);
        target.slvInbillCode = finder.findRequiredViewAsType(source, R.id.slvInbillCode, "field 'slvInbillCode'", SingleLineView.class);
        target.slvMaterialSelfCode = finder.findRequiredViewAsType(source, R.id.slvMaterialSelfCode, "field 'slvMaterialSelfCode'", SingleLineView.class);
        target.slvMtype = finder.findRequiredViewAsType(source, R.id.slvMtype, "field 'slvMtype'", SingleLineView.class);
        target.slvMunit = finder.findRequiredViewAsType(source, R.id.slvMunit, "field 'slvMunit'", SingleLineView.class);
        target.slvMinPrice = finder.findRequiredViewAsType(source, R.id.slvMinPrice, "field 'slvMinPrice'", SingleLineView.class);
        target.slvInappNumber = finder.findRequiredViewAsType(source, R.id.slvInappNumber, "field 'slvInappNumber'", SingleLineView.class);
        target.slvMinsumPrice = finder.findRequiredViewAsType(source, R.id.slvMinsumPrice, "field 'slvMinsumPrice'", SingleLineView.class);
        target.slvInbillBatch = finder.findRequiredViewAsType(source, R.id.slvInbillBatch, "field 'slvInbillBatch'", SingleLineView.class);
        target.slvMfactoryName = finder.findRequiredViewAsType(source, R.id.slvMfactoryName, "field 'slvMfactoryName'", SingleLineView.class);
        target.slvMprodnum = finder.findRequiredViewAsType(source, R.id.slvMprodnum, "field 'slvMprodnum'", SingleLineView.class);
        target.slvMproddate = finder.findRequiredViewAsType(source, R.id.slvMproddate, "field 'slvMproddate'", SingleLineView.class);
        target.slvMexpDate = finder.findRequiredViewAsType(source, R.id.slvMexpDate, "field 'slvMexpDate'", SingleLineView.class);
        target.slvMinRecnum = finder.findRequiredViewAsType(source, R.id.slvMinRecnum, "field 'slvMinRecnum'", SingleLineView.class);
        target.slvRemark = finder.findRequiredViewAsType(source, R.id.slvRemark, "field 'slvRemark'", SingleLineView.class);
        target.slvInRelformNo = finder.findRequiredViewAsType(source, R.id.slvInRelformNo, "field 'slvInRelformNo'", SingleLineView.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run; throwing keeps a second release from passing
        // unnoticed.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.slvMaterialKindName = null;
        target.slvMaterialName = null;
        target.slvInbillCode = null;
        target.slvMaterialSelfCode = null;
        target.slvMtype = null;
        target.slvMunit = null;
        target.slvMinPrice = null;
        target.slvInappNumber = null;
        target.slvMinsumPrice = null;
        target.slvInbillBatch = null;
        target.slvMfactoryName = null;
        target.slvMprodnum = null;
        target.slvMproddate = null;
        target.slvMexpDate = null;
        target.slvMinRecnum = null;
        target.slvRemark = null;
        target.slvInRelformNo = null;

        // Clearing the reference detaches the fragment from this binder and makes any later unbind
        // call reach the exception above.
        this.target = null;
    }
}
