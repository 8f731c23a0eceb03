/*
 * Fills the five view fields of the comprehensive-query row holder by resource id, and clears them
 * again. The constructor keeps the target, then resolves each field through
 * finder.findRequiredViewAsType, which fails when a view is missing or of another type and names
 * the field in its message. unbind nulls every field and then drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectComprehensiveQueryAdapter$ViewHolder_ViewBinding<T extends ProjectComprehensiveQueryAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public ProjectComprehensiveQueryAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.ivIcon = finder.findRequiredViewAsType(source, 2131755265, "field 'ivIcon'", ImageView.class);
    target.tvProject = finder.findRequiredViewAsType(source, 2131755572, "field 'tvProject'", TextView.class);
    target.tvPlanStatus = finder.findRequiredViewAsType(source, 2131755365, "field 'tvPlanStatus'", TextView.class);
    target.tvProjectKind = finder.findRequiredViewAsType(source, 2131755663, "field 'tvProjectKind'", TextView.class);
    target.tvPerson = finder.findRequiredViewAsType(source, 2131755479, "field 'tvPerson'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.ivIcon = null;
    target.tvProject = null;
    target.tvPlanStatus = null;
    target.tvProjectKind = null;
    target.tvPerson = null;
    this.target = null;
  }
}
