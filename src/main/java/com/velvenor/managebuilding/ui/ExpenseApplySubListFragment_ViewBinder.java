/*
 * Binds an ExpenseApplySubListFragment's views by handing the target, finder and source to
 * ExpenseApplySubListFragment_ViewBinding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpenseApplySubListFragment_ViewBinder implements ViewBinder<ExpenseApplySubListFragment> {
  @Override
  public Unbinder bind(Finder finder, ExpenseApplySubListFragment target, Object source) {
    return new ExpenseApplySubListFragment_ViewBinding<>(target, finder, source);
  }
}
