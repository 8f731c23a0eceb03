/*
 * Hands ButterKnife a new binding for a KnowledgeAnnounceDetailFragment, which assigns the
 * fragment's annotated rating bar field from the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeAnnounceDetailFragment_ViewBinder implements ViewBinder<KnowledgeAnnounceDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, KnowledgeAnnounceDetailFragment target, Object source) {
    return new KnowledgeAnnounceDetailFragment_ViewBinding<>(target, finder, source);
  }
}
