/*
 * ButterKnife entry point for MyProjectRecommendDetailFragment: bind passes the fragment and the
 * view source to a new binding object, which does the lookups and the later unbinding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProjectRecommendDetailFragment_ViewBinder implements ViewBinder<MyProjectRecommendDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, final MyProjectRecommendDetailFragment target, Object source) {
        return new MyProjectRecommendDetailFragment_ViewBinding<>(target, finder, source);
    }
}
