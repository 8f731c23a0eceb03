/*
 * Hands ButterKnife a binder for ExaminHistoryAdapter.ViewHolder: bind wraps the finder, the
 * holder and the source view in a new ExaminHistoryAdapter$ViewHolder_ViewBinding and returns it
 * as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExaminHistoryAdapter$ViewHolder_ViewBinder implements ViewBinder<ExaminHistoryAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ExaminHistoryAdapter.ViewHolder target, Object source) {
        return new ExaminHistoryAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
