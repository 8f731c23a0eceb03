/*
 * Entry point that binds the task-flow update fragment. bind returns a new binding object, which
 * fills the fragment's field at once and is the Unbinder to call when its views are dropped.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OperationSubLogUpdateFragment_ViewBinder implements ViewBinder<OperationSubLogUpdateFragment> {
    @Override
    public Unbinder bind(Finder finder, OperationSubLogUpdateFragment target, Object source) {
        return new OperationSubLogUpdateFragment_ViewBinding<>(target, finder, source);
    }
}
