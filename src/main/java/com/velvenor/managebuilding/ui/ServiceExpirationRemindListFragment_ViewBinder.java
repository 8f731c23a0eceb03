/*
 * Binder entry point that, given the fragment and its view source, creates the binding object that
 * fills the fragment's three header fields and later clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceExpirationRemindListFragment_ViewBinder implements ViewBinder<ServiceExpirationRemindListFragment> {
    @Override
    public Unbinder bind(Finder finder, ServiceExpirationRemindListFragment target, Object source) {
        return new ServiceExpirationRemindListFragment_ViewBinding<>(target, finder, source);
    }
}
