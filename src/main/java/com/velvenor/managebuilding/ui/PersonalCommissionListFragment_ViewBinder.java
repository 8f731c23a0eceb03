/*
 * Returns a PersonalCommissionListFragment_ViewBinding for the target, which binds its three
 * header text views from the source and serves as the Unbinder that releases them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalCommissionListFragment_ViewBinder implements ViewBinder<PersonalCommissionListFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonalCommissionListFragment target, Object source) {
    return new PersonalCommissionListFragment_ViewBinding<>(target, finder, source);
  }
}
