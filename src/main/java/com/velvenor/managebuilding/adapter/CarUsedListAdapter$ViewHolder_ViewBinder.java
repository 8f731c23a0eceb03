/*
 * Supplies ButterKnife with a binder for CarUsedListAdapter.ViewHolder. Each bind call builds a
 * new binding and returns it for a later unbind.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarUsedListAdapter$ViewHolder_ViewBinder
        implements ViewBinder<CarUsedListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(final Finder finder, final CarUsedListAdapter.ViewHolder target, Object source) {
        return new CarUsedListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
