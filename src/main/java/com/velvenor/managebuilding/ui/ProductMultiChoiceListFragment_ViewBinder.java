/*
 * Lets ButterKnife bind this fragment by building a ProductMultiChoiceListFragment_ViewBinding for
 * the given target and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMultiChoiceListFragment_ViewBinder implements ViewBinder<ProductMultiChoiceListFragment> {
    @Override
    public Unbinder bind(Finder finder, ProductMultiChoiceListFragment target, Object source) {
        return new ProductMultiChoiceListFragment_ViewBinding<>(target, finder, source);
    }
}
