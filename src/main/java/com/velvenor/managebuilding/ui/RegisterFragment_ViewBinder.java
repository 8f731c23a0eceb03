/*
 * Supplies ButterKnife with a RegisterFragment_ViewBinding for each bind call; the returned
 * Unbinder later clears the fragment's view fields.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterFragment_ViewBinder implements ViewBinder<RegisterFragment> {
    @Override
    public Unbinder bind(Finder finder, RegisterFragment target, Object source) {
        return new RegisterFragment_ViewBinding<>(target, finder, source);
    }
}
