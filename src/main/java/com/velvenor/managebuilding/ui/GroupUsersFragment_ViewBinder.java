/*
 * Creates the binding that fills GroupUsersFragment's four view fields from the given source and
 * returns it as the fragment's Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupUsersFragment_ViewBinder implements ViewBinder<GroupUsersFragment> {
  @Override
  public Unbinder bind(Finder finder, GroupUsersFragment target, Object source) {
    return new GroupUsersFragment_ViewBinding<>(target, finder, source);
  }
}
