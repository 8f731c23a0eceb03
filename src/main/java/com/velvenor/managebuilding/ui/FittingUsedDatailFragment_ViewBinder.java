/*
 * The ButterKnife entry point for FittingUsedDatailFragment: bind creates the ViewBinding, which
 * assigns the fragment's view fields and serves as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FittingUsedDatailFragment_ViewBinder implements ViewBinder<FittingUsedDatailFragment>
{
    @Override
    public Unbinder bind(Finder finder, FittingUsedDatailFragment target, Object source)
    {
        return new FittingUsedDatailFragment_ViewBinding<>(target, finder, source);
    }
}
