/*
 * ButterKnife binder for LocalVideoDetailFragment: bind creates a
 * LocalVideoDetailFragment_ViewBinding that resolves the fragment's views from root and returns it
 * as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocalVideoDetailFragment_ViewBinder implements ViewBinder<LocalVideoDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, LocalVideoDetailFragment localVideoDetailFragment, Object root) {
        return new LocalVideoDetailFragment_ViewBinding<>(localVideoDetailFragment, finder, root);
    }
}
