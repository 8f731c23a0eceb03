/*
 * Lets ButterKnife bind a DepartmentSearchAdapter row holder by creating the binding object that
 * fills its title field and later clears it.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepartmentSearchAdapter$ViewHolder_ViewBinder implements ViewBinder<DepartmentSearchAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DepartmentSearchAdapter.ViewHolder target, Object source) {
    return new DepartmentSearchAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
