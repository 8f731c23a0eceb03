/*
 * Creates the ButterKnife binding object for CompanyEventsQueryFragment, passing it the target,
 * the finder and the view source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompanyEventsQueryFragment_ViewBinder implements ViewBinder<com.velvenor.managebuilding.ui.CompanyEventsQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, com.velvenor.managebuilding.ui.CompanyEventsQueryFragment target, Object source) {
    return new com.velvenor.managebuilding.ui.CompanyEventsQueryFragment_ViewBinding<>(target, finder, source);
  }
}
