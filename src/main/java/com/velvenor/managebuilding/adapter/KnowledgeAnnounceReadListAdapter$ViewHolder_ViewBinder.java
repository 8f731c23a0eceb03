/*
 * Lets ButterKnife bind a KnowledgeAnnounceReadListAdapter.ViewHolder by returning a new
 * KnowledgeAnnounceReadListAdapter$ViewHolder_ViewBinding, whose constructor resolves the views
 * and which acts as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeAnnounceReadListAdapter$ViewHolder_ViewBinder
        implements ViewBinder<KnowledgeAnnounceReadListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, KnowledgeAnnounceReadListAdapter.ViewHolder target,
                         Object source) {
        return new KnowledgeAnnounceReadListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
