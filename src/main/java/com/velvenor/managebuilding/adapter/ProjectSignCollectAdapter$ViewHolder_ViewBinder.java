/*
 * Connects ButterKnife to ProjectSignCollectAdapter's ViewHolder. bind passes the holder, finder
 * and source to a new ViewBinding, which fills the holder's fields and is returned as the
 * Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectSignCollectAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ProjectSignCollectAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ProjectSignCollectAdapter.ViewHolder holder, Object source)
  {
    return new ProjectSignCollectAdapter$ViewHolder_ViewBinding<>(holder, finder, source);
  }
}
