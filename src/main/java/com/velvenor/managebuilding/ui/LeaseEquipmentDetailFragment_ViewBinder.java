/*
 * Returns a LeaseEquipmentDetailFragment_ViewBinding, which fills the target's view fields from
 * source at once and whose unbind clears them again.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaseEquipmentDetailFragment_ViewBinder
        implements ViewBinder<LeaseEquipmentDetailFragment> {

    @Override
    public Unbinder bind(Finder finder, LeaseEquipmentDetailFragment target, Object source) {
        return new LeaseEquipmentDetailFragment_ViewBinding<>(target, finder, source);
    }
}
