/*
 * Builds a PProjectLedgerQueryFragment_ViewBinding for a fragment and returns it as the Unbinder.
 * That binding's constructor looks up the five query views, and its unbind clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PProjectLedgerQueryFragment_ViewBinder implements ViewBinder<PProjectLedgerQueryFragment> {
    @Override
    public Unbinder bind(Finder finder, PProjectLedgerQueryFragment target, Object source) {
        return new PProjectLedgerQueryFragment_ViewBinding<>(target, finder, source);
    }
}
