/*
 * Lets ButterKnife bind KnowledgeCenterFrament by creating a KnowledgeCenterFrament_ViewBinding
 * that looks up the target's views in the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeCenterFrament_ViewBinder implements ViewBinder<KnowledgeCenterFrament> {
  @Override
  public Unbinder bind(Finder finder, KnowledgeCenterFrament target, Object source) {
    return new KnowledgeCenterFrament_ViewBinding<>(target, finder, source);
  }
}
