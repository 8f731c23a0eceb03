/*
 * Fills the five view fields of a ProjectInfoFindWorkListForRuiAdapter holder from source and
 * clears them again in unbind. The layout must contain all five ids with matching view types.
 * target is kept only until unbind, and any later call throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectInfoFindWorkListForRuiAdapter$ViewHolder_ViewBinding<T extends ProjectInfoFindWorkListForRuiAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectInfoFindWorkListForRuiAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivIcon = finder.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvProject = finder.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
    target.tvPlanStatus = finder.findRequiredViewAsType(source, R.id.tvPlanStatus, "field 'tvPlanStatus'", TextView.class);
    target.tvProjectKind = finder.findRequiredViewAsType(source, R.id.tvProjectKind, "field 'tvProjectKind'", TextView.class);
    target.tvPerson = finder.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivIcon = null;
    target.tvProject = null;
    target.tvPlanStatus = null;
    target.tvProjectKind = null;
    target.tvPerson = null;

    // Clearing target last lets the null check above turn a repeated unbind into an
    // IllegalStateException instead of a second pass.
    this.target = null;
  }
}
