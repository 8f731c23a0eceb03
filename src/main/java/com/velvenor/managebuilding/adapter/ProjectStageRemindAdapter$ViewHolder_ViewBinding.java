/*
 * Fills, and later clears, the four view fields of a ProjectStageRemindAdapter row holder. The
 * constructor looks up the logo image and the three reminder text views by id in the source, and
 * throws if one is missing or has a different class. unbind sets the fields and the target back to
 * null, and may succeed only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectStageRemindAdapter$ViewHolder_ViewBinding<T extends ProjectStageRemindAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public ProjectStageRemindAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mIvLogo = finder.findRequiredViewAsType(source, 2131755335, "field 'mIvLogo'", ImageView.class);
    target.mTvReminderName = finder.findRequiredViewAsType(source, 2131755789, "field 'mTvReminderName'", TextView.class);
    target.mTvSpecifiedTime = finder.findRequiredViewAsType(source, 2131755790, "field 'mTvSpecifiedTime'", TextView.class);
    target.mTvReminderContent = finder.findRequiredViewAsType(source, 2131755493, "field 'mTvReminderContent'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.mIvLogo = null;
    target.mTvReminderName = null;
    target.mTvSpecifiedTime = null;
    target.mTvReminderContent = null;
    this.target = null;
  }
}
