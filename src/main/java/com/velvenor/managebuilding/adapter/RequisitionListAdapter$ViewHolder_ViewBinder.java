/*
 * Connects ButterKnife's binding lookup to RequisitionListAdapter.ViewHolder by creating the
 * matching view-binding object for each bind request.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RequisitionListAdapter$ViewHolder_ViewBinder implements ViewBinder<RequisitionListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RequisitionListAdapter.ViewHolder target, Object source) {
    return new RequisitionListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
