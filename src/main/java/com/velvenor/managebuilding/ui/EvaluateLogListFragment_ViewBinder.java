/*
 * Binder used for EvaluateLogListFragment. bind creates an EvaluateLogListFragment_ViewBinding,
 * which fills the fragment's annotated view fields from the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EvaluateLogListFragment_ViewBinder implements ViewBinder<EvaluateLogListFragment> {
  @Override
  public Unbinder bind(Finder finder, EvaluateLogListFragment target, Object source) {
    return new EvaluateLogListFragment_ViewBinding<>(target, finder, source);
  }
}
