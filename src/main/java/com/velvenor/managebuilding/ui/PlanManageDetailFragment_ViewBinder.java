/*
 * Builds the view binding that fills PlanManageDetailFragment's bound view fields from the given
 * source and can later clear them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 
 * 绑定PlanManageDetailFragment的ui控件
 */
public final class PlanManageDetailFragment_ViewBinder implements ViewBinder<PlanManageDetailFragment> {
  @Override public Unbinder bind(final Finder finder, final PlanManageDetailFragment target, Object source) {
    return new PlanManageDetailFragment_ViewBinding<>(target, finder, source);
  }
}
