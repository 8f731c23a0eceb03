/*
 * Connects MySettlementListFragment to its binding. bind wraps the target and source in a new
 * MySettlementListFragment_ViewBinding, which does all lookups in its constructor and is returned
 * as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySettlementListFragment_ViewBinder implements ViewBinder<MySettlementListFragment>
{
    @Override
    public Unbinder bind(Finder finder, MySettlementListFragment target, Object source)
    {
        return new MySettlementListFragment_ViewBinding<>(target, finder, source);
    }
}
