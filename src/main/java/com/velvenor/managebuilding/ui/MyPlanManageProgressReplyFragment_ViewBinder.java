/*
 * Gives ButterKnife its entry point for MyPlanManageProgressReplyFragment: bind creates the view
 * binding, which does the lookups, and returns it as the Unbinder that releases them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPlanManageProgressReplyFragment_ViewBinder implements ViewBinder<MyPlanManageProgressReplyFragment> {
  @Override
  public Unbinder bind(Finder finder, MyPlanManageProgressReplyFragment target, Object source) {
    return new MyPlanManageProgressReplyFragment_ViewBinding<>(target, finder, source);
  }
}
