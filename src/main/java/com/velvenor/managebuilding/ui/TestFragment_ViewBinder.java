/*
 * Connects the binding library to TestFragment: bind() builds a TestFragment_ViewBinding, which
 * fills the fragment's view fields from the given source and returns the object that later clears
 * them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestFragment_ViewBinder implements ViewBinder<com.velvenor.managebuilding.ui.TestFragment> {
  @Override
  public Unbinder bind(Finder finder, com.velvenor.managebuilding.ui.TestFragment target, Object source) {
    return new com.velvenor.managebuilding.ui.TestFragment_ViewBinding<>(target, finder, source);
  }
}
