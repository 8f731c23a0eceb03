/*
 * Factory the ButterKnife runtime uses for MyCircleAddFragment: bind returns a
 * MyCircleAddFragment_ViewBinding that looks up the fragment's views through the given Finder and
 * source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCircleAddFragment_ViewBinder implements ViewBinder<MyCircleAddFragment> {
  @Override
  public Unbinder bind(Finder finder, MyCircleAddFragment target, Object source) {
    return new MyCircleAddFragment_ViewBinding<>(target, finder, source);
  }
}
