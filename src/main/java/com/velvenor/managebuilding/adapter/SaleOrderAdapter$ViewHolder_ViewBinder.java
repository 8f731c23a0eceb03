/*
 * Gives ButterKnife a factory for SaleOrderAdapter.ViewHolder: bind creates the binding object,
 * which finds the row views as it is built and is returned as the Unbinder that later clears them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleOrderAdapter$ViewHolder_ViewBinder implements ViewBinder<SaleOrderAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, SaleOrderAdapter.ViewHolder target, Object source) {
        return new SaleOrderAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
