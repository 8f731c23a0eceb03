/*
 * Lets ButterKnife bind SealContractDetaillFragment by creating its ViewBinding with target,
 * finder and source; the view lookups happen there.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SealContractDetaillFragment_ViewBinder implements ViewBinder<SealContractDetaillFragment> {
  @Override
  public Unbinder bind(Finder finder, SealContractDetaillFragment target, Object source) {
    return new SealContractDetaillFragment_ViewBinding<>(target, finder, source);
  }
}
