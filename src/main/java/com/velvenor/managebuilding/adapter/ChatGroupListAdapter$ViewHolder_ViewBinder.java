/*
 * Supplies ButterKnife with the binding for ChatGroupListAdapter.ViewHolder by building a
 * ChatGroupListAdapter$ViewHolder_ViewBinding for the given target and source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGroupListAdapter$ViewHolder_ViewBinder implements ViewBinder<ChatGroupListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ChatGroupListAdapter.ViewHolder target, Object source) {
    return new ChatGroupListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
