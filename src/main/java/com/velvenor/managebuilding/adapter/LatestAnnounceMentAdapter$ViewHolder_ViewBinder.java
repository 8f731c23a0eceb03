/*
 * Gives ButterKnife the entry point for the announcement row holder: bind builds a binding that
 * fills the six views at once and can clear them later.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LatestAnnounceMentAdapter$ViewHolder_ViewBinder
  implements ViewBinder<LatestAnnounceMentAdapter.ViewHolder>
{
  public Unbinder bind(Finder finder, LatestAnnounceMentAdapter.ViewHolder target, Object source)
  {
    return new LatestAnnounceMentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
