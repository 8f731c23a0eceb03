/*
 * Gives Butter Knife the binding for the contract row holder, creating a ViewBinding that resolves
 * the holder's views from source and serves as its Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectContractAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ProjectContractAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ProjectContractAdapter.ViewHolder target, Object source)
  {
    return new ProjectContractAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
