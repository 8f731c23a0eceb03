/*
 * Binder for OrderSaleAdapter.ViewHolder: bind passes the finder, the holder and the view source
 * to a new ViewBinding, which fills the holder's view fields.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderSaleAdapter$ViewHolder_ViewBinder implements ViewBinder<OrderSaleAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, OrderSaleAdapter.ViewHolder target, Object source) {
        return new OrderSaleAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
