/*
 * Supplies ButterKnife with a binder for ChatGroupListFragment; each bind call builds a
 * ChatGroupListFragment_ViewBinding for the given target and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGroupListFragment_ViewBinder implements ViewBinder<ChatGroupListFragment> {
  @Override
  public Unbinder bind(Finder finder, final ChatGroupListFragment target, Object source) {
    return new ChatGroupListFragment_ViewBinding<>(target, finder, source);
  }
}
