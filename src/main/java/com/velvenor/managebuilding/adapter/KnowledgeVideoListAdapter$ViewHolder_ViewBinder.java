/*
 * Connects ButterKnife's binder lookup to the KnowledgeVideoListAdapter row holder: bind creates
 * the matching ViewBinding and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeVideoListAdapter$ViewHolder_ViewBinder implements ViewBinder<KnowledgeVideoListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, KnowledgeVideoListAdapter.ViewHolder target, Object source) {
    return new KnowledgeVideoListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
