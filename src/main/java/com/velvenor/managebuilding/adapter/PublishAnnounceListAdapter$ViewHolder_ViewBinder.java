/*
 * Connects ButterKnife to PublishAnnounceListAdapter's ViewHolder. bind passes the holder, finder
 * and source to a new ViewBinding, which fills the holder's fields and is returned as the
 * Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishAnnounceListAdapter$ViewHolder_ViewBinder
  implements ViewBinder<PublishAnnounceListAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, PublishAnnounceListAdapter.ViewHolder holder, Object source)
  {
    return new PublishAnnounceListAdapter$ViewHolder_ViewBinding<>(holder, finder, source);
  }
}
