/*
 * Supplies ButterKnife with a binding for InfoCheckAdapter.ViewHolder: bind returns a new
 * InfoCheckAdapter$ViewHolder_ViewBinding that fills the holder's seven views.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfoCheckAdapter$ViewHolder_ViewBinder implements ViewBinder<InfoCheckAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, InfoCheckAdapter.ViewHolder target, Object source) {
        return new InfoCheckAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
