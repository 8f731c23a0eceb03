/*
 * Creates an AddChatGroupFragment_ViewBinding for the target. Its constructor does the view
 * lookups, and the returned Unbinder clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddChatGroupFragment_ViewBinder implements ViewBinder<AddChatGroupFragment>
{
    @Override
    public Unbinder bind(final Finder finder, final AddChatGroupFragment target, Object source)
    {
        return new AddChatGroupFragment_ViewBinding<>(target, finder, source);
    }
}
