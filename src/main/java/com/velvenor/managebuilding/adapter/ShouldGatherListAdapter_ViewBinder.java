/*
 * ButterKnife binder for this adapter: bind hands the adapter and source to a new binding that
 * fills tvContent1.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShouldGatherListAdapter_ViewBinder implements ViewBinder<ShouldGatherListAdapter> {
  @Override
  public Unbinder bind(Finder finder, ShouldGatherListAdapter target, Object source) {
    return new ShouldGatherListAdapter_ViewBinding<>(target, finder, source);
  }
}
