/*
 * Builds the binding for a UserGuideAdapter row holder. bind passes the finder, holder and source
 * view to a new UserGuideAdapter$ViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserGuideAdapter$ViewHolder_ViewBinder implements ViewBinder<UserGuideAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, UserGuideAdapter.ViewHolder target, Object source) {
        return new UserGuideAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
