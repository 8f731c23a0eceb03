/*
 * Butter Knife entry point for the multi-choice contract-relation row holder: bind creates the
 * binding, whose constructor fills the holder's seven view fields, and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContractRelationMultiListAdapter$ViewHolder_ViewBinder implements ViewBinder<ContractRelationMultiListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ContractRelationMultiListAdapter.ViewHolder target, Object source) {
    return new ContractRelationMultiListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
