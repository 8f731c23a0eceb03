/*
 * Creates an AddDelegateTaskFragment_ViewBinding for the target. Its constructor binds the three
 * notification checkboxes, and the returned Unbinder clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddDelegateTaskFragment_ViewBinder implements ViewBinder<AddDelegateTaskFragment>
{
    @Override
    public Unbinder bind(final Finder finder, final AddDelegateTaskFragment target, Object source)
    {
        return new AddDelegateTaskFragment_ViewBinding<>(target, finder, source);
    }
}
