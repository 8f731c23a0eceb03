/*
 * Gives ButterKnife its entry point for MyProjectDetailFragment: bind builds the view binding that
 * fills the fragment's fields and returns it so the caller can unbind later.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProjectDetailFragment_ViewBinder implements ViewBinder<MyProjectDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, MyProjectDetailFragment target, Object source) {
    return new MyProjectDetailFragment_ViewBinding<>(target, finder, source);
  }
}
