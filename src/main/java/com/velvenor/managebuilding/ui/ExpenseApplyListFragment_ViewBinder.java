/*
 * Binds an ExpenseApplyListFragment's header views by handing the target, finder and source to
 * ExpenseApplyListFragment_ViewBinding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpenseApplyListFragment_ViewBinder implements ViewBinder<ExpenseApplyListFragment> {
  @Override
  public Unbinder bind(Finder finder, ExpenseApplyListFragment target, Object source) {
    return new ExpenseApplyListFragment_ViewBinding<>(target, finder, source);
  }
}
