/*
 * Binder entry for ApplyCheckDetailAdapter.ViewHolder: bind passes the finder, holder and source
 * to a new ViewHolder_ViewBinding, which looks up the views and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyCheckDetailAdapter$ViewHolder_ViewBinder
        implements ViewBinder<ApplyCheckDetailAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, ApplyCheckDetailAdapter.ViewHolder target, Object source) {
        return new ApplyCheckDetailAdapter$ViewHolder_ViewBinding(target, finder, source);
    }
}
