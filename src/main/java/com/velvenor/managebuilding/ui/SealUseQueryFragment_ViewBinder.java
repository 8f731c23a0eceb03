/*
 * Creates a SealUseQueryFragment_ViewBinding for the target and source; that object performs the
 * view lookups and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SealUseQueryFragment_ViewBinder implements ViewBinder<SealUseQueryFragment> {
    @Override
    public Unbinder bind(Finder finder, SealUseQueryFragment target, Object source) {
        return new SealUseQueryFragment_ViewBinding<>(target, finder, source);
    }
}
