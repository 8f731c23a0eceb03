package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class EmployeeWageListAdapter$ViewHolder_ViewBinding<T extends EmployeeWageListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Assigns all six title and content fields from source. unbind must clear exactly the same
     * set, so any field added here needs a matching line there.
     */
    public EmployeeWageListAdapter$ViewHolder_ViewBinding(T t, Finder finder, Object source) {
        this.target = t;
        t.tvTitleOne = finder.findRequiredViewAsType(source, 2131755589, "field 'tvTitleOne'", TextView.class);
        t.tvContentOne = finder.findRequiredViewAsType(source, 2131755590, "field 'tvContentOne'", TextView.class);
        t.tvTitleTwo = finder.findRequiredViewAsType(source, 2131755592, "field 'tvTitleTwo'", TextView.class);
        t.tvContentTwo = finder.findRequiredViewAsType(source, 2131755593, "field 'tvContentTwo'", TextView.class);
        t.tvTitleThree = finder.findRequiredViewAsType(source, 2131755595, "field 'tvTitleThree'", TextView.class);
        t.tvContentThree = finder.findRequiredViewAsType(source, 2131755596, "field 'tvContentThree'", TextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind call throws, because target is set to null at the end of the first.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvTitleOne = null;
        t.tvContentOne = null;
        t.tvTitleTwo = null;
        t.tvContentTwo = null;
        t.tvTitleThree = null;
        t.tvContentThree = null;
        this.target = null;
    }
}
