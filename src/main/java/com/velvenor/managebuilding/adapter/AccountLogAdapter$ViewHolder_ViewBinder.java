/*
 * ButterKnife binder for the account-log row holder. bind hands its arguments to a new binding,
 * which fills the holder and serves as its Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountLogAdapter$ViewHolder_ViewBinder implements ViewBinder<com.velvenor.managebuilding.adapter.AccountLogAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final com.velvenor.managebuilding.adapter.AccountLogAdapter.ViewHolder target, Object source) {
    return new AccountLogAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
