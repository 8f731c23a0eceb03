/*
 * Hands ButterKnife a binding for a FollowUpDetailFragment: bind builds a
 * FollowUpDetailFragment_ViewBinding over the given source and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowUpDetailFragment_ViewBinder implements ViewBinder<FollowUpDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, FollowUpDetailFragment target, Object source) {
        return new FollowUpDetailFragment_ViewBinding<>(target, finder, source);
    }
}
