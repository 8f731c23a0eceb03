/*
 * Assigns RetailInQueryFragment's four SingleLineView fields from views found in the given source,
 * and unbind clears them again. The binding keeps its target until unbind, and unbind can succeed
 * only once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.SingleLineView;

public class RetailInQueryFragment_ViewBinding<T extends RetailInQueryFragment> implements Unbinder {
    protected T target;

    public RetailInQueryFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup is required: a missing view or one of the wrong type fails the binding, and
        // the quoted field name goes into the error.
        target.slvStartTime = finder.findRequiredViewAsType(source, 2131755962, "field 'slvStartTime'", SingleLineView.class);
        target.slvEndTime = finder.findRequiredViewAsType(source, 2131755963, "field 'slvEndTime'", SingleLineView.class);
        target.slvOutState = finder.findRequiredViewAsType(source, 2131757094, "field 'slvOutState'", SingleLineView.class);
        target.slvCustomerName = finder.findRequiredViewAsType(source, 2131756440, "field 'slvCustomerName'", SingleLineView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.slvStartTime = null;
        target.slvEndTime = null;
        target.slvOutState = null;
        target.slvCustomerName = null;
        this.target = null;
    }
}
