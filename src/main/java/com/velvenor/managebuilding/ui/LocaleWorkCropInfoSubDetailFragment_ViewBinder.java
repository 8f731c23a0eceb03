package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates a LocaleWorkCropInfoSubDetailFragment_ViewBinding, which binds the detail fragment's
 * five SingleLineView rows when ButterKnife binds it.
 */
public final class LocaleWorkCropInfoSubDetailFragment_ViewBinder implements ViewBinder<LocaleWorkCropInfoSubDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, LocaleWorkCropInfoSubDetailFragment target, Object source) {
    return new LocaleWorkCropInfoSubDetailFragment_ViewBinding<>(target, finder, source);
  }
}
