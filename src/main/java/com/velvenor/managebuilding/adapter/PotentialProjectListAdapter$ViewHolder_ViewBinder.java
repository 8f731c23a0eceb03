/*
 * Creates the binding object for a PotentialProjectListAdapter.ViewHolder. That object fills the
 * holder's five view fields from the source through the given Finder and can later clear them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PotentialProjectListAdapter$ViewHolder_ViewBinder implements ViewBinder<PotentialProjectListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, PotentialProjectListAdapter.ViewHolder target, Object source) {
        return new PotentialProjectListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
