/*
 * Supplies ButterKnife with a binding for InfoPublishAdapter.ViewHolder: bind returns a new
 * InfoPublishAdapter$ViewHolder_ViewBinding that fills the holder's seven views.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfoPublishAdapter$ViewHolder_ViewBinder implements ViewBinder<InfoPublishAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, InfoPublishAdapter.ViewHolder target, Object source) {
        return new InfoPublishAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
