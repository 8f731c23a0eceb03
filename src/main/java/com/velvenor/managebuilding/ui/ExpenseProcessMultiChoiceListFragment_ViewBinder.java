/*
 * Binds an ExpenseProcessMultiChoiceListFragment's header views by handing the target, finder and
 * source to ExpenseProcessMultiChoiceListFragment_ViewBinding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpenseProcessMultiChoiceListFragment_ViewBinder implements ViewBinder<ExpenseProcessMultiChoiceListFragment> {
  @Override
  public Unbinder bind(Finder finder, ExpenseProcessMultiChoiceListFragment target, Object source) {
    return new ExpenseProcessMultiChoiceListFragment_ViewBinding<>(target, finder, source);
  }
}
