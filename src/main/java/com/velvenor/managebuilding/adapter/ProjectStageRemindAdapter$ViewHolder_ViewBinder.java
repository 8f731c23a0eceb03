/*
 * Connects ButterKnife to ProjectStageRemindAdapter's ViewHolder. bind passes the holder, finder
 * and source to a new ViewBinding, which fills the holder's fields and is returned as the
 * Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectStageRemindAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ProjectStageRemindAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ProjectStageRemindAdapter.ViewHolder holder, Object source)
  {
    return new ProjectStageRemindAdapter$ViewHolder_ViewBinding<>(holder, finder, source);
  }
}
