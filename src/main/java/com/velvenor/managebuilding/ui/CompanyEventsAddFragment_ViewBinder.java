/*
 * Butter Knife entry point for CompanyEventsAddFragment: it creates the ViewBinding that performs
 * the field lookups and later clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CompanyEventsAddFragment_ViewBinder implements ViewBinder<CompanyEventsAddFragment> {
  @Override
  public Unbinder bind(Finder finder, final CompanyEventsAddFragment target, Object source) {
    return new CompanyEventsAddFragment_ViewBinding<>(target, finder, source);
  }
}
