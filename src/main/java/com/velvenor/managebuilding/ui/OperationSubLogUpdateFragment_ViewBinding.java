/*
 * Binds the fragment's single crop-check field to the slCropCheck view in source, and clears it
 * again on unbind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesView;

public class OperationSubLogUpdateFragment_ViewBinding<T extends OperationSubLogUpdateFragment> implements Unbinder {
    protected T target;

    public OperationSubLogUpdateFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Throws if the view is absent or is not a MultiLinesView.
        target.mSlCropCheck = finder.findRequiredViewAsType(source, R.id.slCropCheck, "field 'mSlCropCheck'", MultiLinesView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSlCropCheck = null;

        this.target = null;
    }
}
