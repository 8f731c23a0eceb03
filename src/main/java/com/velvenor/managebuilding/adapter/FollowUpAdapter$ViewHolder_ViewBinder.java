/*
 * Supplies the ButterKnife binder for the follow-up row holder by returning a new binding for the
 * given holder and source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowUpAdapter$ViewHolder_ViewBinder implements ViewBinder<FollowUpAdapter.ViewHolder> {

    @Override
    public Unbinder bind(Finder finder, FollowUpAdapter.ViewHolder target, Object source) {
        return new FollowUpAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
