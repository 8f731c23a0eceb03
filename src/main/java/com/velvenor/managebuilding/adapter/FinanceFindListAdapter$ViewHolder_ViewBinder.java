/*
 * Supplies the ButterKnife binder for the finance list row holder: bind hands the holder and its
 * source view to a new binding, which looks up and stores the views.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinanceFindListAdapter$ViewHolder_ViewBinder implements ViewBinder<FinanceFindListAdapter.ViewHolder> {

    @Override
    public Unbinder bind(Finder finder, FinanceFindListAdapter.ViewHolder target, Object source) {
        return new FinanceFindListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
