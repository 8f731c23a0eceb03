/*
 * Binder for ProjectInvestmentAdapter rows: given a Finder, a holder and a source, it returns a
 * binding that fills the holder's view fields and can later clear them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectInvestmentAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ProjectInvestmentAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ProjectInvestmentAdapter.ViewHolder holder, Object source)
  {
    return new ProjectInvestmentAdapter$ViewHolder_ViewBinding<>(holder, finder, source);
  }
}
