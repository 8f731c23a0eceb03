/*
 * Creates the ButterKnife binding that assigns DynamicFormDetailFragment's view fields from the
 * given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicFormDetailFragment_ViewBinder implements ViewBinder<DynamicFormDetailFragment> {
    @Override
    public Unbinder bind(final Finder finder, final DynamicFormDetailFragment target, Object source) {
        return new DynamicFormDetailFragment_ViewBinding<>(target, finder, source);
    }
}
