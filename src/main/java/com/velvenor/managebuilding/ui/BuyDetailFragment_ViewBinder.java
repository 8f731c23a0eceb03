/*
 * Gives Butter Knife a BuyDetailFragment_ViewBinding for each bind call; that binding fills the
 * fragment's row fields and can later clear them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyDetailFragment_ViewBinder implements ViewBinder<BuyDetailFragment> {
    @Override
    public Unbinder bind(Finder finder, BuyDetailFragment target, Object source) {
        return new BuyDetailFragment_ViewBinding<>(target, finder, source);
    }
}
