/*
 * Binds a `LeaseOrderUpdateFragment` by creating a `LeaseOrderUpdateFragment_ViewBinding` for the
 * given finder and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaseOrderUpdateFragment_ViewBinder
        implements ViewBinder<LeaseOrderUpdateFragment> {
  @Override public Unbinder bind(Finder finder, LeaseOrderUpdateFragment target, Object source) {
    return new LeaseOrderUpdateFragment_ViewBinding<>(target, finder, source);
  }
}
