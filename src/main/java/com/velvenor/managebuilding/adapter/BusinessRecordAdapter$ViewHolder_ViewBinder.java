/*
 * Gives ButterKnife the binding for BusinessRecordAdapter.ViewHolder by handing finder, holder and
 * source to the matching ViewBinding.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessRecordAdapter$ViewHolder_ViewBinder implements ViewBinder<BusinessRecordAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BusinessRecordAdapter.ViewHolder target, Object source) {
    return new BusinessRecordAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
