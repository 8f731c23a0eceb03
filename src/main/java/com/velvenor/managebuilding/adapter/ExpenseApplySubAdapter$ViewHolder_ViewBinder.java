/*
 * Hands ButterKnife a binder for ExpenseApplySubAdapter.ViewHolder by returning a new
 * ExpenseApplySubAdapter$ViewHolder_ViewBinding over the given finder, holder and source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpenseApplySubAdapter$ViewHolder_ViewBinder implements ViewBinder<ExpenseApplySubAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ExpenseApplySubAdapter.ViewHolder target, Object source) {
        return new ExpenseApplySubAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
