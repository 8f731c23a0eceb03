/*
 * ButterKnife entry point for LocaleWorkQueryCountQueryFragment: it creates the ViewBinding, which
 * fills the five row fields and is returned as the Unbinder that clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocaleWorkQueryCountQueryFragment_ViewBinder implements ViewBinder<LocaleWorkQueryCountQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, LocaleWorkQueryCountQueryFragment target, Object source) {
    return new LocaleWorkQueryCountQueryFragment_ViewBinding<>(target, finder, source);
  }
}
