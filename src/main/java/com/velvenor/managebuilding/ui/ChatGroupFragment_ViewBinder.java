/*
 * Supplies ButterKnife with a binder for ChatGroupFragment; each bind call returns a new
 * ChatGroupFragment_ViewBinding that fills the target's view fields from source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGroupFragment_ViewBinder implements ViewBinder<ChatGroupFragment> {
  @Override
  public Unbinder bind(Finder finder, final ChatGroupFragment target, Object source) {
    return new ChatGroupFragment_ViewBinding<>(target, finder, source);
  }
}
