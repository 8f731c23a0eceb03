/*
 * Lets ButterKnife bind a KnowledgeCenterListAdapter.ViewHolder by returning a new
 * KnowledgeCenterListAdapter$ViewHolder_ViewBinding that looks up the views and acts as the
 * Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeCenterListAdapter$ViewHolder_ViewBinder
        implements ViewBinder<KnowledgeCenterListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, KnowledgeCenterListAdapter.ViewHolder target,
                         Object source) {
        return new KnowledgeCenterListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
