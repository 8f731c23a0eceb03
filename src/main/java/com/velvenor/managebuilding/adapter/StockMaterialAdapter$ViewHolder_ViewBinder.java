/*
 * Creates the view binding for a StockMaterialAdapter row holder: bind passes the holder and its
 * source view to a new StockMaterialAdapter$ViewHolder_ViewBinding, which performs the lookups.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockMaterialAdapter$ViewHolder_ViewBinder implements ViewBinder<StockMaterialAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, StockMaterialAdapter.ViewHolder target, Object source) {
        return new StockMaterialAdapter$ViewHolder_ViewBinding(target, finder, source);
    }
}
