/*
 * Supplies ButterKnife with the binding for ClassifyListChildAdapter.ViewHolder by building a
 * ClassifyListChildAdapter$ViewHolder_ViewBinding for the given target and source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyListChildAdapter$ViewHolder_ViewBinder implements ViewBinder<ClassifyListChildAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassifyListChildAdapter.ViewHolder target, Object source) {
    return new ClassifyListChildAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
