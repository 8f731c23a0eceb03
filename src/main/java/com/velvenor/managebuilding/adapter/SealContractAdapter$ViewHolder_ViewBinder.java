/*
 * Lets ButterKnife bind a SealContractAdapter.ViewHolder by passing the finder, holder and source
 * view to a new SealContractAdapter$ViewHolder_ViewBinding, which is returned as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SealContractAdapter$ViewHolder_ViewBinder implements ViewBinder<SealContractAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SealContractAdapter.ViewHolder target, Object source) {
    return new SealContractAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
