/*
 * Gives Butter Knife the binding for the comprehensive-query row holder: bind builds a ViewBinding
 * that resolves the holder's views from source and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectComprehensiveQueryAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ProjectComprehensiveQueryAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ProjectComprehensiveQueryAdapter.ViewHolder target, Object source)
  {
    return new ProjectComprehensiveQueryAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
