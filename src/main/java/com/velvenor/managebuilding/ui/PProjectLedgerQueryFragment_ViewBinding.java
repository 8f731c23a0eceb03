/*
 * Looks up the five SingleLineViewNew fields of a PProjectLedgerQueryFragment by resource id when
 * constructed, and nulls them on unbind. A missing id, or a view of another class under one of
 * these ids, fails in the constructor with an exception naming the field.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class PProjectLedgerQueryFragment_ViewBinding<T extends PProjectLedgerQueryFragment> implements Unbinder {
    protected T target;

    public PProjectLedgerQueryFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tvBeginprojectSignDate = finder.findRequiredViewAsType(source, R.id.tv_beginprojectSignDate, "field 'tvBeginprojectSignDate'", SingleLineViewNew.class);
        target.tvEndprojectSignDate = finder.findRequiredViewAsType(source, R.id.tv_endprojectSignDate, "field 'tvEndprojectSignDate'", SingleLineViewNew.class);
        target.etProjectName = finder.findRequiredViewAsType(source, R.id.et_projectName, "field 'etProjectName'", SingleLineViewNew.class);
        target.tvProjectKind = finder.findRequiredViewAsType(source, R.id.tv_projectKind, "field 'tvProjectKind'", SingleLineViewNew.class);
        target.etPartaName = finder.findRequiredViewAsType(source, R.id.et_partaName, "field 'etPartaName'", SingleLineViewNew.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException, because target was nulled at the end of
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // These lines must clear exactly the fields set in the constructor. Any field skipped here
        // keeps its view after unbind.
        target.tvBeginprojectSignDate = null;
        target.tvEndprojectSignDate = null;
        target.etProjectName = null;
        target.tvProjectKind = null;
        target.etPartaName = null;

        this.target = null;
    }
}
