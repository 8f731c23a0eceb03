/*
 * Implements ButterKnife's ViewBinder for FinanceFindDetailFragment by creating a
 * FinanceFindDetailFragment_ViewBinding from the target, finder and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

 public final class FinanceFindDetailFragment_ViewBinder implements ViewBinder<FinanceFindDetailFragment> {
  @Override
  public Unbinder bind(Finder finder,FinanceFindDetailFragment target,Object source) {
    return new FinanceFindDetailFragment_ViewBinding<>(target,finder,source);
  }
}
