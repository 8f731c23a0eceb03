/*
 * Binder for PayMoneyLogAdapter.ViewHolder: bind passes the finder, the holder and the view source
 * to a new ViewBinding that assigns the holder's five view fields.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayMoneyLogAdapter$ViewHolder_ViewBinder implements ViewBinder<PayMoneyLogAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, PayMoneyLogAdapter.ViewHolder target, Object source) {
        return new PayMoneyLogAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
