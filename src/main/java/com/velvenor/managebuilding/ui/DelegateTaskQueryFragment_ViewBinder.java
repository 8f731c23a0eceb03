/*
 * ButterKnife view binder: for a DelegateTaskQueryFragment it creates the binding that looks up
 * its views in the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DelegateTaskQueryFragment_ViewBinder implements ViewBinder<DelegateTaskQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, DelegateTaskQueryFragment target, Object source) {
    return new DelegateTaskQueryFragment_ViewBinding<>(target, finder, source);
  }
}
