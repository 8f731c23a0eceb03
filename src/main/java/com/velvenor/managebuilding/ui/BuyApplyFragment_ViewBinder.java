/*
 * Generated ButterKnife binder: bind creates a BuyApplyFragment_ViewBinding, which fills the
 * fragment's view fields from source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * view binder
 */
public final class BuyApplyFragment_ViewBinder implements ViewBinder<BuyApplyFragment> {
    @Override
    public Unbinder bind(Finder finder, BuyApplyFragment target, Object source) {
        return new BuyApplyFragment_ViewBinding<>(target, finder, source);
    }
}
