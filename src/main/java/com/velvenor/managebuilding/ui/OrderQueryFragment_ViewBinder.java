/*
 * Creates the binding that assigns OrderQueryFragment's four annotated view fields from the given
 * source, for ButterKnife to call.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderQueryFragment_ViewBinder implements ViewBinder<OrderQueryFragment>
{
    @Override
    public Unbinder bind (Finder finder, OrderQueryFragment target, Object source)
    {
        return new OrderQueryFragment_ViewBinding<>(target, finder, source);
    }
}
