/*
 * Lets the binding library attach the fragment's views: bind hands the target and the view source
 * to PurchaseFeeSubDetailFragment_ViewBinding, which fills the fields and is returned as the
 * Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PurchaseFeeSubDetailFragment_ViewBinder implements ViewBinder<PurchaseFeeSubDetailFragment>
{
    @Override
    public Unbinder bind(Finder finder, PurchaseFeeSubDetailFragment target, Object source)
    {
        return new PurchaseFeeSubDetailFragment_ViewBinding<>(target, finder, source);
    }
}
