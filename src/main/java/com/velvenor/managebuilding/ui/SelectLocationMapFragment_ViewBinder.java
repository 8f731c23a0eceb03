/*
 * Creates the binding for SelectLocationMapFragment, which looks up the fragment's views when
 * constructed; the returned Unbinder clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectLocationMapFragment_ViewBinder implements ViewBinder<SelectLocationMapFragment> {
  @Override
  public Unbinder bind(Finder finder, SelectLocationMapFragment target, Object source) {
    return new SelectLocationMapFragment_ViewBinding<>(target, finder, source);
  }
}
