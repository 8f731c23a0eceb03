/*
 * Gives Butter Knife the binding for the contract amount row holder: bind returns a ViewBinding
 * that resolves seven views from source and acts as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectContractCollctAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ProjectContractCollctAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ProjectContractCollctAdapter.ViewHolder target, Object source)
  {
    return new ProjectContractCollctAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
