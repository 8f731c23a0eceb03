/*
 * Creates the binding object that fills the four @BindView fields of WebsoketChatNewFragment from
 * a view source; the Unbinder it returns clears them again.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebsoketChatNewFragment_ViewBinder implements ViewBinder<WebsoketChatNewFragment> {
  @Override
  public Unbinder bind(Finder finder, final WebsoketChatNewFragment target, Object source) {
    return new WebsoketChatNewFragment_ViewBinding<>(target, finder, source);
  }
}
