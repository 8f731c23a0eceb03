/*
 * Wires one announcement row holder to its six text views and later unwires it. The constructor
 * looks up the type, read flag, brief, number, name and date views in the source and stores them
 * on the holder. Each lookup fails with an exception if its view is missing. Unbind nulls them and
 * forgets the holder.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class LatestAnnounceMentAdapter$ViewHolder_ViewBinding<T extends LatestAnnounceMentAdapter.ViewHolder>
  implements Unbinder
{
  /**
   * Null only after unbind; that null is how a repeated unbind is detected.
   */
  protected T target;
  
  public LatestAnnounceMentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.tvType = finder.findRequiredViewAsType(source, 2131755377, "field 'tvType'", TextView.class);
    target.isRead = finder.findRequiredViewAsType(source, 2131755580, "field 'isRead'", TextView.class);
    target.tvBrief = finder.findRequiredViewAsType(source, 2131755414, "field 'tvBrief'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, 2131755415, "field 'tvNumber'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, 2131755410, "field 'tvName'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, 2131755417, "field 'tvDate'", TextView.class);
  }
  
  public void unbind()
  {
    T target = this.target;
    // A second unbind lands here because the first set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tvType = null;
    target.isRead = null;
    target.tvBrief = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvDate = null;
    this.target = null;
  }
}
