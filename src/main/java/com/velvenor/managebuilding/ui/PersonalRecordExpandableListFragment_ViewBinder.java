/*
 * Gives ButterKnife the binder for the record fragment: bind creates a
 * PersonalRecordExpandableListFragment_ViewBinding from the target, finder and source, and returns
 * it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class PersonalRecordExpandableListFragment_ViewBinder implements ViewBinder<com.velvenor.managebuilding.ui.PersonalRecordExpandableListFragment> {
  @Override public Unbinder bind(Finder finder, com.velvenor.managebuilding.ui.PersonalRecordExpandableListFragment target, Object source) {
    return new PersonalRecordExpandableListFragment_ViewBinding<>(target, finder, source);
  }
}
