/*
 * Connects ButterKnife to ProjectSignCollectPersonAdapter's ViewHolder. bind passes the holder,
 * finder and source to a new ViewBinding, which fills the holder's three view fields and is
 * returned as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectSignCollectPersonAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ProjectSignCollectPersonAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ProjectSignCollectPersonAdapter.ViewHolder holder, Object source)
  {
    return new ProjectSignCollectPersonAdapter$ViewHolder_ViewBinding<>(holder, finder, source);
  }
}
