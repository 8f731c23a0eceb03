/*
 * Links SignReceiveFragment to ButterKnife by returning a new SignReceiveFragment_ViewBinding that
 * fills the fragment's views from the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignReceiveFragment_ViewBinder implements ViewBinder<SignReceiveFragment> {
    @Override
    public Unbinder bind(Finder finder, SignReceiveFragment target, Object source) {
        return new SignReceiveFragment_ViewBinding<>(target, finder, source);
    }
}
