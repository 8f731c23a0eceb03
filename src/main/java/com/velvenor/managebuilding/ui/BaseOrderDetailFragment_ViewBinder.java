/*
 * Creates a BaseOrderDetailFragment_ViewBinding for the given fragment, finder and source and
 * returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseOrderDetailFragment_ViewBinder implements ViewBinder<BaseOrderDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, final BaseOrderDetailFragment target, Object source) {
      return new BaseOrderDetailFragment_ViewBinding<>(target, finder, source);
    }
  }
