/*
 * Returns a PersonalInfoNewFragment_ViewBinding for the given fragment and view source, as the
 * Unbinder that releases those bindings.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalInfoNewFragment_ViewBinder implements ViewBinder<PersonalInfoNewFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonalInfoNewFragment target, Object source) {
    return new PersonalInfoNewFragment_ViewBinding<>(target, finder, source);
  }
}
