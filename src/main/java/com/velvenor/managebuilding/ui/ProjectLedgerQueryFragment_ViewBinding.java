/*
 * Binds the five SingleLineViewNew fields of ProjectLedgerQueryFragment to views found in source,
 * and clears them again on unbind. The constructor must run before the fragment touches these
 * fields; after unbind they are null and this binding cannot be reused.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * "项目台账"查询条件的View注入类
 */

public class ProjectLedgerQueryFragment_ViewBinding<T extends ProjectLedgerQueryFragment> implements Unbinder {
    protected T target;

    public ProjectLedgerQueryFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup names its field, so a missing id or a view of another type fails with a
        // message naming that field instead of leaving it null.
        target.tvBeginprojectSignDate = finder.findRequiredViewAsType(source, R.id.tv_tiptitile, "field 'tvBeginprojectSignDate'", SingleLineViewNew.class);
        target.tvEndprojectSignDate = finder.findRequiredViewAsType(source, R.id.tv_validDate, "field 'tvEndprojectSignDate'", SingleLineViewNew.class);
        target.etProjectName = finder.findRequiredViewAsType(source, R.id.et_commenttext, "field 'etProjectName'", SingleLineViewNew.class);
        target.tvProjectKind = finder.findRequiredViewAsType(source, R.id.tv_busiModelName, "field 'tvProjectKind'", SingleLineViewNew.class);
        target.etPartaName = finder.findRequiredViewAsType(source, R.id.et_inviteno, "field 'etPartaName'", SingleLineViewNew.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one ended by setting target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvBeginprojectSignDate = null;
        target.tvEndprojectSignDate = null;
        target.etProjectName = null;
        target.tvProjectKind = null;
        target.etPartaName = null;
        this.target = null;
    }
}
