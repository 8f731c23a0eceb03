/*
 * Connects MyshopFragment to its binding. bind wraps the target and source in a new
 * MyshopFragment_ViewBinding, which performs every lookup in its constructor and is returned as
 * the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyshopFragment_ViewBinder implements ViewBinder<MyshopFragment>
{
    @Override
    public Unbinder bind(Finder finder, MyshopFragment target, Object source)
    {
        return new MyshopFragment_ViewBinding<>(target, finder, source);
    }
}
