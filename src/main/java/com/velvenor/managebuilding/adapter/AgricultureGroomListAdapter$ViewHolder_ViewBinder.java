/*
 * Gives ButterKnife a factory that connects a groom list row's ViewHolder to its five views and
 * returns the binding that releases them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgricultureGroomListAdapter$ViewHolder_ViewBinder implements ViewBinder<AgricultureGroomListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, AgricultureGroomListAdapter.ViewHolder target, Object source) {
        return new AgricultureGroomListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
