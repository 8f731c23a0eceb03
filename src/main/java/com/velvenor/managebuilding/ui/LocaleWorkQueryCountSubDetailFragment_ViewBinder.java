/*
 * Produces the view binding that fills the detail fragment's widget fields from a given view
 * source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocaleWorkQueryCountSubDetailFragment_ViewBinder implements ViewBinder<LocaleWorkQueryCountSubDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, LocaleWorkQueryCountSubDetailFragment target, Object source) {
    return new LocaleWorkQueryCountSubDetailFragment_ViewBinding<>(target, finder, source);
  }
}
