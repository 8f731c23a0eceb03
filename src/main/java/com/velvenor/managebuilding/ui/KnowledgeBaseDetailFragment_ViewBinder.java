/*
 * Gives Butter Knife the binder for the detail fragment: bind creates a
 * KnowledgeBaseDetailFragment_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class KnowledgeBaseDetailFragment_ViewBinder implements ViewBinder<KnowledgeBaseDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, KnowledgeBaseDetailFragment target, Object source) {
    return new KnowledgeBaseDetailFragment_ViewBinding<>(target, finder, source);
  }
}
