/*
 * Implements the ButterKnife ViewBinder contract for the contract-search row holder. bind hands
 * the finder, holder and source view to a new binding object, and the caller keeps that object to
 * unbind it later.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectContractSearchAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectContractSearchAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectContractSearchAdapter.ViewHolder target,
                                          Object source) {
    return new ProjectContractSearchAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
