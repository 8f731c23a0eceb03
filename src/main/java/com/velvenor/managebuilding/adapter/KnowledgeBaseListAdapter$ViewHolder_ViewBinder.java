/*
 * Lets ButterKnife bind a KnowledgeBaseListAdapter.ViewHolder by returning a new
 * KnowledgeBaseListAdapter$ViewHolder_ViewBinding that performs the lookups.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeBaseListAdapter$ViewHolder_ViewBinder implements ViewBinder<KnowledgeBaseListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, KnowledgeBaseListAdapter.ViewHolder target, Object source) {
        return new KnowledgeBaseListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
