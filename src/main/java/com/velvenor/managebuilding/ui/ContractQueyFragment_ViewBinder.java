/*
 * Creates a ContractQueyFragment_ViewBinding for the target and source, which fills the fragment's
 * view fields and is returned as the Unbinder that clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContractQueyFragment_ViewBinder implements ViewBinder<ContractQueyFragment> {
  @Override
  public Unbinder bind(Finder finder, ContractQueyFragment target, Object source) {
    return new ContractQueyFragment_ViewBinding<>(target, finder, source);
  }
}
