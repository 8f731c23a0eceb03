package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the InfoCheckListFragment binding for a target and view source and returns it as the
 * Unbinder that releases those fields.
 */
public final class InfoCheckListFragment_ViewBinder implements ViewBinder<InfoCheckListFragment> {
  @Override
  public Unbinder bind(Finder finder, InfoCheckListFragment target, Object source) {
    return new InfoCheckListFragment_ViewBinding<>(target, finder, source);
  }
}
