/*
 * Builds a RetailOutMainDetailFragment_ViewBinding for the fragment and returns it as the Unbinder
 * that later releases its bindings.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RetailOutMainDetailFragment_ViewBinder implements ViewBinder<RetailOutMainDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, RetailOutMainDetailFragment target, Object source) {
        return new RetailOutMainDetailFragment_ViewBinding<>(target, finder, source);
    }
}
