/*
 * Entry point that ButterKnife calls to bind a MyProjectListFragment: it returns a new binding
 * object that looks up the fragment's views in the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProjectListFragment_ViewBinder implements ViewBinder<MyProjectListFragment> {
    @Override
    public Unbinder bind(Finder finder, final MyProjectListFragment target, Object source) {
        return new MyProjectListFragment_ViewBinding<>(target, finder, source);
    }
}
