/*
 * Lets Butter Knife bind the read-only contract row holder by returning a ViewBinding, which
 * resolves the holder's views from source and is the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectContractCountAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ProjectContractCountAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ProjectContractCountAdapter.ViewHolder target, Object source)
  {
    return new ProjectContractCountAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
