/*
 * Creates the binding object for a ProductCatalogListAdapter.ViewHolder, which fills its five
 * TextView fields through the Finder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductCatalogListAdapter$ViewHolder_ViewBinder implements ViewBinder<ProductCatalogListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ProductCatalogListAdapter.ViewHolder target, Object source) {
        return new ProductCatalogListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
