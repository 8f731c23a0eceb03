/*
 * Creates the binding object that fills the three @BindView fields of WebsoketFragment; the
 * returned Unbinder clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebsoketFragment_ViewBinder implements ViewBinder<WebsoketFragment> {
  @Override
  public Unbinder bind(Finder finder, final WebsoketFragment target, Object source) {
    return new WebsoketFragment_ViewBinding<>(target, finder, source);
  }
}
