package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates a LocalePathMultiFragment_ViewBinding, which binds the fragment's WebView field when
 * ButterKnife binds the fragment.
 */
public final class LocalePathMultiFragment_ViewBinder implements ViewBinder<LocalePathMultiFragment> {
  @Override
  public Unbinder bind(Finder finder, LocalePathMultiFragment target, Object source) {
    return new LocalePathMultiFragment_ViewBinding<>(target, finder, source);
  }
}
