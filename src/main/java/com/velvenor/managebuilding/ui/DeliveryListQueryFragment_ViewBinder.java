/*
 * Hands ButterKnife a factory: bind builds a DeliveryListQueryFragment_ViewBinding, which finds
 * the target's views in source, and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeliveryListQueryFragment_ViewBinder implements ViewBinder<DeliveryListQueryFragment> {
    @Override
    public Unbinder bind(Finder finder, DeliveryListQueryFragment target, Object source) {
        return new DeliveryListQueryFragment_ViewBinding<>(target, finder, source);
    }
}
