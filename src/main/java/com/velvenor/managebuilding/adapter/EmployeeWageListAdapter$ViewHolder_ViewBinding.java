/*
 * Looks up the three title and content TextView pairs of an EmployeeWageListAdapter.ViewHolder in
 * a source object and releases them on unbind. The constructor does all six lookups at once.
 * unbind nulls the same fields and then the holder reference, so the binding is used up after one
 * unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class EmployeeWageListAdapter$ViewHolder_ViewBinding<T extends EmployeeWageListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public EmployeeWageListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // The view is found by the given numeric id and cast to TextView; if it is missing, the
        // call throws an exception that names the quoted field.
        target.tvTitleOne = finder.findRequiredViewAsType(source, 2131755589, "field 'tvTitleOne'", TextView.class);
        target.tvContentOne = finder.findRequiredViewAsType(source, 2131755590, "field 'tvContentOne'", TextView.class);
        target.tvTitleTwo = finder.findRequiredViewAsType(source, 2131755592, "field 'tvTitleTwo'", TextView.class);
        target.tvContentTwo = finder.findRequiredViewAsType(source, 2131755593, "field 'tvContentTwo'", TextView.class);
        target.tvTitleThree = finder.findRequiredViewAsType(source, 2131755595, "field 'tvTitleThree'", TextView.class);
        target.tvContentThree = finder.findRequiredViewAsType(source, 2131755596, "field 'tvContentThree'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared by the last step below, and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTitleOne = null;
        target.tvContentOne = null;
        target.tvTitleTwo = null;
        target.tvContentTwo = null;
        target.tvTitleThree = null;
        target.tvContentThree = null;
        this.target = null;
    }
}
