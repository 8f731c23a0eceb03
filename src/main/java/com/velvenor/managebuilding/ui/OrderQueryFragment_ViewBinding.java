/*
 * Assigns OrderQueryFragment's four SingleLineView fields by id from the source, and clears them
 * again in unbind. Each lookup is required, so a layout missing one of the ids fails at bind time
 * instead of leaving a field null.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineView;

public class OrderQueryFragment_ViewBinding<T extends OrderQueryFragment> implements Unbinder
{
    protected T target;

    public OrderQueryFragment_ViewBinding (T target, Finder finder, Object source)
    {
        this.target = target;

        target.slvStartTime = finder.findRequiredViewAsType(source, R.id.slv_startTime, "field 'slvStartTime'", SingleLineView.class);
        target.slvEndTime = finder.findRequiredViewAsType(source, R.id.slv_endTime, "field 'slvEndTime'", SingleLineView.class);
        target.slvOutState = finder.findRequiredViewAsType(source, R.id.slv_out_state, "field 'slvOutState'", SingleLineView.class);
        target.slvCustomerName = finder.findRequiredViewAsType(source, R.id.slv_customerName, "field 'slvCustomerName'", SingleLineView.class);
    }

    @Override
    public void unbind ()
    {
        T target = this.target;
        // unbind may run only once: the target reference is cleared at the end, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.slvStartTime = null;
        target.slvEndTime = null;
        target.slvOutState = null;
        target.slvCustomerName = null;

        this.target = null;
    }
}
