/*
 * Creates a FinanceFindQueryFragment_ViewBinding for the target over the given source. The
 * returned Unbinder is what later clears those bindings.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinanceFindQueryFragment_ViewBinder implements ViewBinder<FinanceFindQueryFragment> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, FinanceFindQueryFragment target, Object source) {
        return new FinanceFindQueryFragment_ViewBinding<>(target, finder, source);
    }
}
