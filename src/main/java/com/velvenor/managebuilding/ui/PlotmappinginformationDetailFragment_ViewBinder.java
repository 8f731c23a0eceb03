/*
 * Binder for PlotmappinginformationDetailFragment: bind only constructs the matching _ViewBinding,
 * which does every lookup, and returns it as the Unbinder to call later.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlotmappinginformationDetailFragment_ViewBinder implements ViewBinder<PlotmappinginformationDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, PlotmappinginformationDetailFragment target, Object source) {
    return new PlotmappinginformationDetailFragment_ViewBinding<>(target, finder, source);
  }
}
