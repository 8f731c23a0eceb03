/*
 * Hands ButterKnife a binder for ExpenseProcessMultiChoiceAdapter.ViewHolder by returning a new
 * ExpenseProcessMultiChoiceAdapter$ViewHolder_ViewBinding over the finder, holder and source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpenseProcessMultiChoiceAdapter$ViewHolder_ViewBinder implements ViewBinder<ExpenseProcessMultiChoiceAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ExpenseProcessMultiChoiceAdapter.ViewHolder target, Object source) {
        return new ExpenseProcessMultiChoiceAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
