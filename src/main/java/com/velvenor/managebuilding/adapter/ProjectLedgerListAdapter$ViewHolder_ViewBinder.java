/*
 * Binder for ProjectLedgerListAdapter rows: it returns a binding that fills the holder's icon and
 * text fields from the source and can clear them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectLedgerListAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ProjectLedgerListAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ProjectLedgerListAdapter.ViewHolder holder, Object source)
  {
    return new ProjectLedgerListAdapter$ViewHolder_ViewBinding<>(holder, finder, source);
  }
}
