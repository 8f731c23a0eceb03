/*
 * Binder for PayAndBackAdapter.ViewHolder: bind passes the finder, the holder and the view source
 * to a new ViewBinding that assigns its three text fields.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayAndBackAdapter$ViewHolder_ViewBinder implements ViewBinder<PayAndBackAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, PayAndBackAdapter.ViewHolder target, Object source) {
        return new PayAndBackAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
