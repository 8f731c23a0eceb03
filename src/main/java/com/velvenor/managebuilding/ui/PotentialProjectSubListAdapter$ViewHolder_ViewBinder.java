/*
 * Binds a PotentialProjectSubListAdapter.ViewHolder by returning a new binding object that fills
 * its five views.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PotentialProjectSubListAdapter$ViewHolder_ViewBinder implements ViewBinder<PotentialProjectSubListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, PotentialProjectSubListAdapter.ViewHolder target, Object source) {
        return new PotentialProjectSubListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
