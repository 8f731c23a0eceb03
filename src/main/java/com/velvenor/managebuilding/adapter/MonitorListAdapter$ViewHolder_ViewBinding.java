/*
 * On construction, looks up five required TextViews in the source by id and assigns them to the
 * matching MonitorListAdapter.ViewHolder fields. unbind sets those fields, and then its own
 * target, to null. findRequiredViewAsType fails when a view is missing or of another type, and
 * uses the field description in its message.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MonitorListAdapter$ViewHolder_ViewBinding<T extends MonitorListAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public MonitorListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mTvNvrName = finder.findRequiredViewAsType(source, 2131755653, "field 'mTvNvrName'", TextView.class);
    target.mTvInformTypeName = finder.findRequiredViewAsType(source, 2131755654, "field 'mTvInformTypeName'", TextView.class);
    target.mTvOnlineStatus = finder.findRequiredViewAsType(source, 2131755652, "field 'mTvOnlineStatus'", TextView.class);
    target.mTvProjectName = finder.findRequiredViewAsType(source, 2131755399, "field 'mTvProjectName'", TextView.class);
    target.mTvDown = finder.findRequiredViewAsType(source, 2131755655, "field 'mTvDown'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call finds null and throws instead of
    // clearing twice.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.mTvNvrName = null;
    target.mTvInformTypeName = null;
    target.mTvOnlineStatus = null;
    target.mTvProjectName = null;
    target.mTvDown = null;
    this.target = null;
  }
}
