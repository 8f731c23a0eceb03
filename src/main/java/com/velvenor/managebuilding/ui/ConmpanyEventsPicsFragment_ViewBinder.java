/*
 * When ButterKnife binds the pictures fragment, creates its view binding by passing the target,
 * finder and source to the binding's constructor.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConmpanyEventsPicsFragment_ViewBinder implements ViewBinder<ConmpanyEventsPicsFragment> {
    @Override
    public Unbinder bind(Finder finder, ConmpanyEventsPicsFragment target, Object source) {
        return new ConmpanyEventsPicsFragment_ViewBinding<>(target, finder, source);
    }
}
