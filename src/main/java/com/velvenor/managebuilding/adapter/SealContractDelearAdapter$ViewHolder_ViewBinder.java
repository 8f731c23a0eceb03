/*
 * Lets ButterKnife bind a SealContractDelearAdapter.ViewHolder by creating a
 * SealContractDelearAdapter$ViewHolder_ViewBinding, which does the lookups and is returned as the
 * Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SealContractDelearAdapter$ViewHolder_ViewBinder implements ViewBinder<SealContractDelearAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SealContractDelearAdapter.ViewHolder target, Object source) {
    return new SealContractDelearAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
