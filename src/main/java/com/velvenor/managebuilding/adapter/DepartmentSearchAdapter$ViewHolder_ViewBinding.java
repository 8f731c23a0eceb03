/*
 * Binds and clears the single title field of a DepartmentSearchAdapter row holder.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class DepartmentSearchAdapter$ViewHolder_ViewBinding<T extends DepartmentSearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DepartmentSearchAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field is named tvTitle but maps to tv_depart_name; the quoted name appears in the error
    // if that view is missing.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_depart_name, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
