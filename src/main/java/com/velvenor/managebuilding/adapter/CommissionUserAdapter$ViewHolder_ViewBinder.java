/*
 * Links ButterKnife's binding call for CommissionUserAdapter.ViewHolder to
 * CommissionUserAdapter$ViewHolder_ViewBinding, which fills the holder's fields and serves as its
 * Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommissionUserAdapter$ViewHolder_ViewBinder implements ViewBinder<CommissionUserAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CommissionUserAdapter.ViewHolder target, Object source) {
    return new CommissionUserAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
