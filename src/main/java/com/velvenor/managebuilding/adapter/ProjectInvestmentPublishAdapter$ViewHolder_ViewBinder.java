/*
 * Binder for ProjectInvestmentPublishAdapter rows: given a Finder, a holder and a source, it
 * returns a binding that fills the holder's five view fields and can clear them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectInvestmentPublishAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ProjectInvestmentPublishAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ProjectInvestmentPublishAdapter.ViewHolder holder, Object source)
  {
    return new ProjectInvestmentPublishAdapter$ViewHolder_ViewBinding<>(holder, finder, source);
  }
}
