/*
 * Binds views into a RandomCodeLoginFragment by creating a RandomCodeLoginFragment_ViewBinding for
 * the target, finder and source and returning it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandomCodeLoginFragment_ViewBinder implements ViewBinder<RandomCodeLoginFragment> {
  @Override
  public Unbinder bind(Finder finder, RandomCodeLoginFragment target, Object source) {
    return new RandomCodeLoginFragment_ViewBinding<>(target, finder, source);
  }
}
