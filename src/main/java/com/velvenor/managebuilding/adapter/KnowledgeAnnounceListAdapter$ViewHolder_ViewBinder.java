/*
 * Lets ButterKnife bind a KnowledgeAnnounceListAdapter.ViewHolder: bind does no lookups itself but
 * returns a new KnowledgeAnnounceListAdapter$ViewHolder_ViewBinding, whose constructor resolves
 * every view and which later serves as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeAnnounceListAdapter$ViewHolder_ViewBinder implements ViewBinder<KnowledgeAnnounceListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, KnowledgeAnnounceListAdapter.ViewHolder target, Object source) {
        return new KnowledgeAnnounceListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
