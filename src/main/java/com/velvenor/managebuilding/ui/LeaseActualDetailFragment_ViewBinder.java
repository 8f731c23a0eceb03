/*
 * Returns a new LeaseActualDetailFragment_ViewBinding for the given fragment and source each time
 * ButterKnife asks this binder to bind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaseActualDetailFragment_ViewBinder implements ViewBinder<LeaseActualDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, LeaseActualDetailFragment target, Object source) {
    return new LeaseActualDetailFragment_ViewBinding<>(target, finder, source);
  }
}
