/*
 * Supplies ButterKnife with the binding for ClassifyListMainAdapter.ViewHolder by building a
 * ClassifyListMainAdapter$ViewHolder_ViewBinding for the given target and source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyListMainAdapter$ViewHolder_ViewBinder implements ViewBinder<ClassifyListMainAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassifyListMainAdapter.ViewHolder target, Object source) {
    return new ClassifyListMainAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
