/*
 * Hands ButterKnife a binder for ExpenseApplyAdapter.ViewHolder by returning a new
 * ExpenseApplyAdapter$ViewHolder_ViewBinding over the given finder, holder and source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpenseApplyAdapter$ViewHolder_ViewBinder implements ViewBinder<ExpenseApplyAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ExpenseApplyAdapter.ViewHolder target, Object source) {
        return new ExpenseApplyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
