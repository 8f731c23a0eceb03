/*
 * Binds a MySettleFragment for ButterKnife by returning a new MySettleFragment_ViewBinding for the
 * target and the view source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySettleFragment_ViewBinder implements ViewBinder<MySettleFragment> {
    @Override
    public Unbinder bind(Finder finder, final MySettleFragment target, Object source) {
        return new MySettleFragment_ViewBinding<>(target, finder, source);
    }
}
