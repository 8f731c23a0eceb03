/*
 * Binder for OrderSaleCollectAdapter.ViewHolder: bind passes the finder, the holder and the view
 * source to a new ViewBinding that assigns the holder's five text fields.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderSaleCollectAdapter$ViewHolder_ViewBinder implements ViewBinder<OrderSaleCollectAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, OrderSaleCollectAdapter.ViewHolder target, Object source) {
        return new OrderSaleCollectAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
