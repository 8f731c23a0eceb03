/*
 * Butter Knife entry point for KnowledgeBaseQueryFragment. It creates the binding that fills the
 * four row fields and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeBaseQueryFragment_ViewBinder implements ViewBinder<KnowledgeBaseQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, KnowledgeBaseQueryFragment target, Object source) {
    return new KnowledgeBaseQueryFragment_ViewBinding<>(target, finder, source);
  }
}
