/*
 * Supplies ButterKnife with a binder for BusinessRecordTypeAdapter.ViewHolder. Each bind call
 * creates a new binding that fills the holder's views from source and returns it, so the caller
 * can unbind later.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessRecordTypeAdapter$ViewHolder_ViewBinder
        implements ViewBinder<BusinessRecordTypeAdapter.ViewHolder> {
    @Override
    public Unbinder bind(final Finder finder, final BusinessRecordTypeAdapter.ViewHolder target, Object source) {
        return new BusinessRecordTypeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
