/*
 * Supplies ButterKnife with a binder for BuyDetailListAdapter.ViewHolder. Each bind call builds a
 * new binding that fills the holder's views and can later clear them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyDetailListAdapter$ViewHolder_ViewBinder
        implements ViewBinder<BuyDetailListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(final Finder finder, final BuyDetailListAdapter.ViewHolder target, Object source) {
        return new BuyDetailListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
