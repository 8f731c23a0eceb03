/*
 * ButterKnife binder for InMaterieDetailFragment: bind passes target, finder and source to
 * InMaterieDetailFragment_ViewBinding, whose Unbinder it returns.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InMaterieDetailFragment_ViewBinder implements ViewBinder<InMaterieDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, InMaterieDetailFragment target, Object source) {
        return new InMaterieDetailFragment_ViewBinding<>(target, finder, source);
    }
}
