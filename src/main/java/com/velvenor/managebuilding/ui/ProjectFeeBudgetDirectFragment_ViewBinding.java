/*
 * Looks up the eight detail views of ProjectFeeBudgetDirectFragment by id in the given source and
 * stores them in the fragment's fields, then clears them all on unbind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectFeeBudgetDirectFragment_ViewBinding<T extends ProjectFeeBudgetDirectFragment>
        implements Unbinder {
    protected T target;

    /**
     * Each lookup uses findRequiredViewAsType, which throws if the id is missing or the view has
     * another type. The description string, such as field 'mSlvListNo', names the field in that
     * error.
     */
    public ProjectFeeBudgetDirectFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mSlvListNo = finder.findRequiredViewAsType(source, R.id.slv_listNo, "field 'mSlvListNo'",
                SingleLineViewNew.class);
        target.mSlvListName = finder.findRequiredViewAsType(source, R.id.slv_listName, "field 'mSlvListName'",
                SingleLineViewNew.class);
        // slv_projectCharacteristic and slv_remark are looked up as MultiLinesViewNew and the
        // other six as SingleLineViewNew, matching the field types in the fragment.
        target.mSlvProjectCharacteristic = finder.findRequiredViewAsType(source, R.id.slv_projectCharacteristic,
                "field 'mSlvProjectCharacteristic'", MultiLinesViewNew.class);
        target.mSlvTotalPrice = finder.findRequiredViewAsType(source, R.id.slv_totalPrice, "field 'mSlvTotalPrice'",
                SingleLineViewNew.class);
        target.mSlvRemark = finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'mSlvRemark'",
                MultiLinesViewNew.class);
        target.mSlvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_regStaffName, "field 'mSlvRegStaffName'",
                SingleLineViewNew.class);
        target.mSlvRegStaffDate = finder.findRequiredViewAsType(source, R.id.slv_regStaffDate, "field 'mSlvRegStaffDate'",
                SingleLineViewNew.class);
        target.mSlvDataStatus = finder.findRequiredViewAsType(source, R.id.slv_dataStatus, "field 'mSlvDataStatus'",
                SingleLineViewNew.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Fields are cleared only once; calling unbind again throws IllegalStateException because
        // target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSlvListNo = null;
        target.mSlvListName = null;
        target.mSlvProjectCharacteristic = null;
        target.mSlvTotalPrice = null;
        target.mSlvRemark = null;
        target.mSlvRegStaffName = null;
        target.mSlvRegStaffDate = null;
        target.mSlvDataStatus = null;

        // Dropping target releases the fragment from this binding.
        this.target = null;
    }
}
