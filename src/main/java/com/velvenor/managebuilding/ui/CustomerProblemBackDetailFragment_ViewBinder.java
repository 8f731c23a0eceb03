/*
 * Butter Knife hook that creates the binding for the detail fragment, handing the target, finder
 * and source straight to its constructor.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerProblemBackDetailFragment_ViewBinder implements ViewBinder<CustomerProblemBackDetailFragment>{
    @Override
    public Unbinder bind(Finder finder, CustomerProblemBackDetailFragment target, Object source) {
        return new CustomerProblemBackDetailFragment_ViewBinding<>(target, finder, source);
    }
}
