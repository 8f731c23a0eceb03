/*
 * Gives ButterKnife the binding for BusinessRecordExpandableListAdapter.ViewHolder by passing
 * finder, holder and source to the matching ViewBinding.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessRecordExpandableListAdapter$ViewHolder_ViewBinder implements ViewBinder<BusinessRecordExpandableListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BusinessRecordExpandableListAdapter.ViewHolder target, Object source) {
    return new BusinessRecordExpandableListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
