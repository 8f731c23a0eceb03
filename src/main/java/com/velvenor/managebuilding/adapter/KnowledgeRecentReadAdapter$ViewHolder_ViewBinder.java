/*
 * Connects ButterKnife's binder lookup to the row holder of KnowledgeRecentReadAdapter: bind only
 * creates the matching ViewBinding, which fills the holder's views, and returns it as the
 * Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeRecentReadAdapter$ViewHolder_ViewBinder implements ViewBinder<KnowledgeRecentReadAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, KnowledgeRecentReadAdapter.ViewHolder target, Object source) {
    return new KnowledgeRecentReadAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
