/*
 * Butter Knife entry point for the multi-choice contract row holder: bind creates the binding,
 * whose constructor fills the holder's seven view fields, and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContractMultiListAdapter$ViewHolder_ViewBinder implements ViewBinder<ContractMultiListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ContractMultiListAdapter.ViewHolder target, Object source) {
    return new ContractMultiListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
