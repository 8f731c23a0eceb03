/*
 * Builds a RetailInQueryFragment_ViewBinding for a fragment and returns it as the Unbinder that
 * later releases the views it assigned.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RetailInQueryFragment_ViewBinder implements ViewBinder<RetailInQueryFragment> {
    @Override
    public Unbinder bind(Finder finder, RetailInQueryFragment target, Object source) {
        return new RetailInQueryFragment_ViewBinding<>(target, finder, source);
    }
}
