/*
 * Implements ButterKnife's ViewBinder for EmployeeFeedAdapter.ViewHolder: bind hands the holder
 * and source to a new ViewHolder_ViewBinding, which fills the holder's views and is returned as
 * the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmployeeFeedAdapter$ViewHolder_ViewBinder implements ViewBinder<EmployeeFeedAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, EmployeeFeedAdapter.ViewHolder target, Object source) {
        return new EmployeeFeedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
