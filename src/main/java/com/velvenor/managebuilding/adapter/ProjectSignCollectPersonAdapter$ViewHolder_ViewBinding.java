/*
 * Fills, and later clears, the three view fields of a ProjectSignCollectPersonAdapter row holder.
 * The constructor looks up each view by id in the source and casts it to TextView, throwing if a
 * view is missing. unbind sets the fields and the target back to null.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectSignCollectPersonAdapter$ViewHolder_ViewBinding<T extends ProjectSignCollectPersonAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public ProjectSignCollectPersonAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mTvStaffName = finder.findRequiredViewAsType(source, 2131755339, "field 'mTvStaffName'", TextView.class);
    target.mTvAttendCard = finder.findRequiredViewAsType(source, 2131755783, "field 'mTvAttendCard'", TextView.class);
    target.mTvProjectName = finder.findRequiredViewAsType(source, 2131755399, "field 'mTvProjectName'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.mTvStaffName = null;
    target.mTvAttendCard = null;
    target.mTvProjectName = null;
    this.target = null;
  }
}
