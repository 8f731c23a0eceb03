/*
 * Builds a PersonMenuFragment_ViewBinding, which binds the fragment's header views from the given
 * source, and returns it as the Unbinder that later clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonMenuFragment_ViewBinder implements ViewBinder<PersonMenuFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonMenuFragment target, Object source) {
    return new PersonMenuFragment_ViewBinding<>(target, finder, source);
  }
}
