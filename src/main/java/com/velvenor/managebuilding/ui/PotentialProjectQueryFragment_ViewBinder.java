/*
 * Binds a PotentialProjectQueryFragment by returning a new
 * PotentialProjectQueryFragment_ViewBinding that fills its four view fields.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PotentialProjectQueryFragment_ViewBinder implements ViewBinder<PotentialProjectQueryFragment> {
    @Override
    public Unbinder bind(Finder finder, PotentialProjectQueryFragment target, Object source) {
        return new PotentialProjectQueryFragment_ViewBinding<>(target, finder, source);
    }
}
