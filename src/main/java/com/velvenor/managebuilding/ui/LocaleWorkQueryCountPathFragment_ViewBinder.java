/*
 * ButterKnife entry point for LocaleWorkQueryCountPathFragment: it creates the ViewBinding, which
 * looks up the WebView and is returned as the Unbinder that clears it.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocaleWorkQueryCountPathFragment_ViewBinder implements ViewBinder<LocaleWorkQueryCountPathFragment> {
  @Override
  public Unbinder bind(Finder finder, LocaleWorkQueryCountPathFragment target, Object source) {
    return new LocaleWorkQueryCountPathFragment_ViewBinding<>(target, finder, source);
  }
}
