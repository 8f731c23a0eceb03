/*
 * Gives ButterKnife a factory that connects an application row's ViewHolder to its views and
 * returns the binding that releases them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyCheckAdapter$ViewHolder_ViewBinder implements ViewBinder<ApplyCheckAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ApplyCheckAdapter.ViewHolder target, Object source) {
        return new ApplyCheckAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
