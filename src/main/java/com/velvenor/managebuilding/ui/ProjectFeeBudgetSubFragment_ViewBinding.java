/*
 * Connects the fragment's eleven annotated view fields to views inside source, and clears them
 * again later. The constructor stores the target and looks up each id as the type its field
 * declares. unbind nulls those same fields and the stored target, so calling it a second time
 * throws. The fragment keeps the returned object as its Unbinder and calls unbind from
 * onDestroyView.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectFeeBudgetSubFragment_ViewBinding<T extends ProjectFeeBudgetSubFragment> implements Unbinder
{
    /**
     * Holds the fragment until unbind. Null afterwards means the bindings are already cleared.
     */
    protected T target;

    public ProjectFeeBudgetSubFragment_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or the view has a
        // different class. The quoted field name labels that failure.
        target.mSlvTypeName = finder.findRequiredViewAsType(source, R.id.slv_typeName, "field 'mSlvTypeName'", SingleLineViewNew.class);
        target.mSlvMaterialCode = finder.findRequiredViewAsType(source, R.id.slv_materialCode, "field 'mSlvMaterialCode'", SingleLineViewNew.class);
        target.mSlvMaterialName = finder.findRequiredViewAsType(source, R.id.slv_materialName, "field 'mSlvMaterialName'", SingleLineViewNew.class);
        target.mSlvMeasurementUnitSub = finder.findRequiredViewAsType(source, R.id.slv_measurementUnitSub, "field 'mSlvMeasurementUnitSub'", SingleLineViewNew.class);
        target.mSlvMaterialNumSub = finder.findRequiredViewAsType(source, R.id.slv_materialNumSub, "field 'mSlvMaterialNumSub'", SingleLineViewNew.class);
        target.mSlvUnitPriceSub = finder.findRequiredViewAsType(source, R.id.slv_unitPriceSub, "field 'mSlvUnitPriceSub'", SingleLineViewNew.class);
        target.mSlvTotalPriceSub = finder.findRequiredViewAsType(source, R.id.slv_totalPriceSub, "field 'mSlvTotalPriceSub'", SingleLineViewNew.class);
        // Remark is the only multi-line row, so its layout view must be a MultiLinesViewNew and
        // not a SingleLineViewNew.
        target.mSlvRemark = finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'mSlvRemark'", MultiLinesViewNew.class);
        target.mSlvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_regStaffName, "field 'mSlvRegStaffName'", SingleLineViewNew.class);
        target.mSlvRegStaffDate = finder.findRequiredViewAsType(source, R.id.slv_regStaffDate, "field 'mSlvRegStaffDate'", SingleLineViewNew.class);
        target.mSlvDataStatus = finder.findRequiredViewAsType(source, R.id.slv_dataStatus, "field 'mSlvDataStatus'", SingleLineViewNew.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Stops a second unbind. The fragment nulls its Unbinder after the first call so this
        // never triggers from onDestroyView.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mSlvTypeName = null;
        target.mSlvMaterialCode = null;
        target.mSlvMaterialName = null;
        target.mSlvMeasurementUnitSub = null;
        target.mSlvMaterialNumSub = null;
        target.mSlvUnitPriceSub = null;
        target.mSlvTotalPriceSub = null;
        target.mSlvRemark = null;
        target.mSlvRegStaffName = null;
        target.mSlvRegStaffDate = null;
        target.mSlvDataStatus = null;
        // Clearing the target releases the fragment and arms the guard above.
        this.target = null;
    }
}
