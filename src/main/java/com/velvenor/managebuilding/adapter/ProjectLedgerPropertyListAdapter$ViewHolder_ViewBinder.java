/*
 * Binder for ProjectLedgerPropertyListAdapter rows: it returns a binding that fills the holder's
 * three title and content text fields from the source and can clear them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectLedgerPropertyListAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ProjectLedgerPropertyListAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ProjectLedgerPropertyListAdapter.ViewHolder holder, Object source)
  {
    return new ProjectLedgerPropertyListAdapter$ViewHolder_ViewBinding<>(holder, finder, source);
  }
}
