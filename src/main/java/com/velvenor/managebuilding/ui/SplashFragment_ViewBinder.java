/*
 * Hands ButterKnife a SplashFragment_ViewBinding for a SplashFragment. The returned Unbinder
 * clears the bound field.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashFragment_ViewBinder
  implements ViewBinder<SplashFragment>
{
  @Override
  public Unbinder bind(Finder finder, SplashFragment target, Object source)
  {
    return new SplashFragment_ViewBinding<>(target, finder, source);
  }
}
