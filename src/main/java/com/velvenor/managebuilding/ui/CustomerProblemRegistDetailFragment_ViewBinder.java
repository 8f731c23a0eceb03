/*
 * Supplies ButterKnife's binder for the detail fragment: bind returns a new ViewBinding that
 * assigns the fragment's views from source and is the Unbinder that later clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerProblemRegistDetailFragment_ViewBinder implements ViewBinder<CustomerProblemRegistDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, CustomerProblemRegistDetailFragment target, Object source) {
        return new CustomerProblemRegistDetailFragment_ViewBinding(target, finder, source);
    }
}
