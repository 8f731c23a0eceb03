/*
 * Lets ButterKnife bind the dealer detail fragment by passing target, finder and source to a new
 * ViewBinding, whose constructor does the lookups.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SealContractDealerDetaillFragment_ViewBinder implements ViewBinder<SealContractDealerDetaillFragment> {
  @Override
  public Unbinder bind(Finder finder, SealContractDealerDetaillFragment target, Object source) {
    return new SealContractDealerDetaillFragment_ViewBinding<>(target, finder, source);
  }
}
