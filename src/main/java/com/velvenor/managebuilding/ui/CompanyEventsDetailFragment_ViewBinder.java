/*
 * Gives ButterKnife a factory: bind builds a CompanyEventsDetailFragment_ViewBinding, which does
 * every lookup and returns itself as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompanyEventsDetailFragment_ViewBinder implements ViewBinder<CompanyEventsDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, CompanyEventsDetailFragment target, Object source) {
    return new CompanyEventsDetailFragment_ViewBinding<>(target, finder, source);
  }
}
