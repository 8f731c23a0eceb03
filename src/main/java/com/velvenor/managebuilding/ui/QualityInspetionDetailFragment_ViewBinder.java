/*
 * Hands out the binding object that attaches the detail fragment's five row views, returned as the
 * Unbinder that later clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QualityInspetionDetailFragment_ViewBinder implements ViewBinder<QualityInspetionDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, QualityInspetionDetailFragment target, Object source) {
        return new QualityInspetionDetailFragment_ViewBinding<>(target, finder, source);
    }
}
