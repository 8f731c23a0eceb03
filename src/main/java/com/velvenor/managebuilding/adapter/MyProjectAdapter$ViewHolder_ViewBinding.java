/*
 * Fills the four view fields of a project row holder from a source view and clears them again on
 * unbind, using the same integer ids as the holder's BindView annotations.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MyProjectAdapter$ViewHolder_ViewBinding<T extends MyProjectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyProjectAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if the view is missing or has another type; the quoted field text
    // names the field in that error.
    target.ivIcon = finder.findRequiredViewAsType(source, 2131755265, "field 'ivIcon'", ImageView.class);
    target.tvProject = finder.findRequiredViewAsType(source, 2131755572, "field 'tvProject'", TextView.class);
    target.tvProjectKind = finder.findRequiredViewAsType(source, 2131755663, "field 'tvProjectKind'", TextView.class);
    target.tvPerson = finder.findRequiredViewAsType(source, 2131755479, "field 'tvPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target reference is dropped at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvProject = null;
    target.tvProjectKind = null;
    target.tvPerson = null;

    this.target = null;
  }
}
