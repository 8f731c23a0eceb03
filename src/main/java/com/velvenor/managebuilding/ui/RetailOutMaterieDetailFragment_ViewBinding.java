/*
 * Looks up each detail row of the material line layout in the given source and assigns it to the
 * matching field of the target fragment, then nulls those fields again in unbind. The constructor
 * must run once the layout exists, because every lookup is required. unbind may be called only
 * once per binding, because it clears its own target at the end.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * Binds the material line detail fragment's fields to the views of its layout and clears them
 * again on unbind. The type parameter lets subclasses of the fragment reuse these bindings.
 */
public class RetailOutMaterieDetailFragment_ViewBinding<T extends RetailOutMaterieDetailFragment> implements Unbinder {
    /**
     * The target is kept only so that unbind can clear the same fragment's fields; it is null
     * after unbind.
     */
    protected T target;

    /**
     * The Finder decides how source is searched, so the same code can bind against a view or an
     * activity.
     */
    public RetailOutMaterieDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view has another class, and
        // the quoted field name goes into that error message.
        target.slvMaterialKindName = finder.findRequiredViewAsType(source, R.id.slvMaterialKindName, "field 'slvMaterialKindName'", SingleLineView.class);
        target.slvMaterialName = finder.findRequiredViewAsType(source, R.id.slvMaterialName, "field 'slvMaterialName'", SingleLineView.class);
        target.slvMaterialCode = finder.findRequiredViewAsType(source, R.id.slvMaterialCode, "field 'slvMaterialCode'", SingleLineView.class);
        target.slvMaterialSelfCode = finder.findRequiredViewAsType(source, R.id.slvMaterialSelfCode, "field 'slvMaterialSelfCode'", SingleLineView.class);
        target.slvMtype = finder.findRequiredViewAsType(source, R.id.slvMtype, "field 'slvMtype'", SingleLineView.class);
        target.slvMunit = finder.findRequiredViewAsType(source, R.id.slvMunit, "field 'slvMunit'", SingleLineView.class);
        target.slvMoutNumber = finder.findRequiredViewAsType(source, R.id.slvMoutNumber, "field 'slvMoutNumber'", SingleLineView.class);
        target.slvOutappNumber = finder.findRequiredViewAsType(source, R.id.slvOutappNumber, "field 'slvOutappNumber'", SingleLineView.class);
        target.slvMoutPrice = finder.findRequiredViewAsType(source, R.id.slvMoutPrice, "field 'slvMoutPrice'", SingleLineView.class);
        target.slvMoutsumPrice = finder.findRequiredViewAsType(source, R.id.slvMoutsumPrice, "field 'slvMoutsumPrice'", SingleLineView.class);
        // These three rows are SingleLineViewNew and the others SingleLineView, so the layout's
        // view classes must match both the fields here and the declared fields.
        target.slvMoutRecnum = finder.findRequiredViewAsType(source, R.id.slvMoutRecnum, "field 'slvMoutRecnum'", SingleLineViewNew.class);
        target.slvSendQuantity = finder.findRequiredViewAsType(source, R.id.slvSendQuantity, "field 'slvSendQuantity'", SingleLineViewNew.class);
        target.slvReturnQuantity = finder.findRequiredViewAsType(source, R.id.slvReturnQuantity, "field 'slvReturnQuantity'", SingleLineViewNew.class);
        target.slvOriginalRecId = finder.findRequiredViewAsType(source, R.id.slvOriginalRecId, "field 'slvOriginalRecId'", SingleLineView.class);
        target.slvConversionRelationship = finder.findRequiredViewAsType(source, R.id.slvConversionRelationship, "field 'slvConversionRelationship'", SingleLineView.class);
        target.slvRemark = finder.findRequiredViewAsType(source, R.id.slvRemark, "field 'slvRemark'", SingleLineView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Every field set in the constructor is nulled here, so the fragment holds no views after
        // its view is torn down.
        target.slvMaterialKindName = null;
        target.slvMaterialName = null;
        target.slvMaterialCode = null;
        target.slvMaterialSelfCode = null;
        target.slvMtype = null;
        target.slvMunit = null;
        target.slvMoutNumber = null;
        target.slvOutappNumber = null;
        target.slvMoutPrice = null;
        target.slvMoutsumPrice = null;
        target.slvMoutRecnum = null;
        target.slvSendQuantity = null;
        target.slvReturnQuantity = null;
        target.slvOriginalRecId = null;
        target.slvConversionRelationship = null;
        target.slvRemark = null;
        // Dropping the target last makes any later unbind reach the check above.
        this.target = null;
    }
}
