/*
 * Implements ButterKnife's ViewBinder for OrderContractDetailFragment by building an
 * OrderContractDetailFragment_ViewBinding, which does the view lookups at once and is returned as
 * the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderContractDetailFragment_ViewBinder implements ViewBinder<OrderContractDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, OrderContractDetailFragment target, Object source) {
        return new OrderContractDetailFragment_ViewBinding<>(target, finder, source);
    }
}
