package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns the binding that fills the dialog's view fields from source.
 */
public final class WorkNotifyDialogFragment_ViewBinder implements ViewBinder<WorkNotifyDialogFragment> {
    @Override
    public Unbinder bind(Finder finder, WorkNotifyDialogFragment target, Object source) {
        return new WorkNotifyDialogFragment_ViewBinding<>(target, finder, source);
    }
}
