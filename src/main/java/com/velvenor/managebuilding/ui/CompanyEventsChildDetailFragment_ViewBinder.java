/*
 * Butter Knife entry point that binds a CompanyEventsChildDetailFragment by creating its
 * ViewBinding, which fills its six view fields.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CompanyEventsChildDetailFragment_ViewBinder implements ViewBinder<CompanyEventsChildDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, final CompanyEventsChildDetailFragment target, Object source) {
    return new CompanyEventsChildDetailFragment_ViewBinding<>(target, finder, source);
  }
}
