/*
 * ButterKnife looks this class up for LeaseEquipmentUpdateFragment; bind only constructs the
 * matching ViewBinding, which does all the view lookups and listener wiring.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaseEquipmentUpdateFragment_ViewBinder implements ViewBinder<LeaseEquipmentUpdateFragment> {
  @Override
  public Unbinder bind(Finder finder, LeaseEquipmentUpdateFragment target, Object source) {
    return new LeaseEquipmentUpdateFragment_ViewBinding<>(target, finder, source);
  }
}
