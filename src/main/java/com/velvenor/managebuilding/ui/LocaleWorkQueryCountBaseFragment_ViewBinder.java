/*
 * Connects ButterKnife to LocaleWorkQueryCountBaseFragment: bind passes the target, finder and
 * source to a new LocaleWorkQueryCountBaseFragment_ViewBinding, which performs the lookups.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocaleWorkQueryCountBaseFragment_ViewBinder implements ViewBinder<LocaleWorkQueryCountBaseFragment> {
    @Override
    public Unbinder bind(Finder finder, LocaleWorkQueryCountBaseFragment target, Object source) {
        return new LocaleWorkQueryCountBaseFragment_ViewBinding<>(target, finder, source);
    }
}
